/*
 * Fills each @BindView field of LiveListActivity from the source view by resource id, failing with
 * an exception when an id is absent or the view is of another class. The close button and the name
 * text also get a debounced click listener that calls the activity's onViewClicked. The binding
 * keeps those two views itself so unbind can detach their listeners after nulling the activity's
 * fields. unbind may run once; a second call throws.
 */
package com.alteria.live.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.common.barrage.BarrageContainerView;
import com.alteria.live.R;
import com.alteria.live.view.CircleImageView;
import com.alteria.live.view.HorizontalListView;

public class LiveListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so its being null is the only sign that
     * the bindings are released.
     */
    private LiveListActivity target;

    /**
     * Held apart from mIvClose and mTvName so the listener can still be removed once unbind has
     * nulled those fields.
     */
    private View closeView;
    private View nameView;
    /**
     * Main-thread only, and the activity's layout must already be in source, since every lookup
     * here is required and none is optional.
     */
    @UiThread
    public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
        this.target = target;

        View view;
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", ProgressBar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Found and cast in two steps so the same View serves as the field, the stored closeView
        // and the listener owner.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeView = view;
        // Each anonymous listener captures target, so it keeps the activity reachable until unbind
        // clears it; the debouncing suppresses a second tap before the main thread runs again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
        target.mIvCompere = Utils.findRequiredViewAsType(source, R.id.iv_compere, "field 'mIvCompere'", CircleImageView.class);
        // tv_name gets the same handler even though onViewClicked has no case for it.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
        target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLvRoomMember = Utils.findRequiredViewAsType(source, R.id.lv_room_member, "field 'mLvRoomMember'", HorizontalListView.class);
        target.mRlHeadMember = Utils.findRequiredViewAsType(source, R.id.rl_head_member, "field 'mRlHeadMember'", RelativeLayout.class);
        target.mBarrageView = Utils.findRequiredViewAsType(source, R.id.barrage_view, "field 'mBarrageView'", BarrageContainerView.class);
        target.mLvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", ListView.class);
        target.mIvInputTag = Utils.findRequiredViewAsType(source, R.id.iv_input_tag, "field 'mIvInputTag'", ImageView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        target.mRlLayoutFooter = Utils.findRequiredViewAsType(source, R.id.rl_layout_footer, "field 'mRlLayoutFooter'", RelativeLayout.class);
    }

    /**
     * Clears the activity fields before detaching listeners, using the local copy of target
     * because this.target is already null by then; overriding subclasses must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        LiveListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSurfaceView = null;
        target.mIvImg = null;
        target.mLoadingView = null;
        target.mTvTitle = null;
        target.mIvClose = null;
        target.mRlHead = null;
        target.mIvCompere = null;
        target.mTvName = null;
        target.mLvRoomMember = null;
        target.mRlHeadMember = null;
        target.mBarrageView = null;
        target.mLvList = null;
        target.mIvInputTag = null;
        target.mEtContent = null;
        target.mIvShare = null;
        target.mRlLayoutFooter = null;

        closeView.setOnClickListener(null);
        closeView = null;
        nameView.setOnClickListener(null);
        nameView = null;
    }
}
