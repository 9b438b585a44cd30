/*
 * Lays a section out as a two-column grid whose first item spans the full row and shows both the
 * section header and that item's card, while later items fill one column each. convert derives
 * price, VIP badge and type badge for every item. It then sets the badge, the VIP background and
 * the image corner style according to whether the item is the section's first. Items titled
 * yoga_live_default keep their row but hide the card. setDelegateAdapter, setHeaderBean and
 * createLayoutHelper must all have run before any row binds. Taps report code 1 for the header and
 * code 2 for the card.
 */
package com.alteria.live.ui.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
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

public class PageItem4Adapter extends BaseQuickDelegateAdapter<FragmentPageDataBean.ListBeanX.ListBean> {

    private FragmentPageDataBean.ListBeanX headerBean;
    private ValueListener pageItemClickListener;
    /**
     * Set by createLayoutHelper; convert reads it for its log line, so it must exist before the
     * first bind.
     */
    private GridLayoutHelper gridLayoutHelper;
    private DelegateAdapter delegateAdapter;

    public PageItem4Adapter(Context context, int layoutId, List<FragmentPageDataBean.ListBeanX.ListBean> dataList, int viewType) {
        super(context, layoutId, dataList, viewType);
    }

    public void setHeaderBean(FragmentPageDataBean.ListBeanX headerBean) {
        this.headerBean = headerBean;
    }

    @Override
    public void setDelegateAdapter(DelegateAdapter delegateAdapter) {
        this.delegateAdapter = delegateAdapter;
    }

    public void setOnPageItemClickListener(ValueListener pageItemClickListener) {
        this.pageItemClickListener = pageItemClickListener;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // Two columns with 12 dp gaps and side padding; the span lookup below gives the section's
        // first position the whole row.
        gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setSpanSizeLookup(new GroupSpanSizeLookup(2));
        gridLayoutHelper.setGap(ScreenUtil.dpToPx(context, 12.0F));
        gridLayoutHelper.setVGap(ScreenUtil.dpToPx(context, 12.0F));
        gridLayoutHelper.setPaddingLeft(ScreenUtil.dpToPx(context, 12.0F));
        gridLayoutHelper.setPaddingRight(ScreenUtil.dpToPx(context, 12.0F));
        return gridLayoutHelper;
    }

    /**
     * Maps a global position to a span: 2 for the helper's start position and 1 for the rest. For
     * example, a range from 10 gives 10 the full row and pairs 11 with 12.
     */
    public class GroupSpanSizeLookup extends GridLayoutHelper.SpanSizeLookup {
        private final int spanCount;

        public GroupSpanSizeLookup(int spanCount) {
            this.spanCount = spanCount;
        }

        // the first item of the group spans both columns
        @Override
        public int getSpanSize(int position) {
            if (position - getStartPosition() == 0) return 2;
            return 1;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final FragmentPageDataBean.ListBeanX.ListBean item) {
        // Index within this section, captured at bind for both click listeners.
        final int position = delegateAdapter.findOffsetPosition(holder.getAdapterPosition());
        Logcat.e("-----convert----" + position + "/" + holder.getAdapterPosition() + "/" + gridLayoutHelper.getItemCount() + "/");
        RelativeLayout rl_item_more = holder.getView(R.id.rl_item_more);
        LinearLayout ll_item_content = holder.getView(R.id.ll_item_content);

        // The badge defaults to img_bq_xl and is marked visible only for types 1, 3 and 4, which
        // each choose their own icon.
        boolean iconVisible = false;

        int iconResId = R.mipmap.img_bq_xl;
        if (item.getType() == 1) {//直播
            iconResId = R.mipmap.img_bq_zb;
            iconVisible = true;
        } else if (item.getType() == 3) {
            iconResId = R.mipmap.img_bq_sp;
            iconVisible = true;
        } else if (item.getType() == 4) {
            iconResId = R.mipmap.img_bq_jp;
            iconVisible = true;
        }

        //判断是否为免费
        String price = isFreePrice(item.getPrice())?"免费":ColorUtil.getString(R.string.price_unit, item.getPrice());
        // The VIP-free badge needs is_vip_view equal to 1 and a type of 0, 1 or 3.
        boolean isVip = item.getIs_vip_view() == 1 && (item.getType() == 0 || item.getType() == 1 || item.getType() == 3);

        // The section name and the card texts are set on every row, including the first, whose
        // card is also shown here.
        holder.setText(R.id.tv_title, headerBean.getName())
                .setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_price, price)
                .setVisible(R.id.tv_price, item.getType()!=2)
                .setTextColor(R.id.tv_price, ColorUtil.getColor(isFreePrice(item.getPrice())?R.color.theme_text_5:R.color.theme_green_price))
                .setImageResource(R.id.iv_type, iconResId)
                .setVisible(R.id.tv_vip_free, isVip)
                .setVisible(R.id.iv_type, iconVisible);

        // A title equal to yoga_live_default hides the card while the row remains, along with the
        // header at offset 0. getTitle() must not be null here.
        if (item.getTitle().equals("yoga_live_default")) {
            ll_item_content.setVisibility(View.GONE);
        } else {
            ll_item_content.setVisibility(View.VISIBLE);
        }

        // These calls run after the chain above and so override its iv_type visibility. Offset 0
        // hides the badge. Every later row shows it, even for types that left iconVisible false,
        // and those rows then display the default img_bq_xl icon.
        if(position == 0) {
            rl_item_more.setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_type).setVisibility(View.GONE);
        }else{
            rl_item_more.setVisibility(View.GONE);
            holder.getView(R.id.iv_type).setVisibility(View.VISIBLE);
        }


        // The full-width first item uses shape_vip_free and loadRounded, and the one-column cards
        // use shape_vip_free_rectangle and loadRoundedCorners, both with radius 4.
        if( position > 0) {
            holder.setBackgroundRes(R.id.tv_vip_free, R.drawable.shape_vip_free_rectangle);
            ImageLoader.of(context).loadRoundedCorners(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 4);
        } else {
            holder.setBackgroundRes(R.id.tv_vip_free, R.drawable.shape_vip_free);
            ImageLoader.of(context).loadRounded(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 4);
        }

        // Code 1 marks a tap on the header strip and code 2 a tap on the card; both carry the
        // bind-time offset.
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
     *判断是否为免费
     * */

    public boolean isFreePrice(Object priceObj) {
        // Only zero counts as free. Null gives false and an Integer must equal 0. A String must be
        // exactly "0", "0.0" or "0.00", so "0.000" is not free. Other types are compared via
        // String.valueOf, so Float 0f gives "0.0" and is free.
        if (priceObj == null) {
            return false;
        } else {
            if (priceObj instanceof Integer) {
                return ((Integer) priceObj).intValue() == 0;
            } else if (priceObj instanceof String) {
                return priceObj.equals("0") || priceObj.equals("0.0")||priceObj.equals("0.00");
            } else {
                String priceStr = String.valueOf(priceObj);
                return priceStr.equals("0") || priceStr.equals("0.0") || priceStr.equals("0.00");
            }
        }
    }
}
