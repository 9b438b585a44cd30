/*
 * Shows a titled, horizontally scrolling row as one cell of a virtual-layout page. The whole item
 * list goes into a nested RecyclerView driven by PageItem5ChildAdapter, so the section does not
 * get one cell per item. The title comes from titleBean, which setTitleBean must supply before the
 * first bind. Taps on nested items are passed to the listener from setOnPageItemClickListener with
 * action code 2. getItemCount turns any non-empty list into a single row.
 */
package com.alteria.live.ui.adapter.common;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.bean.FragmentPageDataBean;
import com.alteria.live.listener.ValueListener;
import com.alteria.live.ui.adapter.base.BaseQuickDelegateAdapter;
import com.alteria.live.view.decoration.DividerItemDecoration;

import java.util.List;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

public class PageItem5Adapter extends BaseQuickDelegateAdapter<FragmentPageDataBean.ListBeanX.ListBean> {
    /**
     * Supplies only the section title; convert reads its name on every bind and does not
     * null-check it.
     */
    private FragmentPageDataBean.ListBeanX titleBean;
    private ValueListener clickListener;

    public PageItem5Adapter(Context context, int layoutResId, List<FragmentPageDataBean.ListBeanX.ListBean> viewData, int itemType) {
        super(context, layoutResId, viewData, itemType);
    }

    public void setTitleBean(FragmentPageDataBean.ListBeanX titleBean) {
        this.titleBean = titleBean;
    }

    public void setOnPageItemClickListener(ValueListener listener) {
        clickListener = listener;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Converts 12dp to pixels for the current screen density; only the left side gets padding.
        linearLayoutHelper.setPaddingLeft(ScreenUtil.dpToPx(context, 12f));

        return linearLayoutHelper;
    }

    /**
     * Runs at most once per bind pass because getItemCount returns 0 or 1. The item parameter is
     * not used, and the nested row is built from the adapter's whole items list instead.
     */
    @Override
    protected void convert(BaseViewHolder helper, final FragmentPageDataBean.ListBeanX.ListBean item) {
        Logcat.e("---------" + (context == null));
        helper.setText(R.id.tv_title, titleBean.getName());
        RecyclerView rvList = helper.getView(R.id.rv_list);
        // A new horizontal LinearLayoutManager replaces the previous one each time the cell is
        // bound.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration.Builder()
                .color(Color.parseColor("#ffffff"))
                .size(ScreenUtil.dpToPx(context, 12f))
                .build();

        // Removes decorations left from earlier binds of a recycled rv_list before the new divider
        // is added. Without this, each rebind would stack another 12dp white gap between the child
        // cards.
        for (int i = 0; i < rvList.getItemDecorationCount(); i++) {
            rvList.removeItemDecorationAt(i);
        }
        rvList.addItemDecoration(dividerItemDecoration);
        // Builds a fresh child adapter on every bind over the same items list this adapter holds,
        // so the nested row shows the current data.
        PageItem5ChildAdapter adapter = new PageItem5ChildAdapter(R.layout.item_page_item_5_child, items);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int childPosition) {
                if (clickListener != null) {
                    // childPosition can index items directly because the child adapter was built
                    // over that same list. The value 2 is the action code sent for an item tap.
                    clickListener.onValueChanged(childPosition, 2, items.get(childPosition));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list of 7 items gives a count of 1 and a single convert call. An empty list, as
        // ListUtil judges it, gives 0, and the section disappears along with its title.
        return ListUtil.isEmpty(items) ? 0 : 1;
    }
}
