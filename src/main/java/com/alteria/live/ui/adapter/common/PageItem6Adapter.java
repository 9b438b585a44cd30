/*
 * Shows a vertical list of course cards as one section of a virtual-layout page. A header made of
 * the headerBean name and a "more" area appears only on the section's first card. Each bind maps
 * the adapter position to a position inside the section through the DelegateAdapter passed to
 * setDelegateAdapter, so that setter and setHeaderBean must be called before items are bound.
 * Header taps and card-body taps both go to the listener from setOnPageItemClickListener, with
 * action code 1 for the header and 2 for the content, together with the local position and the
 * item.
 */
package com.alteria.live.ui.adapter.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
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

public class PageItem6Adapter extends BaseQuickDelegateAdapter<FragmentPageDataBean.ListBeanX.ListBean> {
    /**
     * Stored by setDelegateAdapter so that convert can turn positions across the whole
     * RecyclerView into positions inside this section.
     */
    private DelegateAdapter delegateAdapter6;
    private FragmentPageDataBean.ListBeanX headerBean;
    private ValueListener clickListener;

    public PageItem6Adapter(Context context, int layoutResId, List<FragmentPageDataBean.ListBeanX.ListBean> viewData, int itemType) {
        super(context, layoutResId, viewData, itemType);
    }

    @Override
    public void setDelegateAdapter(DelegateAdapter delegateAdapter) {
        delegateAdapter6 = delegateAdapter;
    }

    public void setHeaderBean(FragmentPageDataBean.ListBeanX header) {
        headerBean = header;
    }

    public void setOnPageItemClickListener(ValueListener listener) {
        clickListener = listener;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Pads only the left side, by 12dp converted to pixels.
        linearLayoutHelper.setPaddingLeft(ScreenUtil.dpToPx(context, 12f));

        return linearLayoutHelper;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FragmentPageDataBean.ListBeanX.ListBean item) {
        // findOffsetPosition turns the RecyclerView-wide adapter position into an index within
        // this section. For example, if earlier sections hold 5 rows, global position 5 becomes 0
        // and marks the first card here.
        final int position = delegateAdapter6.findOffsetPosition(helper.getAdapterPosition());

        Logcat.e("-----convert----" + position + "/" + helper.getAdapterPosition() + "/");
        // The price text starts as the free label and is replaced by the formatted price_unit
        // string when this class's isFree returns false.
        String strPrice = "免费";
        if (!isFree(item.getPrice())) {
            strPrice = ColorUtil.getString(R.string.price_unit, item.getPrice());
        }
        boolean isShowVipIcon = false;

        // The VIP badge needs is_vip_view == 1 together with a type of 0, 1 or 3.
        if (item.getIs_vip_view() == 1) {
            if (item.getType() == 0 || item.getType() == 1 || item.getType() == 3) {
                isShowVipIcon = true;
            }
        }
        Logcat.i("---------" + isShowVipIcon);
        // Appending "" turns a null name, title or tutor into the text "null" before it reaches
        // setText.
        helper.setText(R.id.tv_title, headerBean.getName() + "")
                .setText(R.id.tv_course_name, item.getTitle() + "")
                .setText(R.id.tv_tutor_name, item.getTutor_name() + "")
                .setText(R.id.tv_price, strPrice)
                .setVisible(R.id.tv_price, (item.getType() != 2))
                .setText(R.id.tv_child_number, "系列 I 共" + item.getSection_count() + "节")
                .setVisible(R.id.tv_child_number, item.getType() == 0)
                .setVisible(R.id.tv_vip_free, isShowVipIcon)
                .setTextColor(R.id.tv_price, ColorUtil.getColor(isFree(item.getPrice()) ? R.color.theme_text_5 : R.color.theme_green_price));

        final View headerView = helper.getView(R.id.rl_item_more);
        View contentView = helper.getView(R.id.rl_item_content);

        // Visibility is set in both directions on every bind, because a recycled view may still be
        // VISIBLE from an earlier first card.
        if (position == 0) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }

        // Type 1 gets the animated live badge. The else branch hides it again, since the view may
        // have been recycled from a type 1 card.
        if (item.getType() == 1) {
            Logcat.i("--------------iv_live");
            helper.getView(R.id.iv_live).setVisibility(View.VISIBLE);
            ImageLoader.of(context).load(R.drawable.gif_live_recommend, (ImageView) helper.getView(R.id.iv_live));
        } else {
            helper.getView(R.id.iv_live).setVisibility(View.GONE);
        }

        ImageLoader.of(context).loadRounded(item.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 6);
        // Both listeners are replaced on every bind and capture the position from this bind, so a
        // recycled view reports the item it now shows.
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onValueChanged(position, 1, item);
                }
            }
        });

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onValueChanged(position, 2, item);
                }
            }
        });
    }

    /**
     * Any type other than Integer or String is compared through String.valueOf. A Double 0.0 or a
     * Float 0 gives "0.0" and counts as free, while 0.001 gives "0.001" and does not.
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
        } else {
            String s = String.valueOf(price);

            if (s.equals("0") || s.equals("0.0") || s.equals("0.00")) {
                isFree = true;
            }
        }

        return isFree;
    }
}
