/*
 * Shows a bottom-anchored dialog with seven face-adjustment options that share one SeekBar. On
 * view creation it loads the stored values into a BeautyParams. Each radio click sets
 * selectedIndex and moves the bar to that option's value. Moving the bar writes the value into the
 * matching field, forwards the whole BeautyParams to the PusherListener and persists it. Dismissal
 * persists again and reports the close. show, cancel and onDismiss call the listener directly, so
 * setBeautyListener must be called before the dialog is shown.
 */
package com.alteria.live.pusher;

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

import com.alteria.common.player.OrientationUtil;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.listener.PusherListener;

import vip.devkit.library.Logcat;
import vip.devkit.view.common.bar.ImmersionBar;

/**
 * 美颜及美白设置fragment dialog
 */
@SuppressWarnings("ConstantConditions")
public class PushBeautyDialog extends DialogFragment implements DialogInterface {
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views and their click
     * listeners.
     */
    Unbinder unbinder;
    /**
     * Working copy of the seven values: onViewClicked reads it and setBeautyValue writes it, so it
     * must exist before any click, which loadParams in onCreateView ensures.
     */
    BeautyParams beautyParams;
    private View rootView;
    private Context context;
    private ImmersionBar immersionBar;

    @BindView(R.id.sb_bar)
    SeekBar mSbBar;
    @BindView(R.id.beauty_buffing)
    RadioButton mBeautyBuffing;
    @BindView(R.id.beauty_whitening)
    RadioButton mBeautyWhitening;
    @BindView(R.id.beauty_ruddy)
    RadioButton mBeautyRuddy;
    @BindView(R.id.beauty_big_eye)
    RadioButton mBeautyBigEye;
    @BindView(R.id.beauty_slim_face)
    RadioButton mBeautySlimFace;
    @BindView(R.id.beauty_shorten_face)
    RadioButton mBeautyShortenFace;
    @BindView(R.id.beauty_cheek_pink)
    RadioButton mBeautyCheekPink;
    @BindView(R.id.beauty_detail_group)
    RadioGroup mBeautyDetailGroup;
    @BindView(R.id.scroll_view)
    HorizontalScrollView mScrollView;
    @BindView(R.id.beauty_default_group)
    RadioGroup mBeautyDefaultGroup;

    /**
     * Taken from the "beauty_on" argument in onCreate, and true when no argument is given.
     */
    private boolean beautyOn = true;

    private PusherListener beautyListener;

    @Override
    public void onStart() {
        super.onStart();
        // Animation, background and size are set each time the fragment starts.
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.popupwindow_anim_style);
        window.setBackgroundDrawableResource(R.color.bg_0);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        // When OrientationUtil reports 0, the dialog wraps its content; otherwise it takes half
        // the screen height, so a 1920 px screen gives 960.
        if (OrientationUtil.getOrientation(getActivity()) == 0) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            //高度为屏幕的一半
            params.height = (ScreenUtil.getScreenHeight(getActivity())) / 2;
        }
        params.gravity = Gravity.BOTTOM;
        // The window spans the full screen width at the bottom edge, and dimAmount 0 leaves the
        // content behind it undimmed.
        params.width = ScreenUtil.getScreenWidth(getActivity());
        params.dimAmount = 0f;
        window.setAttributes(params);
        //点击外面区域可关闭dialog
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    public void setBeautyListener(PusherListener beautyListener) {
        this.beautyListener = beautyListener;
    }

    /**
     * @param beautyOn 美颜状态
     */
    public static PushBeautyDialog newInstance(boolean beautyOn) {
        // The initial state travels in the fragment arguments, so onCreate can read it back even
        // when the fragment is recreated.
        PushBeautyDialog fragment = new PushBeautyDialog();
        Bundle args = new Bundle();
        args.putBoolean("beauty_on", beautyOn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, and the custom theme supplies the
        // remaining styling.
        setStyle(STYLE_NO_FRAME, R.style.DialogPushBeautyStyle);
        if (getArguments() != null) {
            beautyOn = getArguments().getBoolean("beauty_on", true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here. Binding fills the view fields, context must be set before loadParams
        // reads stored values through it, and initSeekBar needs both the bound SeekBar and the
        // loaded values.
        rootView = inflater.inflate(R.layout.dialog_fragment_push_beauty, container);
        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();
        loadParams();
        setupViews();
        initSeekBar(rootView);

        return rootView;
    }

    private void loadParams() {
        // Each value is read from storage into a fresh object, so the dialog always opens with the
        // last saved settings.
        beautyParams = new BeautyParams(getActivity());
        beautyParams.buffing = BeautyParams.getBuffing(context);
        beautyParams.white = BeautyParams.getWhite(context);
        beautyParams.ruddy = BeautyParams.getRuddy(context);
        beautyParams.bigEye = BeautyParams.getBigEye(context);
        beautyParams.slimFace = BeautyParams.getSlimFace(context);
        beautyParams.shortenFace = BeautyParams.getShortenFace(context);
        beautyParams.cheekPink = BeautyParams.getCheekPink(context);
    }

    private void initSeekBar(View view) {
        // The progress is set before the listener is attached, so this initial value does not
        // trigger setBeautyValue. Buffing is checked to match selectedIndex 0.
        mSbBar.setProgress(BeautyParams.getBuffing(context));
        mBeautyBuffing.setChecked(true);
        mSbBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Fires for user drags and also for the setProgress calls in onViewClicked,
                // whenever the value actually changes.
                setBeautyValue(i);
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
     * selectedIndex picks the field: 0 buffing, 1 white, 2 ruddy, 3 bigEye, 4 slimFace, 5
     * shortenFace, 6 cheekPink; any other index changes nothing. For example, with index 2 and
     * progress 40, ruddy becomes 40 and then the listener receives the whole object.
     */
    public void setBeautyValue(int i) {
        if (beautyParams != null) {
            if (selectedIndex == 0) {
                this.beautyParams.buffing = i;
            } else if (selectedIndex == 1) {
                this.beautyParams.white = i;
            } else if (selectedIndex == 2) {
                this.beautyParams.ruddy = i;
            } else if (selectedIndex == 3) {
                this.beautyParams.bigEye = i;
            } else if (selectedIndex == 4) {
                this.beautyParams.slimFace = i;
            } else if (selectedIndex == 5) {
                this.beautyParams.shortenFace = i;
            } else if (selectedIndex == 6) {
                this.beautyParams.cheekPink = i;
            }
        }
        // Values are pushed and saved only while a listener is attached; without one, the change
        // stays in memory until onDismiss saves it.
        if (beautyListener != null) {
            beautyListener.onPusherChanged(beautyParams);
            saveParams(beautyParams);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        // Clears the bound view fields and click listeners; a second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }

    private void setupViews() {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // This overload calls onBeautyShow after showing, while the transaction overload calls it
        // before.
        beautyListener.onBeautyShow();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        beautyListener.onBeautyShow();
        return super.show(transaction, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Saving before notifying means the listener sees values that are already stored.
        super.onDismiss(dialog);
        //关闭时保存
        saveParams(beautyParams);
        beautyListener.onBeautyDismiss();
    }

    /**
     * A null argument is ignored; otherwise all seven values are written through the static
     * setters, replacing what was stored.
     */
    private void saveParams(BeautyParams beautyParams) {
        if (beautyParams != null) {
            BeautyParams.setBuffing(context, beautyParams.buffing);
            BeautyParams.setWhite(context, beautyParams.white);
            BeautyParams.setRuddy(context, beautyParams.ruddy);
            BeautyParams.setBigEye(context, beautyParams.bigEye);
            BeautyParams.setSlimFace(context, beautyParams.slimFace);
            BeautyParams.setShortenFace(context, beautyParams.shortenFace);
            BeautyParams.setCheekPink(context, beautyParams.cheekPink);
            Logcat.w("----------" + beautyParams.toString());
        }
    }

    @Override
    public void dismiss() {
        Logcat.i("---------------------dismiss-------------------");
        super.dismiss();
    }

    /**
     * Only logs and notifies the listener; it does not itself dismiss the dialog.
     */
    @Override
    public void cancel() {
        Logcat.i("---------------------cancel-------------------");
        beautyListener.onBeautyDismiss();
    }

    /**
     * Index of the option the SeekBar currently edits, 0 to 6 in the order of the switch below. It
     * starts at 0 to match the buffing button checked in initSeekBar.
     */
    int selectedIndex = 0;

    @OnClick({R.id.beauty_buffing, R.id.beauty_whitening, R.id.beauty_ruddy, R.id.beauty_big_eye, R.id.beauty_slim_face, R.id.beauty_shorten_face, R.id.beauty_cheek_pink})
    public void onViewClicked(View view) {
        // selectedIndex is updated before setProgress, so the resulting onProgressChanged writes
        // the value back into the newly selected field and not the previous one.
        switch (view.getId()) {
            case R.id.beauty_buffing:
                selectedIndex = 0;
                mSbBar.setProgress(beautyParams.buffing);
                break;
            case R.id.beauty_whitening:
                selectedIndex = 1;
                mSbBar.setProgress(beautyParams.white);
                break;
            case R.id.beauty_ruddy:
                selectedIndex = 2;
                mSbBar.setProgress(beautyParams.ruddy);
                break;
            case R.id.beauty_big_eye:
                selectedIndex = 3;
                mSbBar.setProgress(beautyParams.bigEye);
                break;
            case R.id.beauty_slim_face:
                selectedIndex = 4;
                mSbBar.setProgress(beautyParams.slimFace);
                break;
            case R.id.beauty_shorten_face:
                selectedIndex = 5;
                mSbBar.setProgress(beautyParams.shortenFace);
                break;
            case R.id.beauty_cheek_pink:
                selectedIndex = 6;
                mSbBar.setProgress(beautyParams.cheekPink);
                break;
        }
    }
}
