/*
 * Lists a tutor's recent live lessons. Each row shows a title, a start time, a status text with a
 * colored tag, a price, a type and a cover image. A section header appears on the first row and on
 * the row at selectedPosition. To move the header, the caller passes a new position to
 * setSelectedPosition and then rebinds the list. applyLiveState sets the tag's background and
 * returns the status text used in the same bind.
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
import com.alteria.live.bean.TutorRecentLiveBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

import vip.devkit.library.Logcat;

/**
 * 导师系列课   近期直播列表
 */
public class SeriesRecentLiveAdapter extends BaseQuickAdapter<TutorRecentLiveBean.RecentLiveBean, BaseViewHolder> {
    public SeriesRecentLiveAdapter(int layoutResId, @Nullable List<TutorRecentLiveBean.RecentLiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TutorRecentLiveBean.RecentLiveBean item) {
        bindItem(helper, item);
    }

    /**
     * The default of -1 matches no row, so with -1 only the first row shows a header.
     */
    int selectedPosition = -1;

    protected void bindItem(BaseViewHolder holder, TutorRecentLiveBean.RecentLiveBean item) {
        TextView headTitle = (TextView) holder.getView(R.id.tv_head_title);
        // On the first row, the header reads 今日开课 when selectedPosition is above 0 and 近3天开课
        // otherwise. For example, with selectedPosition 5, row 0 reads 今日开课 and row 5 reads 近3天开课.
        // With -1 or 0, only row 0 shows a header, and it reads 近3天开课.
        if (holder.getAdapterPosition() == 0) {
            headTitle.setVisibility(View.VISIBLE);
            if (selectedPosition > 0) {
                headTitle.setText("今日开课");
            } else {
                headTitle.setText("近3天开课");
            }
        } else {
            if (holder.getAdapterPosition() == selectedPosition) {
                Logcat.e("显示近3天开课---------------------");
                headTitle.setText("近3天开课");
                headTitle.setVisibility(View.VISIBLE);
            } else {
                // Every other row hides the header explicitly, because a recycled view may still
                // show one from an earlier bind.
                headTitle.setVisibility(View.GONE);
            }
        }

        View viewTag = holder.getView(R.id.view_tag);//状态标签

        // When is_free is 1, the price reads 免费 in theme_text_5; otherwise it reads the price_unit
        // text in theme_text_4. Rows of type 13 are labeled 互动直播 and hide the price.
        holder.setText(R.id.tv_course_name, item.getTitle())//课程名称
                .setText(R.id.tv_time, "开课：" + DateFormatterUtil.getDateByFormat(item.getStart_time(), "MM-dd HH:mm"))//开课时间
                .setText(R.id.tv_state, applyLiveState(item.getLive_status(), viewTag))//直播状态
                .setText(R.id.tv_price, item.getIs_free() == 1 ? "免费" : ColorUtil.getString(R.string.price_unit, item.getPrice()))//价格
                .setText(R.id.tv_type, item.getType() == 13 ? "互动直播" : "直播课")//课程类型
                .setVisible(R.id.tv_price, item.getType() != 13)//互动类型不显示价格
                .setTextColor(R.id.tv_price, ColorUtil.getColor(item.getIs_free() == 1 ? R.color.theme_text_5 : R.color.theme_text_4));//价格文字颜色 0 原价 1 免费

        ImageLoader.of(mContext).loadRoundedPlain(item.getImage_url(), (ImageView) holder.getView(R.id.iv_img), 4);

    }


    /**
     * Only stores the position; rows already on screen keep their old header until they are bound
     * again.
     */
    public void setSelectedPosition(int selectedPosition) {
        Logcat.e("==========" + selectedPosition);
        this.selectedPosition = selectedPosition;
    }

    /**
     * 根据直播状态设置标签背景，返回状态文字
     */
    public String applyLiveState(int status, View view) {
        // Status 0 means live, 1 ended, 2 paused, 3 under review and 4 expired without a
        // broadcast. Statuses 1, 3 and 4 share bg_live_state_3. Any other code returns an empty
        // string and leaves the tag with the background from its previous bind.
        switch (status) {
            case 0:
                view.setBackgroundResource(R.drawable.bg_live_state_0);
                return "正在直播";
            case 1:
                view.setBackgroundResource(R.drawable.bg_live_state_3);
                return "直播结束";
            case 2:
                view.setBackgroundResource(R.drawable.bg_live_state_1);
                return "暂停中";
            case 3:
                view.setBackgroundResource(R.drawable.bg_live_state_3);
                return "审核中";
            case 4:
                view.setBackgroundResource(R.drawable.bg_live_state_3);
                return "过期未直播";
        }
        return "";
    }
}
