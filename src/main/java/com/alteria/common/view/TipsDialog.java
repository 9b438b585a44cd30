/*
 * Centred tips dialog with a title, a message and sure/cancel buttons. Each initView call inflates
 * R.layout.dialog_tips again, so setDialogData rebuilds the content, re-wires both buttons and
 * resets the window width. Button clicks go to the DialogCallback stored by setCallback, and only
 * the cancel button dismisses the dialog itself.
 */
package com.alteria.common.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alteria.common.R;
import com.alteria.common.bean.DialogCallback;
import com.alteria.common.util.ScreenUtil;

public class TipsDialog extends Dialog {

    private String dialogTitle;

    private Context mContext;
    private String dialogMsg;
    private DialogCallback mCallback;

    LViewHolder viewHolder = null;

    public void setCallback(DialogCallback callback) {
        mCallback = callback;
    }

    public void setDialogData(String dialogTitle, String dialogMsg) {
        this.dialogTitle = dialogTitle;
        this.dialogMsg = dialogMsg;
        initView();
    }


    public TipsDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        mContext = context;

        initView();
    }


    public TipsDialog(@NonNull Context context, String dialogTitle, String dialogMsg) {
        super(context, R.style.common_dialog);
        mContext = context;
        this.dialogTitle = dialogTitle;
        this.dialogMsg = dialogMsg;
        initView();
    }

    private void setListener() {
        viewHolder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback is read at click time, so setCallback may be called after
                // construction; confirming does not dismiss the dialog, which is left to onSure.
                if (null != mCallback) {
                    mCallback.onSure(TipsDialog.this);
                }
            }
        });
        viewHolder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != mCallback) {
                    mCallback.onCancel(TipsDialog.this);
                }

                // Dismisses after notifying, whether or not a callback is set.
                dismiss();
            }
        });
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_tips, null);
        setContentView(view);

        viewHolder = new LViewHolder(mContext, view);

        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Half plus a quarter of the screen width, each part truncated: 1080px gives 540 + 270 =
        // 810.
        params.width = ScreenUtil.getScreenWidth(mContext) / 2 + ScreenUtil.getScreenWidth(mContext) / 4;
        window.setAttributes(params);

        //设置动画
        window.setWindowAnimations(R.style.popupwindow_anim_style);

        setListener();

        // Appending an empty string turns a field still null, as after the one-argument
        // constructor, into the text null rather than passing null.
        viewHolder.setText(R.id.tv_title, dialogTitle + "")
                .setText(R.id.tv_msg, dialogMsg + "");

    }

}
