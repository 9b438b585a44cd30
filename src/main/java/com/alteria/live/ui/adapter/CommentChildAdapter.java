/*
 * Binds a nested comment row: the author name, the creation time (parsed by Long.valueOf and
 * formatted as yyyy/MM/dd HH:mm), the content text, and a rounded avatar that falls back to the
 * default user drawable. Unlike CommentAdapter, it shows no counts and no quoted parents; convert
 * casts each item to CommentBean.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.CommentBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class CommentChildAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindComment(helper, (CommentBean) item);
    }

    public CommentChildAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindComment(BaseViewHolder holder, CommentBean data) {
        holder.setText(R.id.tv_comment_name, data.getUser_name())
                .setText(R.id.tv_comment_time, DateFormatterUtil.getDateByFormat(Long.valueOf(data.getCreate_time()), "yyyy/MM/dd HH:mm"))
                .setText(R.id.tv_comment_content, data.getContent());

        ImageLoader.of(mContext).loadUserAvatarRounded(data.getHead_pic(),(ImageView) holder.getView(R.id.iv_user_img),
                R.drawable.icon_default_user);

    }
}
