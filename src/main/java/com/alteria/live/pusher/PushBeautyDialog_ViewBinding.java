/*
 * Connects a PushBeautyDialog to its inflated layout. The constructor looks up each required view
 * by id and stores it in the dialog's field. It also gives the seven option buttons a debouncing
 * click listener that forwards to onViewClicked. It keeps its own references to those seven views,
 * so unbind can detach the listeners after the dialog's fields are cleared. The dialog creates it
 * through ButterKnife.bind and releases it through unbind in onDestroyView; unbind works once, and
 * a second call throws IllegalStateException.
 */
package com.alteria.live.pusher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteria.live.R;

/**
 * PushBeautyDialog 的视图绑定
 */
public class PushBeautyDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private PushBeautyDialog target;

    @UiThread
    public PushBeautyDialog_ViewBinding(final PushBeautyDialog target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, and the quoted
        // description names the field in the exception message.
        target.mSbBar = Utils.findRequiredViewAsType(source, R.id.sb_bar, "field 'mSbBar'", SeekBar.class);
        View view;
        // The button is looked up once as a plain View, so the same reference serves the typed
        // field, the click listener and the saved copy that unbind uses.
        view = Utils.findRequiredView(source, R.id.beauty_buffing, "field 'mBeautyBuffing' and method 'onViewClicked'");
        target.mBeautyBuffing = Utils.castView(view, R.id.beauty_buffing, "field 'mBeautyBuffing'", RadioButton.class);
        buffingView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a rapid double tap on an option reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining six buttons follow the same steps: typed field, saved reference, then a
        // listener that forwards to the same onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.beauty_whitening, "field 'mBeautyWhitening' and method 'onViewClicked'");
        target.mBeautyWhitening = Utils.castView(view, R.id.beauty_whitening, "field 'mBeautyWhitening'", RadioButton.class);
        whiteningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.beauty_ruddy, "field 'mBeautyRuddy' and method 'onViewClicked'");
        target.mBeautyRuddy = Utils.castView(view, R.id.beauty_ruddy, "field 'mBeautyRuddy'", RadioButton.class);
        ruddyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.beauty_big_eye, "field 'mBeautyBigEye' and method 'onViewClicked'");
        target.mBeautyBigEye = Utils.castView(view, R.id.beauty_big_eye, "field 'mBeautyBigEye'", RadioButton.class);
        bigEyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.beauty_slim_face, "field 'mBeautySlimFace' and method 'onViewClicked'");
        target.mBeautySlimFace = Utils.castView(view, R.id.beauty_slim_face, "field 'mBeautySlimFace'", RadioButton.class);
        slimFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.beauty_shorten_face, "field 'mBeautyShortenFace' and method 'onViewClicked'");
        target.mBeautyShortenFace = Utils.castView(view, R.id.beauty_shorten_face, "field 'mBeautyShortenFace'", RadioButton.class);
        shortenFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.beauty_cheek_pink, "field 'mBeautyCheekPink' and method 'onViewClicked'");
        target.mBeautyCheekPink = Utils.castView(view, R.id.beauty_cheek_pink, "field 'mBeautyCheekPink'", RadioButton.class);
        cheekPinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two groups and the scroll view get no listener, so unbind only has to null their
        // fields.
        target.mBeautyDetailGroup = Utils.findRequiredViewAsType(source, R.id.beauty_detail_group, "field 'mBeautyDetailGroup'", RadioGroup.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", HorizontalScrollView.class);
        target.mBeautyDefaultGroup = Utils.findRequiredViewAsType(source, R.id.beauty_default_group, "field 'mBeautyDefaultGroup'", RadioGroup.class);
    }

    /**
     * These references are kept apart from the dialog's fields because those fields are nulled
     * before the listeners are removed.
     */
    private View buffingView;
    private View whiteningView;
    private View ruddyView;
    private View bigEyeView;
    private View slimFaceView;
    private View shortenFaceView;
    private View cheekPinkView;

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first makes the check below fail on
        // every later call.
        PushBeautyDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSbBar = null;
        target.mBeautyBuffing = null;
        target.mBeautyWhitening = null;
        target.mBeautyRuddy = null;
        target.mBeautyBigEye = null;
        target.mBeautySlimFace = null;
        target.mBeautyShortenFace = null;
        target.mBeautyCheekPink = null;
        target.mBeautyDetailGroup = null;
        target.mScrollView = null;
        target.mBeautyDefaultGroup = null;

        // Removing each click listener drops the anonymous listener's hold on the dialog, and then
        // the saved view reference is released.
        buffingView.setOnClickListener(null);
        buffingView = null;
        whiteningView.setOnClickListener(null);
        whiteningView = null;
        ruddyView.setOnClickListener(null);
        ruddyView = null;
        bigEyeView.setOnClickListener(null);
        bigEyeView = null;
        slimFaceView.setOnClickListener(null);
        slimFaceView = null;
        shortenFaceView.setOnClickListener(null);
        shortenFaceView = null;
        cheekPinkView.setOnClickListener(null);
        cheekPinkView = null;
    }
}
