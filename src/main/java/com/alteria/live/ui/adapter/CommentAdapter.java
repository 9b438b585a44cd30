/*
 * Binds comment items into a list row: author, formatted time, content, comment and like counts,
 * avatar, and a styled quote of up to two parent comments. convert casts every item to CommentBean
 * and passes it to bindComment, so the list must hold only that type. The replyMode passed to the
 * constructor decides whether the reply area's visibility follows the comment count.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.CommentBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.SpanBuilder;

import java.util.List;

import vip.devkit.library.ListUtil;

public class CommentAdapter extends BaseQuickAdapter {

    /**
     * Set by the constructor. Only the value 0 is tested: it shows or hides the reply block per
     * row. Any other value leaves the block's visibility untouched.
     */
    int replyMode = -1;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindComment(helper, (CommentBean) item);
    }

    public CommentAdapter(int layoutResId, @Nullable List<CommentBean> data, int replyMode) {
        super(layoutResId, data);
        this.replyMode = replyMode;
    }

    protected void bindComment(BaseViewHolder holder, CommentBean item) {
        CommentBean data = item;
        // Starts as an empty span, so rows with no parent comments still overwrite tv_reply with
        // empty text instead of keeping text from an earlier bound row.
        SpannableStringBuilder reply = SpanBuilder.with(mContext, "").build();
        // Quote at most the first two parent comments
        if (!ListUtil.isEmpty(data.getParentCommentList())) {
            // Two or more parents quote entries 0 and 1, separated by a blank line; with three
            // parents the third is not shown. Names use text_color_3 and contents use
            // text_color_6, all at size 16.
            if (data.getParentCommentList().size() >= 2) {
                reply = SpanBuilder.with(mContext, "")
                        .append(data.getParentCommentList().get(0).getUser_name() + ":").setTextSize(16.0F).setForegroundColor(ColorUtil.getColor(R.color.text_color_3))
                        .append(data.getParentCommentList().get(0).getContent()).setTextSize(16.0F).setForegroundColor(ColorUtil.getColor(R.color.text_color_6))
                        .append("\n\n")
                        .append(data.getParentCommentList().get(1).getUser_name() + ":").setTextSize(16.0F).setForegroundColor(ColorUtil.getColor(R.color.text_color_3))
                        .append(data.getParentCommentList().get(1).getContent()).setTextSize(16.0F).setForegroundColor(ColorUtil.getColor(R.color.text_color_6))
                        .build();
            } else {
                // Exactly one parent gives a single name and content pair with the same styling.
                reply = SpanBuilder.with(mContext, "")
                        .append(data.getParentCommentList().get(0).getUser_name() + ":").setTextSize(16.0F).setForegroundColor(ColorUtil.getColor(R.color.text_color_3))
                        .append(data.getParentCommentList().get(0).getContent()).setTextSize(16.0F).setForegroundColor(ColorUtil.getColor(R.color.text_color_6))
                        .build();
            }
        }
        // create_time is parsed with Long.valueOf before it is formatted. The two counts are
        // prefixed with fixed labels.
        holder.setText(R.id.tv_comment_name, data.getUser_name())
                .setText(R.id.tv_comment_time, DateFormatterUtil.getDateByFormat(Long.valueOf(data.getCreate_time()), "yyyy/MM/dd HH:mm"))
                .setText(R.id.tv_comment_content, data.getContent())
                .setText(R.id.tv_comment_count, "评论 " + data.getComment_num())
                .setText(R.id.tv_like_count, "点赞 " + data.getLike_number())
                .setText(R.id.tv_reply, reply);

        ImageLoader.of(mContext).loadUserAvatarRounded(data.getHead_pic(),(ImageView) holder.getView(R.id.iv_user_img),
                R.drawable.icon_default_user);
        // For example, comment_num 0 sets ll_reply to GONE, so it takes no space, while 3 makes it
        // visible.
        if (replyMode == 0) {
            if (data.getComment_num() > 0) {
                holder.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ll_reply).setVisibility(View.GONE);
            }
        }

    }
}
