/*
 * Binds a section's courses as full-width rows in a vertical vlayout list, with 15 dp dividers
 * between rows. Each row shows the course title, the tutor plus a section count for series items,
 * the price and a VIP badge. The header strip with the section name is shown only on the section's
 * first row. convert needs setDelegateAdapter and setHeaderBean to be called beforehand. It
 * reports taps to the ValueListener with code 1 for the header strip and code 2 for the course
 * body, plus the row's offset within this section.
 */
package com.alteria.live.ui.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.bean.FragmentPageDataBean;
import com.alteria.live.listener.ValueListener;
import com.alteria.live.ui.adapter.base.BaseQuickDelegateAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

import vip.devkit.library.Logcat;

public class PageItem2Adapter extends BaseQuickDelegateAdapter<FragmentPageDataBean.ListBeanX.ListBean> {

    private FragmentPageDataBean.ListBeanX headerBean;
    private ValueListener pageItemClickListener;
    /**
     * Used to map a holder's global position to its index within this adapter.
     */
    private DelegateAdapter delegateAdapter;
    public PageItem2Adapter(Context context, int layoutId, List<FragmentPageDataBean.ListBeanX.ListBean> dataList, int viewType) {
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
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // The 15 dp divider is converted with the inherited context, so that context must be set
        // before the layout helper is created.
        linearLayoutHelper.setDividerHeight(ScreenUtil.dpToPx(context, 15.0F));
        return linearLayoutHelper;
    }

    @Override
    protected void convert(BaseViewHolder holder, final FragmentPageDataBean.ListBeanX.ListBean item) {

        // Offset within this section; for example, global position 5 in a section starting at 4
        // gives 1. It is captured at bind time for both click listeners.
        final int position = delegateAdapter.findOffsetPosition(holder.getAdapterPosition());
        Logcat.e("-----convert----" + position + "/" + holder.getAdapterPosition() + "/" + item.toString());

        RelativeLayout rl_item_more = holder.getView(R.id.rl_item_more);
        LinearLayout ll_item_content = holder.getView(R.id.ll_item_content);

        //判断是否为免费
        String price = isFreePrice(item.getPrice())?"免费":ColorUtil.getString(R.string.price_unit, item.getPrice());
        // The VIP-free badge needs is_vip_view equal to 1 and a type of 0, 1 or 3.
        boolean isVip = item.getIs_vip_view() == 1 && (item.getType() == 0  || item.getType() == 1 || item.getType() == 3);
        // Only series items (type 0) get the count suffix, so a tutor name A with 8 sections reads
        // A系列 I 共8节; every other type adds an empty string.
        String childNumber = item.getType() == 0 ? "系列 I " + "共"+item.getSection_count()+"节" : "";
        // Price is hidden for type 2. It is coloured theme_text_5 when isFreePrice holds and
        // theme_green_price otherwise.
        holder.setText(R.id.tv_title, headerBean.getName())
                .setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_tutor_name, item.getTutor_name()+childNumber)
                .setTextColor(R.id.tv_price, ColorUtil.getColor(isFreePrice(item.getPrice())?R.color.theme_text_5:R.color.theme_green_price))
                .setVisible(R.id.tv_price, item.getType()!= 2)
                .setVisible(R.id.tv_vip_free, isVip)
                .setText(R.id.tv_price, price);

        // Offset 0 is the section's first row, the only one showing the header strip. The else
        // branch hides the strip again when a recycled holder is reused further down.
        if (position == 0) {
            rl_item_more.setVisibility(View.VISIBLE);
        } else {
            rl_item_more.setVisibility(View.GONE);
        }

        ImageLoader.of(context).loadRounded(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 6);
        // Code 1 marks a tap on the header strip and code 2 a tap on the course body, both with
        // the bind-time offset.
        rl_item_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(pageItemClickListener != null) pageItemClickListener.onValueChanged(position, 1, item);
            }
        });

        ll_item_content.setOnClickListener(new View.OnClickListener() {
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
        // Only zero counts as free. Null gives false and an Integer must equal 0. A String must
        // match "0", "0.0" or "0.00" exactly, and other types go through String.valueOf, so Double
        // 0.0 ("0.0") is free while BigDecimal 0.000 ("0.000") is not.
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
