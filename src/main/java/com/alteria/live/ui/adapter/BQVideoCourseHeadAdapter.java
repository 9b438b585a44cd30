/*
 * Binds the header row of a video course detail in a vlayout list from a SeriesVideoDetailBean. It
 * shows the title, view, like and collect counts, an optional series block, and like and collect
 * icons that reflect the current user's flags. Taps on the series block, the collect text and the
 * like text go to an optional OnChildClickListener with the bean; collect and like taps also pass
 * the row position. The bean is never changed here, so the caller must update it and rebind to
 * show a new like or collect state.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.bean.SeriesVideoDetailBean;
import com.alteria.live.ui.adapter.base.BaseQDelegateAdapter;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class BQVideoCourseHeadAdapter extends BaseQDelegateAdapter<SeriesVideoDetailBean> {

    OnChildClickListener childClickListener;

    public void setChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public BQVideoCourseHeadAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<SeriesVideoDetailBean> images, int viewType) {
        super(context, layoutHelper, layoutId, images, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SeriesVideoDetailBean video) {

        final TextView collectView = helper.getView(R.id.tv_collect);
        final TextView likeView = helper.getView(R.id.tv_like);

        // Concatenating with an empty string turns a null title into the text "null" rather than
        // passing null to setText.
        helper.setText(R.id.tv_course_name, video.getTitle() + "")
                .setText(R.id.tv_watch_number, video.getView_number() + "次观看")
                .setText(R.id.tv_like, "点赞" + video.getLike_count())
                .setText(R.id.tv_collect, "收藏" + video.getCollect_count());

        // When series details exist, the block is shown and both section-count texts use its
        // section count. Otherwise the block is hidden and the count text falls back to a single
        // section.
        if (video.getSeries_details() != null) {
            helper.getView(R.id.rl_series_layout).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_series_name, video.getSeries_details().getTitle())
                    .setText(R.id.tv_child, "共" + video.getSeries_details().getSection_count() + "节")
                    .setText(R.id.tv_series_count, "共" + video.getSeries_details().getSection_count() + "节");
            // The rounded image in the series block is loaded from the video's own image URL with
            // a corner radius of 4.
            ImageLoader.of(context).loadRoundedPlain(video.getImage_url(), (ImageView) helper.getView(R.id.iv_series_img), 4);
        } else {
            helper.getView(R.id.rl_series_layout).setVisibility(View.GONE);
            helper.setText(R.id.tv_child, "共1节");
        }

        Drawable collectDrawable;
        // setCompoundDrawables draws a drawable at its bounds, so each icon is given an explicit
        // 24dp square before being attached.
        int w = ScreenUtil.dpToPx(context,24.0F),h = w;
        // A flag of 1 selects the highlighted icon; any other value selects the normal one. The
        // like icon below follows the same rule.
        if (video.getIs_user_collect() == 1) {
            collectDrawable = context.getResources().getDrawable(R.mipmap.xq_ic_shoucang_sel);
            collectDrawable.setBounds(0, 0, w, h);
        } else {
            collectDrawable = context.getResources().getDrawable(R.mipmap.xq_ic_shoucang_nor);
            collectDrawable.setBounds(0, 0, w, h);
        }
        collectView.setCompoundDrawables(collectDrawable, null, null, null);

        Drawable thumbupDrawable;
        if (video.getIs_user_like() == 1) {
            thumbupDrawable = context.getResources().getDrawable(R.mipmap.xq_ic_dianzan_sel);
            thumbupDrawable.setBounds(0, 0, w, h);
        } else {
            thumbupDrawable = context.getResources().getDrawable(R.mipmap.xq_ic_dianzan_nor);
            thumbupDrawable.setBounds(0, 0, w, h);
        }
        likeView.setCompoundDrawables(thumbupDrawable, null, null, null);

        helper.getView(R.id.rl_series_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickListener != null)
                    childClickListener.onSeriesClick(video);
            }
        });

        collectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickListener != null)
                    childClickListener.onCollectClick(helper.getLayoutPosition(), video);
            }
        });

        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickListener != null)
                    childClickListener.onLikeClick(helper.getLayoutPosition(), video);
            }
        });
    }

    public interface OnChildClickListener {
        //查看合集
        void onSeriesClick(SeriesVideoDetailBean video);

        //收藏
        void onCollectClick(int pos, SeriesVideoDetailBean video);

        //点赞
        void onLikeClick(int pos, SeriesVideoDetailBean video);
    }
}
