/*
 * Shows a bottom-anchored dialog with seek bars for capture volume and target video bitrate, plus
 * switches and radio buttons for mirroring, camera, flash, autofocus, denoise and preview mode.
 * Each control change is applied straight to the AlivcLivePusher given through setPusher and then
 * recorded in a PushConfig built in initViews. While no pusher is set, control changes do nothing.
 * setPusher must be called before the view is created for the controls to be synced from
 * PushConfig. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView, and
 * the LifecycleListener hears onBeautyShow when the dialog is shown and onBeautyDismiss when it is
 * dismissed or cancelled.
 */
package com.alteria.live.pusher;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alivc.live.pusher.AlivcLivePlayStats;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alteria.common.util.ScreenUtil;
import com.alteria.common.player.OrientationUtil;
import com.alteria.live.R;
import com.alteria.live.listener.LifecycleListener;
import com.alteria.live.util.ToastUtil;

import vip.devkit.view.common.bar.ImmersionBar;

/**
 * 布局文件{ dialog_fragment_push_config }
 * 推流设置
 */
public class PushConfigDialog extends DialogFragment implements DialogInterface {


    /**
     * Filled by PushConfigDialog_ViewBinding; null before onCreateView and again after
     * onDestroyView unbinds.
     */
    @BindView(R.id.tv_bitrate)
    TextView mTvBitrate;
    @BindView(R.id.sb_bitrate)
    SeekBar mSbBitrate;
    @BindView(R.id.tv_mic)
    TextView mTvMic;
    @BindView(R.id.sb_mic)
    SeekBar mSbMic;

    @BindView(R.id.sw_mirror_preview)
    Switch mSwMirrorPreview;
    @BindView(R.id.sw_mirror_switch)
    Switch mSwMirrorSwitch;
    @BindView(R.id.sw_camera)
    Switch mSwCamera;
    @BindView(R.id.sw_flash)
    Switch mSwFlash;
    @BindView(R.id.sw_autofocus)
    Switch mSwAutofocus;
    @BindView(R.id.sw_denoise)
    Switch mSwDenoise;
    @BindView(R.id.rb_full)
    RadioButton mRbFull;
    @BindView(R.id.rb_fit)
    RadioButton mRbFit;
    @BindView(R.id.rb_cut)
    RadioButton mRbCut;
    @BindView(R.id.setting_display_mode)
    RadioGroup mSettingDisplayMode;
    /**
     * Returned by ButterKnife.bind. Its unbind may run only once, because a second call throws
     * IllegalStateException.
     */
    private Unbinder unbinder;

    /**
     * Created anew in each initViews call and updated right after every change applied to the
     * pusher.
     */
    PushConfig pushSettings;

    //数据回调
    private LifecycleListener configListener;

    public void setPushConfigListener(LifecycleListener listener) {
        configListener = listener;
    }

    //推流对象
    private AlivcLivePusher pusher;



    /**
     * Returns this so the call can be chained. It affects the initial control states only if it is
     * made before onCreateView runs initViews.
     */
    public PushConfigDialog setPusher(AlivcLivePusher pusher) {
        this.pusher = pusher;
        return this;
    }


    private View rootView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogPushBeautyStyle);
        Bundle bundle = this.getArguments();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_push_config, container);
        unbinder = ButterKnife.bind(this, rootView);
        // Runs after ButterKnife.bind, so the bound fields are set before initViews touches them.
        initData();
        initViews(rootView);
        return rootView;
    }

    private void initData() {

    }

    private ImmersionBar immersionBar;

    private void initViews(View view) {
        pushSettings = new PushConfig();

        if (pusher != null) {
            //同步进度
            mSbMic.setProgress(pushSettings.getDefaultVolume());
            // Converts a bitrate back to seek-bar steps, the inverse of the bitrate listener
            // below: 1000 gives (1000 - 200) / 100 = 8. Integer division drops the remainder, so
            // 1050 also gives 8.
            mSbBitrate.setProgress((pushSettings.getTargetVideoBitrate() - 200) / 100);
            //同步控件状态
            mSwMirrorSwitch.setChecked(pushSettings.isPushMirror());
            mSwMirrorPreview.setChecked(pushSettings.isPreviewMirror());
            mSwCamera.setChecked(pushSettings.isFrontCamera());
            mSwFlash.setChecked(pushSettings.isFlash());
            mSwAutofocus.setChecked(pushSettings.isAutoFocus());
            mSwDenoise.setChecked(pushSettings.isAudioDenoise());
            //同步屏幕模式
            if (pushSettings.getDisplayMode() == AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_SCALE_FILL.getPreviewDisplayMode()) {
                mRbFull.setChecked(true);
            } else if (pushSettings.getDisplayMode() == AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT.getPreviewDisplayMode()) {
                mRbFit.setChecked(true);
            } else if (pushSettings.getDisplayMode() == AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL.getPreviewDisplayMode()) {
                mRbCut.setChecked(true);
            }
        }

        // Attached after the sync above, so the initial setProgress calls do not send values back
        // to the pusher. From then on, progress is applied unchanged as the capture volume and
        // stored as the default volume.
        mSbMic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSbMic.setProgress(progress);
                if (pusher != null) {
                    pusher.setCaptureVolume(progress);
                    pushSettings.setDefaultVolume(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mSbBitrate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSbBitrate.setProgress(progress);
                if (pusher != null) {
                    // Each step adds 100 above a floor of 200: progress 0 gives 200, and progress
                    // 8 gives 8 * 100 + 200 = 1000. The same value goes to both the pusher and
                    // PushConfig.
                    pusher.setTargetVideoBitrate(progress * 100 + 200);
                    pushSettings.setTargetVideoBitrate(progress * 100 + 200);
                }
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
     * A Switch has already toggled by the time its click handler runs, so isChecked() returns the
     * new state that each case applies. Every case does nothing while no pusher is set.
     */
    @OnClick({R.id.sw_mirror_preview, R.id.sw_mirror_switch, R.id.sw_camera, R.id.sw_flash, R.id.sw_autofocus, R.id.sw_denoise, R.id.rb_full, R.id.rb_fit, R.id.rb_cut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sw_mirror_preview:
                if (pusher != null) {
                    pusher.setPreviewMirror(mSwMirrorPreview.isChecked());
                    pushSettings.setPreviewMirror(mSwMirrorPreview.isChecked());
                }
                break;
            case R.id.sw_mirror_switch:
                if (pusher != null) {
                    pusher.setPushMirror(mSwMirrorSwitch.isChecked());
                    pushSettings.setPushMirror(mSwMirrorSwitch.isChecked());
                }
                break;
            case R.id.sw_camera:
                if (pusher != null) {
                    // Compares the pusher's status name with the AlivcLivePlayStats values. On a
                    // match, a toast is shown and the return skips both the camera switch and the
                    // setting update.
                    String status = pusher.getCurrentStatus().name();
                    if (status.equals(AlivcLivePlayStats.PAUSED) || status.equals(AlivcLivePlayStats.STOPED)) {
                        ToastUtil.show("暂停中不可切换");
                        return;
                    }
                    // switchCamera takes no argument and just flips the camera; the switch's new
                    // checked state is what gets recorded as the front-camera flag.
                    pusher.switchCamera();
                    pushSettings.setFrontCamera(mSwCamera.isChecked());
                }
                break;
            case R.id.sw_flash:
                if (pusher != null) {
                    pusher.setFlash(mSwFlash.isChecked());
                    pushSettings.setFlash(mSwFlash.isChecked());
                }
                break;
            case R.id.sw_autofocus:
                if (pusher != null) {
                    pusher.setAutoFocus(mSwAutofocus.isChecked());
                    pushSettings.setAutoFocus(mSwAutofocus.isChecked());
                }
                break;
            case R.id.sw_denoise:
                if (pusher != null) {
                    pusher.setAudioDenoise(mSwDenoise.isChecked());
                    pushSettings.setAudioDenoise(mSwDenoise.isChecked());
                }
                break;
            case R.id.rb_full:
                if (pusher != null) {
                    // The pusher takes the enum, while PushConfig stores its int value, which
                    // initViews compares against to pick the checked button.
                    pusher.setPreviewMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_SCALE_FILL);
                    pushSettings.setDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_SCALE_FILL.getPreviewDisplayMode());
                }
                break;
            case R.id.rb_fit:
                if (pusher != null) {
                    pusher.setPreviewMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT);
                    pushSettings.setDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT.getPreviewDisplayMode());
                }
                break;
            case R.id.rb_cut:
                if (pusher != null) {
                    pusher.setPreviewMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL);
                    pushSettings.setDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL.getPreviewDisplayMode());
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs on every start, so it uses the orientation current at that moment.
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.popupwindow_anim_style);
        window.setBackgroundDrawableResource(R.color.bg_0);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        // In landscape the height wraps the content; otherwise it is half the screen height, for
        // example 960 on a screen 1920 pixels tall.
        if(OrientationUtil.getOrientation(getActivity())== ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            //横屏时高度自适应
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }else{
            //竖屏时取屏幕高度一半
            lp.height = ScreenUtil.getScreenHeight(getActivity())/2;
        }


        // Anchored to the bottom at full screen width; a dimAmount of 0 leaves the content behind
        // the dialog undimmed.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtil.getScreenWidth(getActivity());
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);

        getDialog().setCanceledOnTouchOutside(true);//点击边缘可以退出dialog
        getDialog().setCancelable(true);//dialog可取消

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(immersionBar!=null){
            immersionBar.destroy();
        }
        // Clears the bound views and their click listeners; this must run exactly once per bind,
        // matching the single bind in onCreateView.
        unbinder.unbind();
    }

    /**
     * In this overload the listener is notified after super.show has committed the fragment.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        if(configListener!=null) {
            configListener.onBeautyShow();
        }
    }

    /**
     * In this overload the listener is notified before super.show commits the transaction and
     * returns its id.
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        if(configListener!=null) {
            configListener.onBeautyShow();
        }
        return super.show(transaction, tag);
    }

    /**
     * Reached for each dismissal of the dialog, including dismiss() and cancelling by touching
     * outside or pressing back.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(configListener!=null){
            configListener.onBeautyDismiss();
        }
    }

    /**
     * The superclass dismissal leads to onDismiss, which restarts the listener, mirroring the onStop sent in show.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Overrides DialogInterface.cancel only to notify the listener; it does not close the dialog
     * itself.
     */
    @Override
    public void cancel() {
        if(configListener!=null){
            configListener.onBeautyDismiss();
        }
    }


}
