/*
 * Looks up views in an inflated layout by resource id, stores each on a field of MineFragment and
 * sends clicks on twenty of them to the fragment's single onViewClicked(View) handler. The
 * constructor does all lookups and listener wiring in one pass; any view it makes clickable is
 * also kept in one of this object's own fields. unbind() reverses the work: it clears the
 * fragment's fields, then uses the kept references to detach every listener, and it may run only
 * once per instance. The fragment's bound fields are set only between construction and unbind.
 */
package com.alteria.live.ui.fragment;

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

import com.alteria.live.R;
import com.alteria.live.view.CircleImageView;

import vip.devkit.view.common.dtextview.DrawableTextView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills; set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private MineFragment target;

    /**
     * These twenty fields keep each clickable view apart from the fragment's typed field, so
     * unbind can still reach the view to remove its listener after the fragment's field has been
     * nulled.
     */
    private View viewIvImg;
    private View viewTvName;
    private View viewRlAbout;
    private View viewRlTutor;
    private View viewRlVipLayout;
    private View viewRlFeedback;
    private View viewRlShare;
    private View viewRlFollowWx;
    private View viewIvSetting;
    private View viewIvUserMore;
    private View viewTvOpenVip;
    private View viewRlGroupLayout;
    private View viewTvFollow;
    private View viewTvCollect;
    private View viewTvWatch;
    private View viewTvBuy;
    private View viewTvWallet;
    private View viewRlEditUser;
    private View viewRlPaidCourse;
    private View viewRlWorkers;

    /**
     * Must run on the UI thread, as the annotation marks. Each lookup is required: if an id is
     * missing from source, or the found view is not of the requested class, the Butter Knife
     * helper throws. The description string names the field in that error. Because binding stops
     * at the first failure, fields bound before that point stay set.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        // Recorded first so that unbind has the fragment to clear even though every later step
        // only writes through the parameter.
        this.target = target;

        // Reused for every clickable lookup; each found view is copied into its dedicated field
        // before this local is overwritten by the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'mIvImg' and method 'onViewClicked'");
        target.mIvImg = Utils.castView(view, R.id.iv_img, "field 'mIvImg'", CircleImageView.class);
        // Kept here because the listener set next must be removed in unbind, and by then the
        // fragment's own reference is already null.
        viewIvImg = view;
        // Butter Knife's debouncing listener ignores a click that arrives before the main thread
        // has re-enabled clicks after the previous one. That guard is shared by all such
        // listeners, so a rapid second tap on this view or any other bound view is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twenty clickable views call this same method with the clicked view. The
                // handler therefore has to tell them apart from the view it receives, for example
                // by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
        target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        viewTvName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "field 'mRlAbout' and method 'onViewClicked'");
        target.mRlAbout = Utils.castView(view, R.id.rl_about, "field 'mRlAbout'", RelativeLayout.class);
        viewRlAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tutor, "field 'mRlTutor' and method 'onViewClicked'");
        target.mRlTutor = Utils.castView(view, R.id.rl_tutor, "field 'mRlTutor'", RelativeLayout.class);
        viewRlTutor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling use the combined lookup-and-cast helper. No reference to
        // them is kept here, because unbind has no listener to detach from them.
        target.mTvAuthenticationState = Utils.findRequiredViewAsType(source, R.id.tv_authentication_state, "field 'mTvAuthenticationState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_vip_layout, "field 'mRlVipLayout' and method 'onViewClicked'");
        target.mRlVipLayout = Utils.castView(view, R.id.rl_vip_layout, "field 'mRlVipLayout'", RelativeLayout.class);
        viewRlVipLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
        target.mTvVipTips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'mTvVipTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'mRlFeedback' and method 'onViewClicked'");
        target.mRlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'mRlFeedback'", RelativeLayout.class);
        viewRlFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'mRlShare' and method 'onViewClicked'");
        target.mRlShare = Utils.castView(view, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
        viewRlShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name differs from the id name, so searching the fragment for the id's name
        // will not find this field.
        view = Utils.findRequiredView(source, R.id.rl_follow_wx, "field 'mRlFollow' and method 'onViewClicked'");
        target.mRlFollow = Utils.castView(view, R.id.rl_follow_wx, "field 'mRlFollow'", RelativeLayout.class);
        viewRlFollowWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Another display-only view, fetched and cast in one call. Unbind later clears it by
        // nulling the fragment's field alone.
        target.mLlTutorLayout = Utils.findRequiredViewAsType(source, R.id.ll_tutor_layout, "field 'mLlTutorLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
        target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
        viewIvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user_more, "field 'mIvUserMore' and method 'onViewClicked'");
        target.mIvUserMore = Utils.castView(view, R.id.iv_user_more, "field 'mIvUserMore'", ImageView.class);
        viewIvUserMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlUserLayout = Utils.findRequiredViewAsType(source, R.id.rl_user_layout, "field 'mRlUserLayout'", RelativeLayout.class);
        // The cast target decides the required layout type: if the element with this id is not an
        // ImageView, binding fails here.
        target.mIvVipImg = Utils.findRequiredViewAsType(source, R.id.iv_vip_img, "field 'mIvVipImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onViewClicked'");
        target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
        viewTvOpenVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Despite the field's prefix, the cast uses RelativeLayout.class. The layout element must
        // be a RelativeLayout, and the fragment's field must accept one.
        view = Utils.findRequiredView(source, R.id.rl_group_layout, "field 'mTvGroupLayout' and method 'onViewClicked'");
        target.mTvGroupLayout = Utils.castView(view, R.id.rl_group_layout, "field 'mTvGroupLayout'", RelativeLayout.class);
        viewRlGroupLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onViewClicked'");
        // The cast requires the layout element to be the library's DrawableTextView or a subclass
        // of it. A plain TextView with this id would make castView throw.
        target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", DrawableTextView.class);
        viewTvFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect' and method 'onViewClicked'");
        target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", DrawableTextView.class);
        viewTvCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_watch, "field 'mTvWatch' and method 'onViewClicked'");
        target.mTvWatch = Utils.castView(view, R.id.tv_watch, "field 'mTvWatch'", DrawableTextView.class);
        viewTvWatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
        target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", DrawableTextView.class);
        viewTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as the other four counters: look up, cast, keep the view for unbind, then
        // attach the shared click route.
        view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'mTvWallet' and method 'onViewClicked'");
        target.mTvWallet = Utils.castView(view, R.id.tv_wallet, "field 'mTvWallet'", DrawableTextView.class);
        viewTvWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These five views are filled with data by the fragment, not clicked. They are bound as
        // typed fields only.
        target.mIvTutor = Utils.findRequiredViewAsType(source, R.id.iv_tutor, "field 'mIvTutor'", ImageView.class);
        target.mRlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'mRlHeadLayout'", RelativeLayout.class);
        target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
        target.mTvTodayCourse = Utils.findRequiredViewAsType(source, R.id.tv_today_course, "field 'mTvTodayCourse'", TextView.class);
        target.mTvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'mTvProfit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_edit_user, "field 'mRlEditUser' and method 'onViewClicked'");
        target.mRlEditUser = Utils.castView(view, R.id.rl_edit_user, "field 'mRlEditUser'", RelativeLayout.class);
        viewRlEditUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound under a field name that does not match the id, so the link between mLlLayout and
        // ll_content_layout exists only in this line.
        target.mLlLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'mLlLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_paid_course, "field 'mRlPaidCourse' and method 'onViewClicked'");
        target.mRlPaidCourse = Utils.castView(view, R.id.rl_paid_course, "field 'mRlPaidCourse'", RelativeLayout.class);
        viewRlPaidCourse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last clickable binding. Any view added to onViewClicked's handling needs the same three
        // steps as here, plus a matching release in unbind.
        view = Utils.findRequiredView(source, R.id.rl_workers, "field 'mRlWorkers' and method 'onViewClicked'");
        target.mRlWorkers = Utils.castView(view, R.id.rl_workers, "field 'mRlWorkers'", RelativeLayout.class);
        viewRlWorkers = view;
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
        MineFragment target = this.target;
        // On a second call target is already null, so the call fails fast instead of running the
        // view-field steps below, which would throw a NullPointerException on the already-nulled
        // view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work. If a later step throws, the binding still counts as
        // released, and another unbind reports "already cleared".
        this.target = null;

        // Nulling the fragment's references keeps it from holding the old view hierarchy. Any
        // fragment code that reads these fields after unbind sees null and must check for it.
        target.mIvImg = null;
        target.mTvName = null;
        target.mRlAbout = null;
        target.mRlTutor = null;
        target.mTvAuthenticationState = null;
        target.mRlVipLayout = null;
        target.mTvVip = null;
        target.mTvVipTips = null;
        target.mRlFeedback = null;
        target.mRlShare = null;
        target.mRlFollow = null;
        target.mLlTutorLayout = null;
        target.mIvSetting = null;
        target.mIvUserMore = null;
        target.mRlUserLayout = null;
        target.mIvVipImg = null;
        target.mTvOpenVip = null;
        target.mTvGroupLayout = null;
        target.mTvFollow = null;
        target.mTvCollect = null;
        target.mTvWatch = null;
        target.mTvBuy = null;
        target.mTvWallet = null;
        target.mIvTutor = null;
        target.mRlHeadLayout = null;
        target.mTvFans = null;
        target.mTvTodayCourse = null;
        target.mTvProfit = null;
        target.mRlEditUser = null;
        target.mLlLayout = null;
        target.mRlPaidCourse = null;
        // Every field set in the constructor is cleared above, including the display-only ones
        // that have no listener.
        target.mRlWorkers = null;

        // Each listener is an anonymous class that captures target. Removing it through the kept
        // view reference lets the fragment be released even if the views themselves outlive this
        // binding.
        viewIvImg.setOnClickListener(null);
        viewIvImg = null;
        viewTvName.setOnClickListener(null);
        viewTvName = null;
        viewRlAbout.setOnClickListener(null);
        viewRlAbout = null;
        viewRlTutor.setOnClickListener(null);
        viewRlTutor = null;
        viewRlVipLayout.setOnClickListener(null);
        viewRlVipLayout = null;
        viewRlFeedback.setOnClickListener(null);
        viewRlFeedback = null;
        viewRlShare.setOnClickListener(null);
        viewRlShare = null;
        viewRlFollowWx.setOnClickListener(null);
        viewRlFollowWx = null;
        viewIvSetting.setOnClickListener(null);
        viewIvSetting = null;
        viewIvUserMore.setOnClickListener(null);
        viewIvUserMore = null;
        viewTvOpenVip.setOnClickListener(null);
        viewTvOpenVip = null;
        viewRlGroupLayout.setOnClickListener(null);
        viewRlGroupLayout = null;
        viewTvFollow.setOnClickListener(null);
        viewTvFollow = null;
        viewTvCollect.setOnClickListener(null);
        viewTvCollect = null;
        viewTvWatch.setOnClickListener(null);
        viewTvWatch = null;
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
        viewTvWallet.setOnClickListener(null);
        viewTvWallet = null;
        viewRlEditUser.setOnClickListener(null);
        viewRlEditUser = null;
        viewRlPaidCourse.setOnClickListener(null);
        viewRlPaidCourse = null;
        // Final release. After this, every reference this object held is null, and only the
        // "already cleared" check stays active.
        viewRlWorkers.setOnClickListener(null);
        viewRlWorkers = null;
    }
}
