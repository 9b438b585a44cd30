/*
 * Binds one agent-team application per row: the applicant's name, the application date in
 * yyyy-MM-dd with no time part, and an avatar loaded into iv_img. There are no listeners or other
 * state.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.TeamLeaguerApplyBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

/**
 * 代理团队   申请列表
 */
public class TeamLeaguerApplyAdapter extends BaseQuickAdapter<TeamLeaguerApplyBean, BaseViewHolder> {
    public TeamLeaguerApplyAdapter(int layoutResId, @Nullable List<TeamLeaguerApplyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamLeaguerApplyBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, TeamLeaguerApplyBean item) {
        holder.setText(R.id.tv_name, item.getName())//姓名
                .setText(R.id.tv_time, DateFormatterUtil.getDateByFormat(item.getCreate_time(), "yyyy-MM-dd"));//申请日期

        ImageLoader.of(mContext).loadUserAvatar(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img));
    }


}
