/*
 * Renders each comment row with the author name, creation time, content, reply and like counts,
 * avatar, and a preview block of replies. The preview shows the first one or two entries of the
 * comment's parent comment list, then a green tappable count line. Taps on that line, on the like
 * count and on the whole row go to one CommentActionListener, each with the row's current layout
 * position. The LinkMovementMethod set on tv_reply is what lets the count span receive taps at
 * all. The reply container is shown only when the comment count is positive.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class InteractChildCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * Receives every click callback from this adapter. It stays null until setListener is called,
     * and each click handler checks for null first, so taps do nothing without a listener.
     */
    private CommentActionListener listener;

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public InteractChildCommentAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * The base adapter calls this for each bound row. The work sits in the protected bindComment,
     * so a subclass can replace the binding without touching convert.
     */
    @Override
    protected void convert(BaseViewHolder holder, CommentBean o) {
        CommentBean bean=o;
        bindComment(holder, bean);
    }

    protected void bindComment(BaseViewHolder holder, CommentBean comment) {
        // An empty span is the default for tv_reply. A row with no preview gets empty text instead
        // of keeping whatever text the recycled view held before.
        SpannableStringBuilder builder = SpanBuilder.with(mContext, "").build();
        // Both conditions must hold. For example, a count of 3 with an empty parent list builds no
        // preview text. The ll_reply container still becomes visible, because the check further
        // down looks only at the count.
        if (!ListUtil.isEmpty(comment.getParentCommentList())&&comment.getComment_num()>0) {
            // The count is turned into a String and placed into the course_comment_count resource,
            // giving the text of the clickable last line.
            String countText = ColorUtil.getString(R.string.course_comment_count, comment.getComment_num() + "");

            // With two or more parent entries, only indexes 0 and 1 are shown, so a list of five
            // still previews two. Otherwise only index 0 is used, which the emptiness check above
            // guarantees exists.
            if (comment.getParentCommentList().size()>=2) {
                // Names use theme_text_2 and contents use theme_text_9, and lines are joined with
                // newlines. The count line ends the preview and alone carries the click span.
                builder =SpanBuilder.with(mContext, "")
                        .append(comment.getParentCommentList().get(0).getUser_name() + ":")
                        .setForegroundColor(ColorUtil.getColor(R.color.theme_text_2))
                        .append(comment.getParentCommentList().get(0).getContent())
                        .setForegroundColor(ColorUtil.getColor(R.color.theme_text_9))
                        .append("\n")
                        .append(comment.getParentCommentList().get(1).getUser_name() + ":")
                        .setForegroundColor(ColorUtil.getColor(R.color.theme_text_2))
                        .append(comment.getParentCommentList().get(1).getContent())
                        .setForegroundColor(ColorUtil.getColor(R.color.theme_text_9))
                        .append("\n")
                        .append(countText)
                        .setForegroundColor(ColorUtil.getColor(R.color.theme_green))
                        .setClickSpan(new ClickableSpan() {
                            // The position is read when the tap happens, not when the row is
                            // bound. If rows shift after binding, the listener still gets the
                            // row's current index.
                            @Override
                            public void onClick(@NonNull View view) {
                                if (listener!=null){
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
            }else {
                // This is the single-entry preview: one name and content line, then the same
                // clickable count line as the two-entry branch.
                builder = SpanBuilder.with(mContext, "")
                        .append(comment.getParentCommentList().get(0).getUser_name() + ":")
                        .setForegroundColor(ColorUtil.getColor(R.color.theme_text_2))
                        .append(comment.getParentCommentList().get(0).getContent())
                        .setForegroundColor(ColorUtil.getColor(R.color.theme_text_9))
                        .append("\n")
                        .append(countText)
                        .setForegroundColor(ColorUtil.getColor(R.color.theme_green))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                if (listener!=null){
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

        // The creation time goes through Long.valueOf and is shown as yyyy/MM/dd HH:mm. tv_reply
        // always receives the builder, so the empty default clears stale previews.
        holder.setText(R.id.tv_comment_name, comment.getUser_name())
                .setText(R.id.tv_comment_time, DateFormatterUtil.getDateByFormat(Long.valueOf(comment.getCreate_time()),"yyyy/MM/dd HH:mm"))
                .setText(R.id.tv_comment_content, comment.getContent())
                .setText(R.id.tv_comment_count, "评论 " + comment.getComment_num())
                .setText(R.id.tv_like_count, "点赞 " + comment.getLike_number())
                .setText(R.id.tv_reply, builder);
        // This listener is set again on each bind, replacing the one from the row's previous item,
        // so a recycled view reports the new position.
        holder.getView(R.id.tv_like_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onLikeClick(holder.getLayoutPosition());
                }
            }
        });
        // A tap anywhere on the row outside the child views that handle their own clicks reports
        // onItemClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onItemClick(holder.getLayoutPosition());
                }
            }
        });

        ((TextView)holder.getView(R.id.tv_reply)).setMovementMethod(LinkMovementMethod.getInstance());

        ImageLoader.of(mContext).loadUserAvatar(comment.getHead_pic(), (ImageView) holder.getView(R.id.iv_user_img));

        // Visibility follows only the count, not whether a preview was built. Both branches are
        // written out so that recycled views are reset.
        if(comment.getComment_num()>0){
            holder.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.ll_reply).setVisibility(View.GONE);
        }
    }

    /**
     * Every callback receives a RecyclerView layout position, which the host uses to look up the
     * item in its data list.
     */
    public interface CommentActionListener{
        void onReplyClick(int position);

        void onLikeClick(int position);

        void onItemClick(int position);
    }
}
