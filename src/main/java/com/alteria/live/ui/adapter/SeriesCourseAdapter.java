/*
 * Binds the creator's published courses, and the type decides the layout. Type 1 is a series with
 * a section count and a manage button, type 2 a video, and type 3 a live session with a start time
 * and a review/live state badge. Shelve, unshelve and manage taps go to a SeriesActionListener set
 * by the host, while the row content and the swipe menu's sale button are registered as child
 * clicks. Each bound swipe layout is remembered so closeSwipeMenu can close them together.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.bean.SeriesCourseBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.view.SwipeMenuLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * description: 我发布的系列课程
 */
public class SeriesCourseAdapter extends BaseQuickAdapter<SeriesCourseBean, BaseViewHolder> {

    private int position = 0;
    /**
     * Every swipe layout bound so far, all of which closeSwipeMenu acts on.
     */
    private final Set<SwipeMenuLayout> swipeLayouts = new HashSet<>();
    /**
     * Null until setListener is called. Taps before that still refresh the row but report nothing.
     */
    private SeriesActionListener listener;

    public SeriesCourseAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesCourseBean item) {
        bindSeriesCourse(helper, item);
    }


    public void setListener(SeriesActionListener listener) {
        this.listener = listener;
    }


    protected void bindSeriesCourse(BaseViewHolder helper, SeriesCourseBean item) {
        String tag_type = "";
        String live_time_title = "";
        String mine_series_title = "";
        String mine_state_title = "";
        // The series label is the default. Types 2 and 3 overwrite it, so only type 1 shows it.
        tag_type = "系列 I 共" + item.getPitch_number() + "节";
        if (item.getType() == 1) {
            helper.getView(R.id.tv_manage).setVisibility(View.VISIBLE);
        } else if (item.getType() == 2) {
            live_time_title = "";
            helper.getView(R.id.tv_manage).setVisibility(View.GONE);
            tag_type = "视频";
        } else if (item.getType() == 3) {
            helper.getView(R.id.tv_manage).setVisibility(View.GONE);
            tag_type = "直播";
            // The start time is cast to long and formatted as month-day hour:minute after the 直播 |
            // prefix.
            live_time_title = "直播 | " + DateFormatterUtil.getDateByFormat((long) item.getStart_time(), "MM-dd HH:mm");
            View tv_live_tag = helper.getView(R.id.view_tag);
            // applyLiveState changes the badge background as a side effect and returns the text
            // shown in tv_state.
            mine_state_title = applyLiveState(item.getLive_review_status(), item.getLive_status(), tv_live_tag);
        }

        String price = ColorUtil.getString(R.string.price_unit, item.getPrice());
        // Zero is matched only as "0", "0.0" or "0.00". Any other string keeps the price_unit
        // formatting.
        if (item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00")) {
            price = "免费";
        }
        // With no series title, the empty default is still set, which clears text left in a
        // recycled view.
        if (!TextUtils.isEmpty(item.getSeries_title())) {
            mine_series_title = "所属系列:" + item.getSeries_title();
        }

        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_price, price)
                .setText(R.id.tv_child_number, tag_type)
                .setText(R.id.tv_time, live_time_title)
                .setText(R.id.tv_series_name, mine_series_title)
                .setText(R.id.tv_sale_state, item.getIs_sale() == 0 ? "上架" : "下架")
                .setText(R.id.tv_is_sale, item.getIs_sale() == 0 ? "上架" : "下架")
                .setText(R.id.tv_state, mine_state_title)
                .setTextColor(R.id.tv_price, ColorUtil.getColor(price.equals("免费") ? R.color.theme_green : R.color.theme_green_price))
                .setVisible(R.id.tv_sale_state, item.getType() != 1)
                .setVisible(R.id.tv_child_number, item.getType() == 1)
                .setVisible(R.id.ll_state_tag, item.getType() == 3);
        ImageLoader.of(mContext).loadRoundedPlain(item.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 6);
        // The set keeps each layout once however often its holder is rebound, so it grows only
        // with the number of distinct swipe layouts created.
        swipeLayouts.add((SwipeMenuLayout) helper.getView(R.id.swipe_layout));
        //item 点击事件
        helper.addOnClickListener(R.id.rl_layout_content);
        helper.addOnClickListener(R.id.tv_is_sale); // the swipe menu's 上架 / 下架 (AllSeriesFragment)
        //上新下新事件回调
        helper.getView(R.id.tv_sale_state).setOnClickListener(v -> {
            // getLayoutPosition is read at tap time, not bind time, so it reflects where the row
            // sits when clicked.
            notifyItemChanged(helper.getLayoutPosition());
            if (listener != null) {
                if (item.getIs_sale() == 1) {
                    listener.onUnshelve(helper.getLayoutPosition(), item);
                } else {
                    listener.onShelve(helper.getLayoutPosition(), item);
                }
            }
        });
        //管理事件回调
        helper.getView(R.id.tv_manage).setOnClickListener(v -> {
            notifyItemChanged(helper.getLayoutPosition());
            if (listener != null) {
                listener.onManage(item);
            }
        });
    }


    /**
     * Walks every remembered layout, including ones that are off screen, calling computeScroll and
     * then closeMenu on each.
     */
    public void closeSwipeMenu() {
        for (SwipeMenuLayout layout : swipeLayouts) {
            if (layout != null) {
                layout.computeScroll();
                layout.closeMenu();
            }
        }
    }


    /**
     * Review status is checked first, and liveStatus picks the badge only when status is 1. For
     * example, status 1 with liveStatus 1 gives bg_live_state_3 and 直播中, while status 0 gives 审核中
     * whatever liveStatus is. Values outside these return "" and leave the background unchanged.
     */
    public String applyLiveState(int status, int liveStatus, View tv_state) {
        // 0:审核中 1：审核通过 2：审核未通过
        String state = "";
        if (status == 0) {
            tv_state.setBackgroundResource(R.drawable.bg_live_state_1);
            state = "审核中";
        } else if (status == 1) {
            // liveStatus；0:未直播 1:直播中 2:直播结束 3:暂停中 4:过期未直播
            if (liveStatus == 0) {
                tv_state.setBackgroundResource(R.drawable.bg_live_state_0);
                state = "未直播";
            } else if (liveStatus == 1) {
                tv_state.setBackgroundResource(R.drawable.bg_live_state_3);
                state = "直播中";
            } else if (liveStatus == 2) {
                tv_state.setBackgroundResource(R.drawable.bg_live_state_1);
                state = "直播结束";
            } else if (liveStatus == 3) {
                tv_state.setBackgroundResource(R.drawable.bg_live_state_3);
                state = "暂停中";
            } else if (liveStatus == 4) {
                tv_state.setBackgroundResource(R.drawable.bg_live_state_3);
                state = "过期未直播";
            }
        } else if (status == 2) {
            tv_state.setBackgroundResource(R.drawable.bg_live_state_3);
            state = "审核未通过";
        }
        return state;
    }


    /**
     * The sale-state label and the manage button call these methods. The position passed is the
     * row's layout position at the moment of the tap.
     */
    public interface SeriesActionListener {
        void onShelve(int position, SeriesCourseBean bean);

        void onManage( SeriesCourseBean bean);

        void onUnshelve(int position, SeriesCourseBean bean);

    }

}
