/*
 * Wraps a list of UserOrdereListBean items in rows of the given layout. convert hands each row to
 * the protected bindItem, which sets no views here.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.bean.UserOrdereListBean;

import java.util.List;

/**
 * 我的瑜伽系列课列表适配器
 */
public class UserCourseAdapter extends BaseQuickAdapter<UserOrdereListBean, BaseViewHolder> {
    public UserCourseAdapter(int layoutResId, @Nullable List<UserOrdereListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOrdereListBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder holder, UserOrdereListBean item) {

    }

}
