/*
 * Connects an AudioDetailsActivity to the views of an inflated layout. The constructor looks up 26
 * views by id, casts each one to the type of the matching activity field and stores it there. Ten
 * of those views also get a click listener that forwards to the activity's onViewClicked. Those
 * ten are kept in this object's own fields because unbind needs them to detach the listeners after
 * it has cleared the activity's fields. The constructor runs once and unbind at most once; a
 * second unbind throws.
 */
package com.alteria.live.ui.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.live.R;
import com.alteria.live.player.AudioPlayer;
import com.alteria.live.view.ScrollViewPager;

import vip.devkit.view.common.dtextview.DrawableTextView;

public class AudioDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null; that null is how a repeated
     * unbind is detected.
     */
    private AudioDetailsActivity target;

    /**
     * Each of these ten fields holds a view that received a click listener; unbind uses them to
     * remove those listeners.
     */
    private View viewTipsBack;
    private View viewTipsShare;
    private View viewBack;
    private View viewPlayer;
    private View viewCollect;
    private View viewLike;
    private View viewSeriesLayout;
    private View viewSeriesBuy;
    private View viewSingleBuy;
    private View viewShare;

    @UiThread
    public AudioDetailsActivity_ViewBinding(AudioDetailsActivity target, View source) {
        this.target = target;

        // One local is reused for every clickable view, so each one must be copied into its own
        // view... field before the next lookup overwrites it.
        View view;
        // Lookup and cast are done in two steps here because the plain View is needed afterwards,
        // both to keep in viewPlayer and to attach the listener.
        view = Utils.findRequiredView(source, R.id.player_view, "field 'mPlayerView' and method 'onViewClicked'");
        target.mPlayerView = Utils.castView(view, R.id.player_view, "field 'mPlayerView'", AudioPlayer.class);
        viewPlayer = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, so a double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the constructor's target parameter, not
                // this.target, so it would keep calling the activity even after unbind; that is
                // why unbind detaches it.
                target.onViewClicked(v);
            }
        });
        // Views with no click handler use the single-step lookup that finds and casts at once.
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'mLlBack' and method 'onViewClicked'");
        target.mLlBack = Utils.castView(view, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'mRlTitleLayout'", RelativeLayout.class);
        target.mLlBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'mLlBottomLayout'", LinearLayout.class);
        target.mLlContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlContentLayout'", LinearLayout.class);
        // The single-buy and series-buy buttons both go to the same onViewClicked, which has to
        // tell them apart by v.getId().
        view = Utils.findRequiredView(source, R.id.tv_single_buy, "field 'mTvSingleBuy' and method 'onViewClicked'");
        target.mTvSingleBuy = Utils.castView(view, R.id.tv_single_buy, "field 'mTvSingleBuy'", TextView.class);
        viewSingleBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_series_buy, "field 'mTvSeriesBuy' and method 'onViewClicked'");
        target.mTvSeriesBuy = Utils.castView(view, R.id.tv_series_buy, "field 'mTvSeriesBuy'", TextView.class);
        viewSeriesBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tips_share, "field 'mIvTipsShare' and method 'onViewClicked'");
        target.mIvTipsShare = Utils.castView(view, R.id.iv_tips_share, "field 'mIvTipsShare'", ImageView.class);
        viewTipsShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tips_back, "field 'mIvTipsBack' and method 'onViewClicked'");
        target.mIvTipsBack = Utils.castView(view, R.id.iv_tips_back, "field 'mIvTipsBack'", ImageView.class);
        viewTipsBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlBuyLayout = Utils.findRequiredViewAsType(source, R.id.rl_buy_layout, "field 'mRlBuyLayout'", RelativeLayout.class);
        target.mTvPlayerError = Utils.findRequiredViewAsType(source, R.id.tv_player_error, "field 'mTvPlayerError'", TextView.class);
        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", RelativeLayout.class);
        target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'mTabView'", SlidingTabLayout.class);
        target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mVpView'", ScrollViewPager.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        // These two fields are cast to DrawableTextView, so the layout must declare that class (or
        // a subclass) for these ids or the cast fails.
        target.mTvChild = Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'mTvChild'", DrawableTextView.class);
        target.mTvWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_watch_number, "field 'mTvWatchNumber'", DrawableTextView.class);
        // Like and collect bind the same way as the buttons above: a typed field plus a listener
        // kept in its own field.
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onViewClicked'");
        target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", DrawableTextView.class);
        viewLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
        target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", DrawableTextView.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvSeriesImg = Utils.findRequiredViewAsType(source, R.id.iv_series_img, "field 'mIvSeriesImg'", ImageView.class);
        target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.tv_series_name, "field 'mTvSeriesName'", TextView.class);
        target.mTvSeriesCount = Utils.findRequiredViewAsType(source, R.id.tv_series_count, "field 'mTvSeriesCount'", TextView.class);
        // The whole series row is clickable, not just its image or text; those children are bound
        // above without listeners.
        view = Utils.findRequiredView(source, R.id.rl_series_layout, "field 'mRlSeriesLayout' and method 'onViewClicked'");
        target.mRlSeriesLayout = Utils.castView(view, R.id.rl_series_layout, "field 'mRlSeriesLayout'", RelativeLayout.class);
        viewSeriesLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local before clearing it, so the rest of the method can still
        // reach the activity.
        AudioDetailsActivity target = this.target;
        // Guards against a double unbind; without it the later null writes would throw a
        // NullPointerException instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all 26 activity fields lets the views be released with the layout and makes
        // stale use show up as a null reference.
        target.mPlayerView = null;
        target.mIvImg = null;
        target.mIvBack = null;
        target.mLlBack = null;
        target.mRlTitleLayout = null;
        target.mLlBottomLayout = null;
        target.mLlContentLayout = null;
        target.mTvSingleBuy = null;
        target.mTvSeriesBuy = null;
        target.mIvTipsShare = null;
        target.mTvShare = null;
        target.mIvTipsBack = null;
        target.mRlBuyLayout = null;
        target.mTvPlayerError = null;
        target.mLayoutTop = null;
        target.mTabView = null;
        target.mVpView = null;
        target.mTvCourseName = null;
        target.mTvChild = null;
        target.mTvWatchNumber = null;
        target.mTvLike = null;
        target.mTvCollect = null;
        target.mIvSeriesImg = null;
        target.mTvSeriesName = null;
        target.mTvSeriesCount = null;
        target.mRlSeriesLayout = null;

        // Each listener is removed before its reference is dropped; otherwise the view would keep
        // its listener, and through it the activity.
        viewPlayer.setOnClickListener(null);
        viewPlayer = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSingleBuy.setOnClickListener(null);
        viewSingleBuy = null;
        viewSeriesBuy.setOnClickListener(null);
        viewSeriesBuy = null;
        viewTipsShare.setOnClickListener(null);
        viewTipsShare = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewTipsBack.setOnClickListener(null);
        viewTipsBack = null;
        viewLike.setOnClickListener(null);
        viewLike = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewSeriesLayout.setOnClickListener(null);
        viewSeriesLayout = null;
    }
}
