/*
 * Shows a compact member list with only a name and an avatar per row. It uses the same
 * PaidMemberBean.ListBean type as the paid and preset member adapters but none of their count or
 * selection display.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.PaidMemberBean;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class PresetMemberTipsAdapter extends BaseQuickAdapter {


    public PresetMemberTipsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast is unchecked, so every element must be a PaidMemberBean.ListBean.
        bindMember(helper, (PaidMemberBean.ListBean) item);
    }

    protected void bindMember(BaseViewHolder helper, PaidMemberBean.ListBean item) {
        helper.setText(R.id.tv_name, "" + item.getUsername());
        ImageLoader.of(mContext).load(item.getHeadimgurl(), (ImageView) helper.getView(R.id.iv_img));
    }

}
