/*
 * Binds followed-tutor rows with the tutor's name, the course count followed by a fixed suffix,
 * and an avatar image. Because the class is typed on FollowTutorBean, convert needs no cast. The
 * constructor still accepts a raw List, so items of another type would fail only when a row is
 * bound.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.FollowTutorBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class FollowTutorAdapter extends BaseQuickAdapter<FollowTutorBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FollowTutorBean item) {
        bindTutor(helper, item);
    }

    public FollowTutorAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindTutor(BaseViewHolder holder, FollowTutorBean data) {
        FollowTutorBean item = data;

        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_new_course_num, item.getCourseNum() + "新课");
        ImageLoader.of(mContext).loadUserAvatar(item.getImage_url(),(ImageView) holder.getView(R.id.iv_img));

    }
}
