/*
 * Shows menu entries as a five-column grid section of a virtual-layout page, each cell with a name
 * and a rounded icon. A tap on a cell goes to the MenuItemClickListener from
 * setOnMenuItemClickListener, with the holder's adapter position and the bound item.
 */
package com.alteria.live.ui.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.bean.FragmentPageDataBean;
import com.alteria.live.ui.adapter.base.BaseQuickDelegateAdapter;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class PageMenuAdapter extends BaseQuickDelegateAdapter<FragmentPageDataBean.ListBeanX.ListBean> {
    private MenuItemClickListener menuItemClickListener;

    public PageMenuAdapter(Context context, int layoutResId, List<FragmentPageDataBean.ListBeanX.ListBean> viewData, int itemType) {
        super(context, layoutResId, viewData, itemType);
    }

    public void setOnMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // Five columns with a 15dp vertical gap between rows, plus a 5dp bottom margin that
        // separates the grid from the next section.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
        gridLayoutHelper.setVGap(ScreenUtil.dpToPx(context, 15f));
        // With auto-expand off, a last row holding fewer than five entries keeps normal cell
        // widths instead of stretching to fill the row.
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setMarginBottom(ScreenUtil.dpToPx(context, 5f));

        return gridLayoutHelper;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FragmentPageDataBean.ListBeanX.ListBean item) {
        helper.setText(R.id.tv_menu_name, item.getName());
        ImageLoader.of(context).loadRounded(item.getIcon_image_url(), (ImageView) helper.getView(R.id.iv_menu_img), 44);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuItemClickListener != null) {
                    // The position is read at tap time and is not mapped through
                    // findOffsetPosition, so it is the holder's position in the whole
                    // RecyclerView. During a layout change it can be RecyclerView.NO_POSITION.
                    menuItemClickListener.onMenuItemClick(helper.getAdapterPosition(), item);
                }
            }
        });
    }

    /**
     * Implemented by the page host to receive menu taps with the position and the tapped entry.
     */
    public interface MenuItemClickListener {
        public void onMenuItemClick(int position, FragmentPageDataBean.ListBeanX.ListBean item);
    }
}
