/*
 * Binds the courses of one page section as full-width rows in a vertical vlayout list. Each row
 * shows title, tutor, price and badges derived from the item's type and VIP flag. Only the
 * section's first row also shows the header strip with the section name. setHeaderBean and
 * setDelegateAdapter must both be called before any row binds, because convert dereferences both.
 * Clicks go to the ValueListener with code 1 for the header strip and code 2 for the course body,
 * along with the row's offset within this section.
 */
package com.alteria.live.ui.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.FragmentPageDataBean;
import com.alteria.live.listener.ValueListener;
import com.alteria.live.ui.adapter.base.BaseQuickDelegateAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

import vip.devkit.library.Logcat;

public class PageItem1Adapter extends BaseQuickDelegateAdapter<FragmentPageDataBean.ListBeanX.ListBean> {

    /**
     * Section the items belong to; its name is written into tv_title on every row.
     */
    private FragmentPageDataBean.ListBeanX headerBean;
    private ValueListener pageItemClickListener;
    /**
     * Parent adapter used to turn a holder's global adapter position into this adapter's own
     * index.
     */
    private DelegateAdapter delegateAdapter;
    public PageItem1Adapter(Context context, int layoutId, List<FragmentPageDataBean.ListBeanX.ListBean> dataList, int viewType) {
        super(context, layoutId, dataList, viewType);
    }


    @Override
    public void setDelegateAdapter(DelegateAdapter delegateAdapter) {
        this.delegateAdapter = delegateAdapter;
    }


    public void setHeaderBean(FragmentPageDataBean.ListBeanX headerBean) {
        this.headerBean = headerBean;
    }

    public void setOnPageItemClickListener(ValueListener pageItemClickListener) {
        this.pageItemClickListener = pageItemClickListener;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected void convert(BaseViewHolder holder, final FragmentPageDataBean.ListBeanX.ListBean item) {
        // findOffsetPosition subtracts the start of this sub-adapter's range. For example, if
        // earlier adapters fill global positions 0 to 2, the first row here sits at global 3 and
        // gets 0. The value is captured at bind time for both click listeners below.
        final int position = delegateAdapter.findOffsetPosition(holder.getAdapterPosition());
        String price = isFreePrice(item.getPrice())?"免费":ColorUtil.getString(R.string.price_unit, item.getPrice());
        // The VIP-free badge appears only when is_vip_view is 1 and the type is 0, 1 or 3; any
        // other type never shows it.
        boolean isVip = item.getIs_vip_view() == 1 && (item.getType() == 0  || item.getType() == 1 || item.getType() == 3);
        // The +"" appends turn a null field into the text "null" rather than passing null. Price
        // is hidden for type 2, and the section count line appears only for type 0, e.g.
        // section_count 12 gives 系列 I 共12节. A free price uses theme_text_5, any other
        // theme_green_price.
        holder.setText(R.id.tv_title, headerBean.getName() + "")
                .setText(R.id.tv_course_name, item.getTitle() + "")
                .setText(R.id.tv_tutor_name, item.getTutor_name()+"")
                .setText(R.id.tv_price, price)
                .setVisible(R.id.tv_price, item.getType()!=2)
                .setText(R.id.tv_child_number, "系列 I " + "共"+item.getSection_count()+"节")
                .setVisible(R.id.tv_child_number, item.getType() == 0)
                .setVisible(R.id.tv_vip_free, isVip)
                .setTextColor(R.id.tv_price, ColorUtil.getColor(isFreePrice(item.getPrice())? R.color.theme_text_5: R.color.theme_green_price));

        RelativeLayout rl_item_more = holder.getView(R.id.rl_item_more);
        final RelativeLayout rl_item_content = holder.getView(R.id.rl_item_content);
        // Only offset 0 shows the header strip, so the section name appears once above the
        // section's first course. The else branch hides the strip again when a recycled holder
        // lands on a later row.
        if (position == 0) {
            rl_item_more.setVisibility(View.VISIBLE);
        } else {
            rl_item_more.setVisibility(View.GONE);
        }

        // Type 1 items get the animated live marker; every other type hides it, so a recycled row
        // does not keep it.
        if (item.getType() == 1) {
            Logcat.i("--------------iv_live");
            holder.getView(R.id.iv_live).setVisibility(View.VISIBLE);
            ImageLoader.of(context).load(R.drawable.gif_live_recommend,((ImageView) holder.getView(R.id.iv_live)));
        } else {
            holder.getView(R.id.iv_live).setVisibility(View.GONE);
        }
        ImageLoader.of(context).loadRounded(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 6);

        // Code 1 marks a tap on the header strip and code 2 a tap on the course body. Both carry
        // the offset and item captured at this bind.
        rl_item_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(pageItemClickListener != null) pageItemClickListener.onValueChanged(position, 1, item);
            }
        });

        rl_item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(pageItemClickListener != null)  pageItemClickListener.onValueChanged(position, 2, item);
            }
        });
    }


    /**
     * 判断是否为免费
     */

    public boolean isFreePrice(Object priceObj) {
        // Treats only a zero price as free. Null gives false, and an Integer is compared with 0. A
        // String must equal "0", "0.0" or "0.00" exactly, so "0.000" or " 0" is not free. Other
        // types are compared through String.valueOf: Double 0.0 becomes "0.0" and counts as free.
        if (priceObj == null) {
            return false;
        } else {
            if (priceObj instanceof Integer) {
                return ((Integer) priceObj).intValue() == 0;
            } else if (priceObj instanceof String) {
                return priceObj.equals("0") || priceObj.equals("0.0") || priceObj.equals("0.00");
            } else {
                String priceStr = String.valueOf(priceObj);
                return priceStr.equals("0") || priceStr.equals("0.0") || priceStr.equals("0.00");
            }
        }
    }
}
