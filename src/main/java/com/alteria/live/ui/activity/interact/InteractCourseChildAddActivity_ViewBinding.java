/*
 * Binds the views of an InteractCourseChildAddActivity layout to that activity's fields, sends
 * clicks on eight of them to its single onViewClicked handler, and undoes both on unbind. The
 * constructor looks up each id under the given source view, checks its type, and stores it into
 * the target. For each clickable view it also keeps its own reference so unbind can later detach
 * that listener. unbind is meant to run once after construction: it clears the target's fields,
 * removes every listener set here, and throws on a second call.
 */
package com.alteria.live.ui.activity.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and release all of its
 * view references with one call.
 */
public class InteractCourseChildAddActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; unbind treats a null value here as
     * proof the bindings were already released.
     */
    private InteractCourseChildAddActivity target;

    /**
     * Each of these holds a view that was given a click listener, kept only so unbind can remove
     * that listener; views bound as fields alone need no such reference.
     */
    private View titleBackView;
    private View titleRightView;
    private View numberTextView;
    private View numberImageView;
    private View descriptionImgView;
    private View submitView;
    private View schedulingView;
    private View addView;

    /**
     * Must run on the main thread because it touches views. Any id missing under source makes
     * findRequiredView throw, and a view of the wrong class makes castView throw, with the quoted
     * description in the message, so the layout and the fields must stay in step.
     */
    @UiThread
    public InteractCourseChildAddActivity_ViewBinding(final InteractCourseChildAddActivity target, View source) {
        this.target = target;

        // One local is reused for every clickable view: it is looked up, cast into the target
        // field, saved in its member, and only then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_title_back, "field 'mLlTitleBack' and method 'onViewClicked'");
        target.mLlTitleBack = Utils.castView(view, R.id.ll_title_back, "field 'mLlTitleBack'", LinearLayout.class);
        titleBackView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still waiting to be re-enabled on the main thread, so a quick double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view shares this one handler, so onViewClicked has to branch on
                // v's id; this listener captures target, which is why unbind detaches it.
                target.onViewClicked(v);
            }
        });
        // Plain fields use findRequiredViewAsType, which finds and casts in one step; the two-step
        // form above is used only where the view also needs a listener.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'mLlTitleRight' and method 'onViewClicked'");
        target.mLlTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'mLlTitleRight'", LinearLayout.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlCommonLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_layout, "field 'mLlCommonLayout'", LinearLayout.class);
        // There is no type check here, so mLine receives whatever view has this id.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mEtTitleTag = Utils.findRequiredViewAsType(source, R.id.et_title_tag, "field 'mEtTitleTag'", TextView.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
        // The number is clickable both as text and as icon; each gets its own listener and member,
        // and both reach the same handler with a different v.
        view = Utils.findRequiredView(source, R.id.tv_number, "field 'mTvNumber' and method 'onViewClicked'");
        target.mTvNumber = Utils.castView(view, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        numberTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_number, "field 'mIvNumber' and method 'onViewClicked'");
        target.mIvNumber = Utils.castView(view, R.id.iv_number, "field 'mIvNumber'", ImageView.class);
        numberImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
        target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvRepeatTag = Utils.findRequiredViewAsType(source, R.id.tv_repeat_tag, "field 'mTvRepeatTag'", TextView.class);
        // The two switches are bound as fields only and get no checked-change listener here, so
        // the activity has to attach its own if it reacts to toggles.
        target.mSwRepeat = Utils.findRequiredViewAsType(source, R.id.sw_repeat, "field 'mSwRepeat'", Switch.class);
        target.mRlRepeatLayout = Utils.findRequiredViewAsType(source, R.id.rl_repeat_layout, "field 'mRlRepeatLayout'", RelativeLayout.class);
        target.mTvFreeRTag = Utils.findRequiredViewAsType(source, R.id.tv_free_r_tag, "field 'mTvFreeRTag'", TextView.class);
        target.mSwFreeR = Utils.findRequiredViewAsType(source, R.id.sw_free_r, "field 'mSwFreeR'", Switch.class);
        target.mRlFreeLayout = Utils.findRequiredViewAsType(source, R.id.rl_free_layout, "field 'mRlFreeLayout'", RelativeLayout.class);
        target.mTvFreeTips = Utils.findRequiredViewAsType(source, R.id.tv_free_tips, "field 'mTvFreeTips'", TextView.class);
        target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'mEtDescribe'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_description_img, "field 'mIvDescriptionImg' and method 'onViewClicked'");
        target.mIvDescriptionImg = Utils.castView(view, R.id.iv_description_img, "field 'mIvDescriptionImg'", ImageView.class);
        descriptionImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scheduling, "field 'mTvScheduling' and method 'onViewClicked'");
        target.mTvScheduling = Utils.castView(view, R.id.tv_scheduling, "field 'mTvScheduling'", TextView.class);
        schedulingView = view;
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
        // Capturing and then clearing this.target before any other work means a second call hits
        // the check and throws instead of running again.
        InteractCourseChildAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its views; code that touches them after unbind
        // then gets a NullPointerException instead of a stale view.
        target.mLlTitleBack = null;
        target.mTvTitle = null;
        target.mTvTitleRight = null;
        target.mLlTitleRight = null;
        target.mLlCommonLayout = null;
        target.mLine = null;
        target.mEtTitleTag = null;
        target.mEtTitle = null;
        target.mTvNumber = null;
        target.mIvNumber = null;
        target.mIvAdd = null;
        target.mTvRepeatTag = null;
        target.mSwRepeat = null;
        target.mRlRepeatLayout = null;
        target.mTvFreeRTag = null;
        target.mSwFreeR = null;
        target.mRlFreeLayout = null;
        target.mTvFreeTips = null;
        target.mEtDescribe = null;
        target.mIvDescriptionImg = null;
        target.mTvSubmit = null;
        target.mTvScheduling = null;

        // Removing each listener breaks the link from view to activity that the anonymous
        // listeners hold through target; the members are nulled afterwards so this binding keeps
        // no views either.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        numberTextView.setOnClickListener(null);
        numberTextView = null;
        numberImageView.setOnClickListener(null);
        numberImageView = null;
        addView.setOnClickListener(null);
        addView = null;
        descriptionImgView.setOnClickListener(null);
        descriptionImgView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        schedulingView.setOnClickListener(null);
        schedulingView = null;
    }
}
