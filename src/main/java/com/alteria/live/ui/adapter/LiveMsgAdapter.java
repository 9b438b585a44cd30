/*
 * Renders chat messages in a live room as colored spans, one color per message type, with the body
 * color depending on a dark-theme flag. In light theme each row's background is picked after
 * layout from its line count; in dark theme the background is cleared. setDarkTheme flips the flag
 * and rebinds every row.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alteria.live.R;
import com.alteria.live.bean.LiveMsgBean;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;
import com.alteria.live.util.SpanBuilder;
import com.alteria.common.util.ScreenUtil;

import java.util.List;

public class LiveMsgAdapter extends SimpleArrayAdapter<LiveMsgBean> {
    /**
     * False unless set by the four-argument constructor or setDarkTheme; read on each bind.
     */
    boolean darkTheme;

    public LiveMsgAdapter(Context context, int layoutId, List<LiveMsgBean> data) {
        super(context, layoutId, data);
    }

    public LiveMsgAdapter(Context context, int layoutId, List<LiveMsgBean> data, boolean darkTheme) {
        super(context, layoutId, data);
        this.darkTheme = darkTheme;
    }

    @Override
    public void convert(ItemViewHolder holder, LiveMsgBean item, int position) {
        int systemColor = Color.parseColor("#2DC76D");
        int loginColor = Color.parseColor("#FF093D");
        int anchorColor = Color.parseColor("#FE83FF");
        int sayColor = Color.parseColor("#FD8959");
        int giftColor = Color.parseColor("#D96F15");

        // Body text of say messages uses this color; dark theme swaps it for a second value.
        int textColor = Color.parseColor("#ffffff");
        if (darkTheme) textColor = Color.parseColor("#333333");


        String msgText = item.getUser_name();
        TextView textView = holder.findView(R.id.tv_msg);
        CharSequence spannable = null;
        // Only the say, anchor, loginSuccess and system types build a span; any other type leaves
        // spannable null and the row shows the fixed text 系统提示.
        if (item.getType().equals("say")) {
            spannable = SpanBuilder.with(context, "")
                    .append(item.getUser_name() + "：").setForegroundColor(sayColor)
                    .append(item.getContent()).setForegroundColor(textColor)
                    .build();
        } else if (item.getType().equals("anchor")) {

            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_anchor);
            // Sets the drawn size of the anchor icon to 35 by 16 dp, converted to pixels for this
            // screen's density.
            drawable.setBounds(0, 0, ScreenUtil.dpToPx(context, 35.0F), ScreenUtil.dpToPx(context, 16.0F));

            spannable = SpanBuilder.with(context, "")
                    .append("1").append(drawable).append(" " + item.getUser_name() + "：").setForegroundColor(anchorColor)
                    .append(item.getContent()).setForegroundColor(anchorColor)
                    .build();

        } else if (item.getType().equals("loginSuccess")) {
            spannable = SpanBuilder.with(context, "")
                    .append(item.getUser_name() + ":" + item.getContent()).setForegroundColor(loginColor)
                    .build();
        } else if (item.getType().equals("system")) {
            spannable = SpanBuilder.with(context, "")
                    .append(item.getUser_name() + item.getContent()).setForegroundColor(systemColor)
                    .build();
        }

        textView.setText(spannable == null ? "系统提示" : spannable);

        if (!darkTheme) {
            // Line count is only known once the text is laid out, so the background is chosen in a
            // layout callback: more than one line gets bg_live_msg_2, a single line gets
            // bg_live_msg_1.
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the listener runs once per bind and does not pile up on
                    // reused rows.
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (textView.getLineCount() > 1) {
                        textView.setBackgroundResource(R.drawable.bg_live_msg_2);
                    } else {
                        textView.setBackgroundResource(R.drawable.bg_live_msg_1);
                    }
                }
            });
        } else {
            textView.setBackground(null);
        }
    }

    /**
     * Refreshes the list so every visible row is rebound with the new colors and background.
     */
    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
        notifyDataSetChanged();
    }
}
