/*
 * Header row for a comment section in a vlayout list: it shows a bracketed comment count and
 * forwards taps on the comment button to an optional OnCommentClickListener. The count is stored
 * in a field and read only while binding, so setCommentCount must be followed by a rebind of this
 * row before the new number appears.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.ui.adapter.base.BaseQDelegateAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.SpanBuilder;

import java.util.List;

public class BQCommentHeadAdapter extends BaseQDelegateAdapter<Object> {

    OnCommentClickListener listener;
    private int commentCount = 0;

    public BQCommentHeadAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<Object> images, int viewType) {
        super(context, layoutHelper, layoutId, images, viewType);
    }

    public void setCommentClickListener(OnCommentClickListener listener){
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The listener field is read at tap time, so a listener set after binding still receives
        // clicks.
        helper.getView(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onCommentClick();
            }
        });
        // With a count of 5 the text reads (5条评论）; the number gets the theme green color and the
        // surrounding pieces a separate fixed color.
        helper.setText(R.id.tv_comment_count, SpanBuilder.with(context,"")
                .append("(")
                .setForegroundColor(ColorUtil.parseColor("#918E93"))
                .append("" + commentCount)
                .setForegroundColor(ColorUtil.getColor(R.color.theme_green))
                .append("条评论）")
                .setForegroundColor(ColorUtil.parseColor("#918E93"))
                .build()
        );
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public interface OnCommentClickListener{
        void onCommentClick();
    }
}
