/*
 * Lays a section out as a two-column grid. The first item spans the full width and serves only as
 * the header holding the section name, while each following item fills a one-column card. convert
 * picks a type badge and price text for each card, hiding the card on the header row and the
 * header on the cards. setDelegateAdapter and setHeaderBean must be called before binding, and
 * createLayoutHelper needs a valid context because the gaps and paddings are converted from dp.
 * Taps go to the ValueListener with code 1 for the header and code 2 for a card.
 */
package com.alteria.live.ui.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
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

public class PageItem3Adapter extends BaseQuickDelegateAdapter<FragmentPageDataBean.ListBeanX.ListBean> {

    private FragmentPageDataBean.ListBeanX headerBean;
    private ValueListener pageItemClickListener;
    private com.alibaba.android.vlayout.layout.GridLayoutHelper gridLayoutHelper;
    private DelegateAdapter delegateAdapter;
    public PageItem3Adapter(Context context, int layoutId, List<FragmentPageDataBean.ListBeanX.ListBean> dataList, int viewType) {
        super(context, layoutId, dataList, viewType);
    }

    public void setOnPageItemClickListener(ValueListener pageItemClickListener) {
        this.pageItemClickListener = pageItemClickListener;
    }

    @Override
    public void setDelegateAdapter(DelegateAdapter delegateAdapter) {
        this.delegateAdapter = delegateAdapter;
    }


    public void setHeaderBean(FragmentPageDataBean.ListBeanX headerBean) {
        this.headerBean = headerBean;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // Two columns; setAutoExpand(false) keeps a lone last card at one column's width instead
        // of stretching it across the row.
        gridLayoutHelper = new com.alibaba.android.vlayout.layout.GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setSpanSizeLookup(new GroupSpanSizeLookup(2));
        // Horizontal gap, vertical gap and left and right padding are all 12 dp, converted to
        // pixels with ScreenUtil.
        gridLayoutHelper.setGap(ScreenUtil.dpToPx(context, 12.0F));
        gridLayoutHelper.setVGap(ScreenUtil.dpToPx(context, 12.0F));
        gridLayoutHelper.setPaddingLeft(ScreenUtil.dpToPx(context, 12.0F));
        gridLayoutHelper.setPaddingRight(ScreenUtil.dpToPx(context, 12.0F));
        return gridLayoutHelper;
    }

    /**
     * Gives the helper's first position the whole row and every later position one column. For
     * example, in a range starting at global 6, position 6 spans 2 while 7 and 8 share the next
     * row.
     */
    public class GroupSpanSizeLookup extends com.alibaba.android.vlayout.layout.GridLayoutHelper.SpanSizeLookup {
        private final int spanCount;

        public GroupSpanSizeLookup(int spanCount) {
            this.spanCount = spanCount;
        }

        // the first item of the group spans both columns
        @Override
        public int getSpanSize(int position) {
            // position is global, so subtracting getStartPosition gives the index inside this
            // section's range.
            if (position - getStartPosition()  == 0) return 2;
            return 1;
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, final FragmentPageDataBean.ListBeanX.ListBean item) {
        // Offset of this holder inside the section, captured when it is bound.
        final int position = delegateAdapter.findOffsetPosition(holder.getAdapterPosition());
        RelativeLayout rl_item_more = holder.getView(R.id.rl_item_more);
        LinearLayout ll_item_content = holder.getView(R.id.ll_item_content);
        Logcat.e("-----convert----" + position + "/" + holder.getAdapterPosition() + "/");
        // The badge defaults to the img_bq_xl icon but stays hidden unless the type is 1, 3 or 4,
        // each of which picks its own icon.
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
        Logcat.i("---------------" + position + "/" + item.toString());
        // The header row shows the section name and hides the course card, binding none of the
        // card's text, so the first (placeholder) item's title and price are never shown.
        if(position == 0) {
            holder.setText(R.id.tv_title, headerBean.getName());
            rl_item_more.setVisibility(View.VISIBLE);
            ll_item_content.setVisibility(View.GONE);
        }else{
            //判断是否为免费
            String price = isFreePrice(item.getPrice())?"免费":ColorUtil.getString(R.string.price_unit, item.getPrice());
            boolean isVip = item.getIs_vip_view() == 1 && (item.getType() == 0 || item.getType() == 1 || item.getType() == 3);
            // Price is hidden for type 2, and is coloured theme_text_5 when free and
            // theme_green_price otherwise. setImageResource runs even when the badge stays hidden,
            // so the hidden view still holds the icon for the current type.
            holder.setText(R.id.tv_course_name, item.getTitle())
                    .setText(R.id.tv_price, price)
                    .setTextColor(R.id.tv_price, ColorUtil.getColor(isFreePrice(item.getPrice())?R.color.theme_text_5:R.color.theme_green_price))
                    .setImageResource(R.id.iv_type, iconResId)
                    .setVisible(R.id.tv_price, item.getType()!= 2)
                    .setVisible(R.id.tv_vip_free, isVip)
                    .setVisible(R.id.iv_type, iconVisible);
            // Both visibilities are set in each branch, because holders are recycled between the
            // header row and the cards.
            rl_item_more.setVisibility(View.GONE);
            ll_item_content.setVisibility(View.VISIBLE);
        }

        rl_item_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This listener reports holder.getAdapterPosition() read at tap time, which is the
                // global position. The card listener below reports the section offset captured at
                // bind.
                if(pageItemClickListener != null) pageItemClickListener.onValueChanged(holder.getAdapterPosition(), 1, item);
            }
        });

        ll_item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(pageItemClickListener != null)  pageItemClickListener.onValueChanged(position, 2, item);
            }
        });

        // The image is loaded on every row, the header row included, with corner radius 4.
        ImageLoader.of(context).loadRounded(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 4);
    }

    /**
     * 判断是否为免费
     */


    public boolean isFreePrice(Object priceObj) {
        // Only zero counts as free. Null gives false and an Integer must equal 0. A String must be
        // exactly "0", "0.0" or "0.00", and other types go through String.valueOf, e.g. Long 0
        // gives "0" and is free.
        if (priceObj == null) {
            return false;
        } else {
            if (priceObj instanceof Integer) {
                return ((Integer) priceObj).intValue() == 0;
            } else if (priceObj instanceof String) {
                return priceObj.equals("0") || priceObj.equals("0.0")||priceObj.equals("0.00");
            } else {
                String priceStr = String.valueOf(priceObj);
                return priceStr.equals("0") || priceStr.equals("0.0")|| priceStr.equals("0.00");
            }
        }
    }
}
