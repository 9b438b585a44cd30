/*
 * Binds each appointment member to a row showing the username and head image.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.AppointmentMemberBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

/**
 * 预约会员列表
 */

public class AppointmentMemberAdapter extends BaseQuickAdapter<AppointmentMemberBean, BaseViewHolder> {

    public AppointmentMemberAdapter(int layoutResId, @Nullable List<AppointmentMemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointmentMemberBean item) {
        convertMember(helper, item);
    }

    protected void convertMember(BaseViewHolder helper, AppointmentMemberBean item) {
        helper.setText(R.id.tv_name, item.getUsername());
        // Uses the plain load call, so unlike the course lists no corner radius is applied to the
        // head image.
        ImageLoader.of(mContext).load(item.getHeadimgurl(), helper.getView(R.id.iv_img));
    }
}
