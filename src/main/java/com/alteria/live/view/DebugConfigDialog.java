/*
 * Builds a bottom-anchored debug dialog whose controls write guide-related counters into shared
 * preferences and open a web page in BaseWebActivity. A caller gets a Builder from newBuilder and
 * calls build, which runs the constructor; the constructor creates the Dialog and wires every
 * listener at once, and show then displays it. The guide switch and the restart button write the
 * same preference keys. The restart button replaces the switch's 1 or 0 with a typed count across
 * every key from getGuideKeys.
 */
package com.alteria.live.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alteria.live.R;
import com.alteria.live.base.BaseWebActivity;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.SharedPreferencesUtils;

public class DebugConfigDialog {
    private Builder builder;
    private Dialog dialog;

    public DebugConfigDialog(Builder builder) {
        this.builder = builder;
        init();

        initDialog();
    }

    private void init() {

    }

    /**
     * The current window attributes are copied before width is changed, so theme defaults are
     * kept; MATCH_PARENT width with bottom gravity makes the dialog span the bottom edge of the
     * screen.
     */
    private void initDialog() {
        dialog = new Dialog(builder.context);
        dialog.setContentView(R.layout.dialog_debug_config);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Dialog背景设置透明
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 点击外部可取消
        dialog.setCanceledOnTouchOutside(true);
        // 动画
        dialog.getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        // This runs after setCanceledOnTouchOutside, so a false value here also stops outside
        // touches from closing the dialog. Builder defaults it to true.
        dialog.setCancelable(builder.cancelable);

        TextView tv_api_type = (TextView) dialog.findViewById(R.id.tv_api_type);
        Switch sw_production_api = dialog.findViewById(R.id.sw_production_api);
        Switch sw_guide = (Switch) dialog.findViewById(R.id.sw_guide);
        RelativeLayout rl_guide_layout = (RelativeLayout) dialog.findViewById(R.id.rl_guide_layout);
        EditText et_guide_num = (EditText) dialog.findViewById(R.id.et_guide_num);
        EditText et_web = (EditText) dialog.findViewById(R.id.et_web);
        TextView tv_open_web = (TextView) dialog.findViewById(R.id.tv_open_web);

        // Shows the stored start-page count, or 1 when the key is absent; the cast assumes the
        // value was saved as an Integer, which every write in this class keeps.
        et_guide_num.setText((Integer) SharedPreferencesUtils.getSP(builder.context, "startPageShowCounts", 1) + "");
        sw_production_api.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // Flipping the switch shows or hides the count input and at once stores 1 or 0 under the
        // first two guide keys, without waiting for the restart button.
        sw_guide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                rl_guide_layout.setVisibility(checked ? View.VISIBLE : View.GONE);
                SharedPreferencesUtils.setSP(builder.context, "startPageShowCounts", checked ? 1 : 0);
                SharedPreferencesUtils.setSP(builder.context, "tutorCenter", checked ? 1 : 0);
            }
        });
        dialog.findViewById(R.id.tv_restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs only while the guide switch is on: an empty field yields 1 and a typed 0 is
                // stored as 5, so "3" writes 3, "" writes 1 and "0" writes 5 to each of the eight
                // keys from getGuideKeys.
                if (sw_guide.isChecked()) {
                    int num = 1;
                    if (!TextUtils.isEmpty(et_guide_num.getText().toString())) {
                        num = Integer.valueOf(et_guide_num.getText().toString());
                    }
                    for (int i = 0; i < getGuideKeys().size(); i++) {
                        SharedPreferencesUtils.setSP(builder.context, getGuideKeys().get(i), (num == 0 ? 5 : num));
                    }
                }
                // The dialog closes whether or not any key was written.
                dismiss();
            }
        });
        tv_open_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(builder.context, BaseWebActivity.class);
                Bundle bundle = new Bundle();
                // With an empty field the URL comes from the alteria.api system property, or from
                // the built-in default when that property is unset; either way BaseWebActivity
                // receives it under the extra key "url".
                if (TextUtils.isEmpty(et_web.getText().toString())) {
                    bundle.putString("url", System.getProperty("alteria.api", "https://web.example")); // the setting that points the hosts at a stand-in
                } else {
                    bundle.putString("url", et_web.getText().toString());
                }
                intent.putExtras(bundle);
                builder.context.startActivity(intent);
                // The dialog is dismissed only after the activity has been started.
                dialog.dismiss();
            }
        });

    }

    /**
     * Returns a fresh list on each call, in a fixed order that starts with the two keys the switch
     * writes; a key added here is also reset by the restart button.
     */
    public List<String> getGuideKeys() {
        List<String> list = new ArrayList<>();
        list.add("startPageShowCounts");
        list.add("tutorCenter");
        list.add("courseListGuide");
        list.add("addSeriesCourseGuide");
        list.add("addVideoCourse");
        list.add("addLiveCourse");
        list.add("addSeriesChild");
        list.add("seriesManagerChild");
        return list;
    }

    /**
     * 显示
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 消失
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Holds the context used for the dialog, for preference access and for starting the activity;
     * cancelable is passed to setCancelable in initDialog.
     */
    public static class Builder {
        private Context context;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }


        public DebugConfigDialog build() {
            return new DebugConfigDialog(Builder.this);
        }
    }
}
