/*
 * Shows a bottom-anchored beauty panel whose seek bar and radio buttons edit one BeautyParams
 * instance, loaded from shared preferences when the view is created. Tapping smoothing, whitening
 * or ruddy sets selectedMode and moves the seek bar to that setting's stored level. Each later
 * progress change is written into the matching field and forwarded to the BeautyListener. The
 * three style buttons set style 0, 1 or 2, notify the listener and persist at once, and on dismiss
 * all four values are saved before onDismissed is reported. setBeautyListener must be called
 * before show, because show, onDismiss, dismiss and cancel call the listener directly.
 */
package com.alteria.live.ui.activity.rtc.beauty;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alteria.common.util.ScreenUtil;
import com.alteria.common.player.OrientationUtil;
import com.alteria.live.R;

import vip.devkit.library.Logcat;
import vip.devkit.view.common.bar.ImmersionBar;

public class RTCVideoBeautyDialog extends DialogFragment implements DialogInterface {


    private View rootView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; its unbind
     * throws if called a second time.
     */
    Unbinder unbinder;

    private BeautyListener listener;
    /**
     * Set to the host activity in onCreateView and used as the preferences context for both
     * loading and saving.
     */
    private Context context;

    public void setBeautyListener(BeautyListener listener) {
        this.listener = listener;
    }

    public static RTCVideoBeautyDialog newInstance() {
        RTCVideoBeautyDialog sdf = new RTCVideoBeautyDialog();
        Bundle args = new Bundle();
        sdf.setArguments(args);
        return sdf;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame is drawn; the look comes from the common_dialog theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.common_dialog);
        getArguments();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is created, so its size and position are set
        // here, and again on every restart.
        Window dialogWindow = getDialog().getWindow();

        dialogWindow.setBackgroundDrawableResource(R.color.bg_0);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // When OrientationUtil reports 0 the panel wraps its content; otherwise it takes half the
        // screen height, e.g. a 1920 px tall screen gives 960.
        if (OrientationUtil.getOrientation(getActivity()) == 0) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = ScreenUtil.getScreenHeight(getActivity()) / 2;
        }
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtil.getScreenWidth(getActivity());
        // The panel spans the full screen width at the bottom, and a dimAmount of 0 leaves the
        // content behind it undimmed.
        lp.dimAmount = 0;
        dialogWindow.setAttributes(lp);

        // Touching outside or pressing back closes the dialog, which goes through onDismiss and so
        // saves the values.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_rtc_beauty, container);
        unbinder = ButterKnife.bind(this, rootView);

        // The order matters: context must be set before initBeautyParams reads preferences through
        // it, and binding must come before initSeekBar uses the bound views.
        context = getActivity();

        initBeautyParams();

        initEmpty();

        initSeekBar(rootView);

        return rootView;
    }


//-----------------------------------------美颜---------------------------------------------//
    /* 1:光滑磨皮，2:美白，3:红润 */
    int selectedMode = 0;

    /**
     * Working copy changed by the controls; edits stay in memory until saveBeautyParams writes
     * them.
     */
    com.alteria.live.ui.activity.rtc.beauty.BeautyParams beautyParams;

    /**
     * With nothing stored, the defaults are style 1 and level 50 for each of the three levels.
     */
    private void initBeautyParams() {
        beautyParams = new com.alteria.live.ui.activity.rtc.beauty.BeautyParams(getActivity());
        beautyParams.style = com.alteria.live.ui.activity.rtc.beauty.BeautyParams.getStyle(context);
        beautyParams.beautyLevel = com.alteria.live.ui.activity.rtc.beauty.BeautyParams.getBeautyLevel(context);
        beautyParams.whitenessLevel = com.alteria.live.ui.activity.rtc.beauty.BeautyParams.getWhitenessLevel(context);
        beautyParams.ruddyLevel = com.alteria.live.ui.activity.rtc.beauty.BeautyParams.getRuddyLevel(context);
    }
    @BindView(R.id.sb_bar)
    SeekBar mSbBar;
    @BindView(R.id.beauty_type_1)
    RadioButton mBeautyType1;
    @BindView(R.id.beauty_type_2)
    RadioButton mBeautyType2;
    @BindView(R.id.beauty_type_3)
    RadioButton mBeautyType3;
    @BindView(R.id.rg_beauty_type)
    RadioGroup mRgBeautyType;
    @BindView(R.id.beauty_level)
    RadioButton mBeautyLevel;
    @BindView(R.id.beauty_ruddy)
    RadioButton mBeautyRuddy;
    @BindView(R.id.beauty_type)
    RadioButton mBeautyType;
    @BindView(R.id.beauty_whitening)
    RadioButton mBeautyWhitening;
    @BindView(R.id.beauty_detail_group)
    RadioGroup mBeautyDetailGroup;
    @BindView(R.id.scroll_view)
    HorizontalScrollView mScrollView;


    /**
     * Starts in smoothing mode. The progress is set before the listener is attached, so the loaded
     * value is not echoed back to the BeautyListener.
     */
    private void initSeekBar(View view) {
        selectedMode = 1;
        mSbBar.setProgress(beautyParams.beautyLevel);

        mBeautyLevel.setSelected(true);
        mBeautyLevel.setChecked(true);

        mSbBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                onBeautyValueChanged(progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }


    /**
     * Routes the slider value by selectedMode: 1 smoothing, 2 whitening, 3 ruddy; mode 0 or a
     * missing listener drops it. E.g. mode 2 and value 70 sets whitenessLevel to 70 and calls
     * onWhitenessChanged(70).
     */
    public void onBeautyValueChanged(int value) {
        if (beautyParams != null && listener != null) {
            // 1:光滑磨皮，2:美白，3:红润
            if (selectedMode == 1) {
                beautyParams.beautyLevel = value;
                listener.onBeautyLevelChanged(beautyParams.beautyLevel);
            } else if (selectedMode == 2) {
                beautyParams.whitenessLevel = value;
                listener.onWhitenessChanged(beautyParams.whitenessLevel);
            } else if (selectedMode == 3) {
                beautyParams.ruddyLevel = value;
                listener.onRuddyChanged(beautyParams.ruddyLevel);
            }
        }
    }
//-----------------------------------------美颜---------------------------------------------//


    private ImmersionBar immersionBar;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (immersionBar != null) {
            immersionBar.destroy();
        }
        // Clears the bound view fields and their click listeners; no view may be touched after
        // this.
        unbinder.unbind();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        listener.onShown();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // With a transaction, onShown fires before the show is committed, whereas the
        // FragmentManager overload reports it after.
        listener.onShown();
        return super.show(transaction, tag);
    }

    /**
     * Runs for every way a created dialog closes; the values are saved before the listener hears
     * of it.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        saveBeautyParams(beautyParams);
        listener.onDismissed();
    }

    /**
     * The argument is null if the dialog closes before onCreateView, in which case nothing is
     * written.
     */
    private void saveBeautyParams(BeautyParams beautyParams) {
        if (beautyParams != null) {
            BeautyParams.setStyle(context, beautyParams.style);
            BeautyParams.setBeautyLevel(context, beautyParams.beautyLevel);
            BeautyParams.setWhitenessLevel(context, beautyParams.whitenessLevel);
            BeautyParams.setRuddyLevel(context, beautyParams.ruddyLevel);
            Logcat.w("----------"+beautyParams.toString());
        }
    }


    @Override
    public void dismiss() {
        Logcat.i("---------------------dismiss-------------------");
        // When a dialog exists, super.dismiss leads to onDismiss, which already notifies the
        // listener; only without one is onDismissed reported here, so it fires once.
        boolean hasDialog = getDialog() != null;
        super.dismiss();
        if (!hasDialog) {
            listener.onDismissed();
        }
    }

    /**
     * Only reports onDismissed to the listener; it does not close the dialog or save values.
     */
    @Override
    public void cancel() {
        Logcat.i("---------------------cancel-------------------");
        listener.onDismissed();
    }

    @OnClick({R.id.beauty_level, R.id.beauty_ruddy, R.id.beauty_type, R.id.beauty_type_1, R.id.beauty_type_2, R.id.beauty_type_3, R.id.beauty_whitening})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.beauty_level:   // 磨皮
                mSbBar.setVisibility(View.VISIBLE);
                mRgBeautyType.setVisibility(View.GONE);

                // selectedMode is switched before setProgress, because setProgress can call
                // onProgressChanged; the other order would write this level into the previous
                // mode's field.
                selectedMode = 1;
                mSbBar.setProgress(beautyParams.beautyLevel);
                break;
            case R.id.beauty_ruddy:  // 红润
                mSbBar.setVisibility(View.VISIBLE);
                mRgBeautyType.setVisibility(View.GONE);

                selectedMode = 3;
                mSbBar.setProgress(beautyParams.ruddyLevel);

                break;
            case R.id.beauty_type:  // 美颜
                // Mode 0 makes onBeautyValueChanged ignore the slider while the style choices are
                // shown.
                selectedMode = 0;
                mSbBar.setVisibility(View.GONE);
                mRgBeautyType.setVisibility(View.VISIBLE);
                break;
            case R.id.beauty_type_1:  // 美颜1
                // Buttons 1 to 3 map to styles 0 to 2. The style is saved at once only when a
                // listener is set; otherwise it changes in memory and is saved on dismiss.
                beautyParams.style = 0;
                if (listener != null) {
                    listener.onStyleChanged(beautyParams.style);
                    saveBeautyParams(beautyParams);
                }
                break;
            case R.id.beauty_type_2:  // 美颜2
                beautyParams.style = 1;
                if (listener != null) {
                    listener.onStyleChanged(beautyParams.style);
                    saveBeautyParams(beautyParams);
                }
                break;
            case R.id.beauty_type_3:  // 美颜3
                beautyParams.style = 2;
                if (listener != null) {
                    listener.onStyleChanged(beautyParams.style);
                    saveBeautyParams(beautyParams);
                }
                break;
            case R.id.beauty_whitening:  // 美白
                mSbBar.setVisibility(View.VISIBLE);
                mRgBeautyType.setVisibility(View.GONE);

                selectedMode = 2;
                mSbBar.setProgress(beautyParams.whitenessLevel);
                break;
        }
    }

    private void initEmpty() {

    }

    /**
     * Gets each change as it happens: a level on every slider move in the matching mode, a style
     * on each style tap.
     */
    public interface BeautyListener {
        void onStyleChanged(int style);

        void onBeautyLevelChanged(int beautyLevel);

        void onWhitenessChanged(int whitenessLevel);

        void onRuddyChanged(int ruddyLevel);

        void onShown();

        void onDismissed();
    }


}
