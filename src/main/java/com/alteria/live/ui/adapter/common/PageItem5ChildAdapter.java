/*
 * Fills in each course card in the horizontal row nested inside PageItem5Adapter: the title, the
 * price text and its colour, the section count, a VIP badge and a rounded cover image. isFree
 * chooses between the 免费 label and a formatted price. It accepts a price that arrives as an
 * Integer, a String or a Double.
 */
package com.alteria.live.ui.adapter.common;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.FragmentPageDataBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class PageItem5ChildAdapter extends BaseQuickAdapter<FragmentPageDataBean.ListBeanX.ListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, FragmentPageDataBean.ListBeanX.ListBean item) {
        bindCourse(helper, item);
    }

    public PageItem5ChildAdapter(int layoutResId, @Nullable List<FragmentPageDataBean.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The price text starts as the free label and is replaced by the price_unit string only when
     * isFree returns false. A null price is therefore formatted as a price and is not shown as
     * free.
     */
    protected void bindCourse(BaseViewHolder helper, FragmentPageDataBean.ListBeanX.ListBean item) {
        String strPrice = "免费";
        if (!isFree(item.getPrice())) {
            strPrice = ColorUtil.getString(R.string.price_unit, item.getPrice());
        }
        boolean isShowVipIcon = false;

        // The VIP badge needs both is_vip_view == 1 and a type of 0, 1 or 3. For example, type 2
        // with is_vip_view 1 shows no badge.
        if (item.getIs_vip_view() == 1) {
            if (item.getType() == 0 || item.getType() == 1 || item.getType() == 3) {
                isShowVipIcon = true;
            }
        }

        // Type 2 hides the price, and only type 0 shows the section count. The price colour calls
        // isFree again: free prices get theme_text_5 and all others get theme_green_price.
        helper.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_price, strPrice)
                .setVisible(R.id.tv_price, (item.getType() != 2))
                .setText(R.id.tv_child_number, "系列 I 共" + item.getSection_count() + "节")
                .setVisible(R.id.tv_child_number, item.getType() == 0)
                .setVisible(R.id.tv_vip_free, isShowVipIcon)
                .setTextColor(R.id.tv_price, ColorUtil.getColor(isFree(item.getPrice()) ? R.color.theme_text_5 : R.color.theme_green_price));

        ImageLoader.of(mContext).loadRoundedCorners(item.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 6);
    }

    /**
     * Matches only exact zero forms: Integer 0, the strings "0", "0.0" and "0.00", or a Double
     * equal to zero. So "0.000", " 0", a Float 0 and null all count as not free.
     */
    public boolean isFree(Object price) {
        if (price == null) {
            return false;
        }

        boolean isFree = false;

        if (price instanceof Integer) {
            Integer i = (Integer) price;

            if (i == 0) {
                isFree = true;
            }
        } else if (price instanceof String) {
            String s = (String) price;

            if (s.equals("0") || s.equals("0.0") || s.equals("0.00")) {
                isFree = true;
            }
        } else if (price instanceof Double) {
            Double d = (Double) price;

            if (d == 0.00 || d == 0.00 || d == 0.00) {
                isFree = true;
            }
        }

        return isFree;
    }
}
