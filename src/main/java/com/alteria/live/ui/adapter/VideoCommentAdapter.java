/*
 * Binds a comment row: author, time, text, reply and like counts, avatar, and a reply preview
 * built with SpanBuilder. When the comment has replies, the preview shows the first one or two
 * entries of getParentCommentList as name: content lines, followed by a clickable green count
 * line. Taps on the count span, the like count and the whole row go to an optional
 * CommentActionListener, with the holder's layout position read at tap time. The reply block
 * ll_reply shows only when getComment_num is positive.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.CommentBean;
import com.alteria.live.ui.adapter.base.BaseQDelegateAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.SpanBuilder;

import java.util.List;

import vip.devkit.library.ListUtil;

public class VideoCommentAdapter extends BaseQDelegateAdapter<CommentBean> {

    public CommentActionListener listener;

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public VideoCommentAdapter(Context context, LayoutHelper helper, int layoutId, List<CommentBean> data, int offset) {
        super(context, helper, layoutId, data, offset);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CommentBean bean) {
        // Starts as an empty span so that tv_reply is cleared on recycled rows when no preview is
        // built.
        SpannableStringBuilder ss = SpanBuilder.with(context, "").build();

        // A preview needs both a non-empty list and a positive count. A positive count with an
        // empty list leaves ss empty while ll_reply still shows.
        if (!ListUtil.isEmpty(bean.getParentCommentList()) && bean.getComment_num() > 0) {
            String countStr = ColorUtil.getString(R.string.course_comment_count, bean.getComment_num() + "");
            // With two or more entries, only the first two are shown. With exactly one, the else
            // branch builds a single line.
            if (bean.getParentCommentList().size() >= 2) {
                ss = SpanBuilder.with(context, "")
                        .append(bean.getParentCommentList().get(0).getUser_name() + ":").setForegroundColor(ColorUtil.getColor(R.color.theme_text_2))
                        .append(bean.getParentCommentList().get(0).getContent()).setForegroundColor(ColorUtil.getColor(R.color.theme_text_9))
                        .append("\n")
                        .append(bean.getParentCommentList().get(1).getUser_name() + ":").setForegroundColor(ColorUtil.getColor(R.color.theme_text_2))
                        .append(bean.getParentCommentList().get(1).getContent()).setForegroundColor(ColorUtil.getColor(R.color.theme_text_9))
                        .append("\n")
                        .append(countStr).setForegroundColor(ColorUtil.getColor(R.color.theme_green))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                if (listener != null) {
                                    // The position is read when the span is tapped rather than
                                    // captured at bind time, so it follows the row if the row
                                    // moves.
                                    listener.onReplyClick(holder.getLayoutPosition());
                                }
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(ColorUtil.getColor(R.color.theme_green));
                                ds.setUnderlineText(false);
                            }
                        })
                        .build();
            } else {
                ss = SpanBuilder.with(context, "")
                        .append(bean.getParentCommentList().get(0).getUser_name() + ":").setForegroundColor(ColorUtil.getColor(R.color.theme_text_2))
                        .append(bean.getParentCommentList().get(0).getContent()).setForegroundColor(ColorUtil.getColor(R.color.theme_text_9))
                        .append("\n")
                        .append(countStr).setForegroundColor(ColorUtil.getColor(R.color.theme_green))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                if (listener != null) {
                                    listener.onReplyClick(holder.getLayoutPosition());
                                }
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(ColorUtil.getColor(R.color.theme_green));
                                ds.setUnderlineText(false);
                            }
                        })
                        .build();
            }

        }
        // create_time is a numeric string, and Long.valueOf throws NumberFormatException on
        // anything else.
        holder.setText(R.id.tv_comment_name, bean.getUser_name())
                .setText(R.id.tv_comment_time, DateFormatterUtil.getDateByFormat(Long.valueOf(bean.getCreate_time()), "yyyy/MM/dd HH:mm"))
                .setText(R.id.tv_comment_content, bean.getContent())
                .setText(R.id.tv_comment_count, "评论 " + bean.getComment_num())
                .setText(R.id.tv_like_count, "点赞 " + bean.getLike_number())
                .setText(R.id.tv_reply, ss)
        ;

        // setOnClickListener replaces any earlier handler, so a recycled row does not keep
        // listeners from its previous item.
        holder.getView(R.id.tv_like_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLikeClick(holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getLayoutPosition());
                }
            }
        });
        ((TextView) holder.getView(R.id.tv_reply)).setMovementMethod(LinkMovementMethod.getInstance());
        ImageLoader.of(context).loadUserAvatar(bean.getHead_pic(), holder.getView(R.id.iv_user_img));

        // A zero or negative count hides the whole reply block.
        if (bean.getComment_num() > 0) {
            holder.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ll_reply).setVisibility(View.GONE);
        }
    }

    /**
     * Every callback receives the holder's layout position, not the bean, so the receiver looks up
     * the item itself.
     */
    public interface CommentActionListener {
        void onItemClick(int position);

        void onReplyClick(int position);

        void onLikeClick(int position);
    }
}
