/*
 * Binds tutor search results into the rows of a quick adapter. convert hands each TeacherBean to
 * bindTutor, which sets the name, the fan and course counts, the follow button's state and the
 * avatar.
 */
package com.alteria.live.ui.adapter.search;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.SearchListBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.view.CircleImageView;

import java.util.List;

public class SearchTutorAdapter extends BaseQuickAdapter<SearchListBean.TeacherBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, SearchListBean.TeacherBean item) {
        bindTutor(helper, item);
    }

    public SearchTutorAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * An is_follow of 0 picks the unfollowed label, white text and the _n background; any other
     * value picks the followed set. addOnClickListener registers tv_follow, so its taps come
     * through the adapter's child click callback.
     */
    protected void bindTutor(BaseViewHolder helper, SearchListBean.TeacherBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_count, item.getFans_num() + "粉丝   " + item.getCourse_num() + "课程")
                .setText(R.id.tv_follow, item.getIs_follow() == 0 ? "关注" : "已关注")
                .setTextColor(R.id.tv_follow, item.getIs_follow() == 0 ? ColorUtil.getColor(R.color.white) : ColorUtil.parseColor("#a7a7a7"))
                .setBackgroundRes(R.id.tv_follow, item.getIs_follow() == 0 ? R.drawable.shape_tutor_follow_n : R.drawable.shape_tutor_follow_s)
                .addOnClickListener(R.id.tv_follow);

        CircleImageView imageView = helper.getView(R.id.iv_img);
        // mContext is the context held by BaseQuickAdapter.
        ImageLoader.of(mContext).loadPlain(item.getImage_url(), imageView);
    }
}
