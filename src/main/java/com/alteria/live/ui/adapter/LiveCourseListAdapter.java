/*
 * Binds a list of courses where live entries come first and planned entries follow from
 * planPosition onward. A header title is shown on the first row and at the row where the plan
 * starts. Live rows show an animated badge in place of the start time. Price, type, tutor and VIP
 * labels are set from each item, and the host sets planPosition before the rows bind.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.LiveCourseListBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

import vip.devkit.library.Logcat;

public class LiveCourseListAdapter extends BaseQuickAdapter<LiveCourseListBean.RecentLiveBean, BaseViewHolder> {

    /** *****************************************************************************************
     * 直播课程列表
     ***************************************************************************************** */

    int planPosition = -1;

    public LiveCourseListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveCourseListBean.RecentLiveBean o) {
        LiveCourseListBean.RecentLiveBean bean = o;
        bindLive(holder, bean);
    }

    protected void bindLive(BaseViewHolder holder, LiveCourseListBean.RecentLiveBean item) {

        // These three views change visibility by position, so each branch below sets them
        // explicitly. Otherwise recycled rows would keep the state of the row they came from.
        TextView tv_head_title = holder.getView(R.id.tv_head_title);
        TextView tv_child_number = holder.getView(R.id.tv_child_number);
        ImageView ivLive = holder.getView(R.id.iv_live);
        // The first row always shows a header. It reads 正在直播 when live rows exist, meaning
        // planPosition is positive, and 排课计划 when planPosition is 0 or -1, because then the list
        // starts with plan rows.
        if (holder.getAdapterPosition() == 0) {
            tv_head_title.setVisibility(View.VISIBLE);
            if (planPosition > 0) {
                tv_head_title.setText("正在直播");
            } else {
                tv_head_title.setText("排课计划");
            }
        }
        if (holder.getAdapterPosition() != 0) {// 非首项只在排课计划的起始位置显示标题
            // With planPosition 3, row 3 shows the 排课计划 header and rows 1, 2 and 4 onward hide it.
            // Row 0 is handled by the block above.
            if (holder.getAdapterPosition() == planPosition) {
                Logcat.e("显示排课计划---------------------");
                tv_head_title.setText("排课计划");
                tv_head_title.setVisibility(View.VISIBLE);
            } else {
                tv_head_title.setVisibility(View.GONE);
            }

        }
        if (planPosition > 0) {// 有正在直播的情况下
            // Live rows hide the start time. Plan rows show it. The live badge shows only on
            // live rows.
            if (holder.getAdapterPosition() < planPosition) {
                ivLive.setVisibility(View.VISIBLE);
                tv_child_number.setVisibility(View.GONE);
            } else {
                ivLive.setVisibility(View.GONE);
                tv_child_number.setVisibility(View.VISIBLE);
            }
        } else {// 无正在直播的情况下
            ivLive.setVisibility(View.GONE);
            tv_child_number.setVisibility(View.VISIBLE);
        }

        // The price text is built first and then replaced when the price is zero.
        String price = ColorUtil.getString(R.string.price_unit, item.getPrice());
        // Only the exact strings 0, 0.0 and 0.00 become 免费. The price color below checks the
        // label, so it follows the same test.
        if (item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00")) {
            price = "免费";
        }
        // An is_vip_view value of exactly 1 shows the VIP-free tag. Any other value hides it
        // through setVisible.
        boolean isVip = item.getIs_vip_view() == 1;
        // A type of 13 is labelled 互动直播, and every other type is labelled 直播课. The start time goes
        // through Long.valueOf and is formatted as MM-dd HH:mm after 开课.
        holder.setText(R.id.tv_course_name, item.getTitle())
                .setText(R.id.tv_tutor_name, item.getUsername())
                .setText(R.id.tv_price, "" + price)
                .setText(R.id.tv_type, item.getType() == 13 ? "互动直播" : "直播课")
                .setText(R.id.tv_child_number,
                        "开课" + DateFormatterUtil.getDateByFormat(Long.valueOf(item.getStart_time()), "MM-dd HH:mm")
                )
                .setTextColor(R.id.tv_price, ColorUtil.getColor(price.equals("免费") ? R.color.theme_text_5 : R.color.theme_green_price))
                .setVisible(R.id.tv_vip_free, isVip);

        ImageLoader.of(mContext).loadRoundedPlain(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 4);

        // The animated resource is loaded into iv_live on every row, including rows where the
        // badge is hidden.
        ImageLoader.of(mContext).load(Integer.valueOf(R.drawable.gif_live_recommend), (ImageView) holder.getView(R.id.iv_live));
    }

    /**
     * This stores the index of the first plan row. A value of 0 or less means there are no live
     * rows. Rows bound earlier update only after they are rebound.
     */
    public void setPlanPosition(int planPosition) {
        Logcat.e("==========" + planPosition);
        this.planPosition = planPosition;
    }
}
