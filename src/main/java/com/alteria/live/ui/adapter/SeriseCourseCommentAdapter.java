/*
 * Binds one comment per row: the commenter's name, the creation time in yyyy-MM-dd HH:mm, the
 * comment text and a rounded avatar. Each bind reads only the given CommentBean; there are no
 * listeners or other state.
 */
package com.alteria.live.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.CommentBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

/**
 * 课程评论
 */
public class SeriseCourseCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public SeriseCourseCommentAdapter(int layoutResId, List<CommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder holder, CommentBean item) {
        holder.setText(R.id.tv_comment_name, item.getUser_name())
                .setText(R.id.tv_comment_time, DateFormatterUtil.getDateByFormat(item.getCreate_time(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_comment_content, item.getContent());

        // icon_default_user is passed to the loader as the avatar's default image.
        ImageLoader.of(mContext).loadUserAvatarRounded(item.getHead_pic(), (ImageView) holder.getView(R.id.iv_user_img), R.drawable.icon_default_user);
    }


}
