/*
 * Binds child category rows. Each row shows its name and a selection mark whose visibility follows
 * the bean's isSelect flag. Changing the selection therefore means updating the flag in the data
 * and refreshing the list.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.TabClassBean;

import java.util.List;

public class SelectClassifyChildAdapter extends BaseQuickAdapter {

    public SelectClassifyChildAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindClassifyChild(helper, (TabClassBean.ListBeanX.ListBean) item);
    }

    protected void bindClassifyChild(BaseViewHolder helper, TabClassBean.ListBeanX.ListBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setVisible(R.id.iv_select, item.isSelect());
    }

}
