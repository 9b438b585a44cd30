/*
 * Builds one management row per lesson in a series course. Each row shows a name, a type line
 * built from the lesson's type and time, a price, on-sale or off-sale text and an optional live
 * badge. BaseQuickAdapter calls convert for each bound row, and convert hands the row to
 * bindAction. Taps on the edit, sale-state, remove and live views pass the row's item to the
 * ManageListener set through setListener; the sale-state and remove taps also pass the row's
 * adapter position. Taps do nothing until a listener is set.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.SeriesCourseManagerBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

import vip.devkit.library.Logcat;

/**
 * 系列直播课   课程管理
 */
public class SeriesCourseManagerAdapter extends BaseQuickAdapter<SeriesCourseManagerBean.ActionListBean, BaseViewHolder> {

    /**
     * Read only when a click fires, so a listener set or replaced after binding still gets clicks
     * from rows already on screen.
     */
    private ManageListener listener;

    public SeriesCourseManagerAdapter(int layoutResId, @Nullable List<SeriesCourseManagerBean.ActionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesCourseManagerBean.ActionListBean item) {
        bindAction(helper, item);
    }

    public void setListener(ManageListener listener) {
        this.listener = listener;
    }


    protected void bindAction(BaseViewHolder holder, final SeriesCourseManagerBean.ActionListBean item) {
        // Type 2 gives a live label followed by start_time in yyyy-MM-dd HH:mm. Type 10 uses
        // interaction_start_time instead. Any type other than 1, 2 or 10 leaves the label empty.
        String contentTxt = "";//根据系列课类型适配 :1:视频  2:直播   10:互动
        if (item.getType() == 1) {
            contentTxt = "视频|" + item.getTime() + "分钟";
            contentTxt = "视频";
        } else if (item.getType() == 2) {
            // Only course_type 2 adds the trial marker; every other course_type gets the plain
            // live label.
            if (item.getCourse_type() == 2) {//系列课课类型 2:试播
                contentTxt = "直播-试播" + "|" + DateFormatterUtil.getDateByFormat(item.getStart_time(), "yyyy-MM-dd HH:mm");
            } else {
                contentTxt = "直播" + "|" + DateFormatterUtil.getDateByFormat(item.getStart_time(), "yyyy-MM-dd HH:mm");
            }
        } else if (item.getType() == 10) {
            contentTxt = "直播互动" + "|" + DateFormatterUtil.getDateByFormat(item.getInteraction_start_time(), "yyyy-MM-dd HH:mm");
        }


        // The badge can show only for type 2 or 10, and then only when live_status is 0, 1 or 3 or
        // status is 1. For example, a type 2 item with live_status 2 and status 0 stays hidden,
        // while the same item with status 1 shows the badge. Type 1 items never show it.
        boolean isVisibleLive = false;//正在直播 状态文字显示  0:直播中  3: 审核中   1:直播结束 2:暂停中
        if (item.getType() == 2 || item.getType() == 10) {
            if (item.getLive_status() == 0 || item.getLive_status() == 1 || item.getLive_status() == 3) {
                isVisibleLive = true;
            }
            if (item.getStatus() == 1) {
                isVisibleLive = true;
            }
        }

        Logcat.i("-------isVisibleLive----" + isVisibleLive + "/" + item.getType() + "/" + item.getStatus() + "/" + item.getLive_status() + "/");
        // An is_sale of 0 shows 上架 and any other value shows 下架. Price text comes from the
        // price_unit string resource filled with the item's price.
        holder.setText(R.id.tv_name, item.getAction_name())//课程名称
                .setText(R.id.tv_type, contentTxt)//课程类型
                .setText(R.id.tv_price, ColorUtil.getString(R.string.price_unit, item.getPrice()))//课程价格
                .setText(R.id.tv_state, item.getIs_sale() == 0 ? "上架" : "下架")//课程上下架  0:上架   1:下架
                .setVisible(R.id.tv_live, isVisibleLive);

        // The cover image is loaded with a corner radius of 4 into iv_img.
        ImageLoader.of(mContext).loadRounded(item.getAction_image(), (ImageView) holder.getView(R.id.iv_img), 4);

        // Listeners are set again on every bind because row views are recycled. Each new handler
        // captures the item being bound now, so a reused view reports its current item.
        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {//编辑
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEditClick(item);
                }
            }
        });

        holder.getView(R.id.tv_state).setOnClickListener(new View.OnClickListener() {//上下架
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read when the click happens, not when the row is bound, so
                    // it reflects inserts and removals made since then. It can be
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    listener.onStateClick(holder.getAdapterPosition(), item);
                }
            }
        });

        holder.getView(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRemoveClick(holder.getAdapterPosition(), item);
                }
            }
        });


        holder.getView(R.id.tv_live).setOnClickListener(new View.OnClickListener() {//正在直播---暂停直播
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLiveClick(item);
                }
            }
        });
    }


    /**
     * Of the four row actions, only the sale-state and remove callbacks receive the adapter
     * position; the edit and live callbacks receive only the item.
     */
    public interface ManageListener {
        void onEditClick(SeriesCourseManagerBean.ActionListBean itemData);

        void onStateClick(int position, SeriesCourseManagerBean.ActionListBean itemData);

        void onRemoveClick(int position, SeriesCourseManagerBean.ActionListBean itemData);

        void onLiveClick(SeriesCourseManagerBean.ActionListBean itemData);
    }

}
