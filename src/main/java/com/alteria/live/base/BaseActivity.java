/*
 * Gives every screen a shared setup and teardown. onCreate applies the window flags, inflates
 * getLayoutId and binds views. It then builds one request presenter, sets up the status-layout
 * manager and network check, and registers with EventBus and a connectivity receiver. Last it
 * calls the initViews, initData and initListeners hooks in that order. Subclasses steer this
 * through boolean hooks such as isPortraitOnly, isFullScreen, shouldCheckNetwork,
 * isEventBusEnabled and isImmersionEnabled, and onDestroy undoes each registration. The loading
 * dialog, the login prompt and the back-press exit keep their state in instance fields.
 */
package com.alteria.live.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alteria.common.util.KeyboardUtil;
import com.alteria.common.view.BaseQuickLayoutManager;
import com.alteria.common.view.LoadingDialog;
import com.alteria.live.R;
import com.alteria.live.bean.PostResult;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.listener.ResultListener;
import com.alteria.live.presenter.Launcher;
import com.alteria.live.presenter.impl.LauncherImpl;
import com.alteria.live.receiver.NetWorkChangeBroadcastReceiver;
import com.alteria.live.service.ServiceConnectionLogger;
import com.alteria.live.service.UmsAgent;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.util.ThreadUtil;
import com.alteria.live.view.CommonDialog;
import com.alteria.live.view.load.AVLoadingIndicatorView;
import com.alteria.live.view.load.LoadingIndicator;

import de.greenrobot.event.EventBus;

import vip.devkit.library.Logcat;
import vip.devkit.library.NetUtils;
import vip.devkit.view.common.bar.ImmersionBar;

/**
 * Implementing ResultListener lets the activity be handed to its presenter as the listener. The
 * default onSuccess and onFailure do nothing.
 */
public abstract class BaseActivity extends AppCompatActivity implements ResultListener {

    public Launcher presenter;
    // The names under which some screens use the presenter.
    public Launcher httpHelper, HttpHelper, HttpRequest, mHttpRequest, mHttpHelper, httpRequest;
    protected Context mContext;
    protected ImmersionBar immersionBar;
    protected Unbinder unbinder;
    protected BaseQuickLayoutManager layoutManager;
    protected LoadingDialog loadingDialog;
    private ServiceConnectionLogger dataService;
    /**
     * Time in milliseconds of the last back press that did not exit. Starting at 0 makes the first
     * press always count as a fresh one.
     */
    private long lastBackPressTime = 0;

    protected abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // preInit runs before super.onCreate and before any window setup, so a subclass can act
        // before the activity restores its state.
        preInit();
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Window features must be requested before setContentView, so the no-title and full-screen
        // flags come first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        if (isPortraitOnly()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (isFullScreen()) {
            setFullScreenFlag();
        }
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it follows setContentView. onDestroy calls unbind
        // on this same Unbinder.
        unbinder = ButterKnife.bind(this);
        dataService = new ServiceConnectionLogger();

        // Set before initBase and the subclass hooks, since the retry listener reads mContext.
        mContext = this;
        initBase();

        initViews();
        initData();
        initListeners();
    }

    private void initBase() {
        AppInitializer.isDebuggable(this);
        // The returned presenter is ignored here. The call matters because it fills the presenter
        // fields before the subclass hooks run.
        createPresenter();

        // The layout manager is built before checkNetwork, which only switches states when
        // layoutManager is non-null.
        initLayoutManager();
        if (shouldCheckNetwork()) {
            checkNetwork(this);
        }
        if (isImmersionEnabled()) {
            initImmersionBar();
        }
        // The isRegistered check avoids the EventBus error for registering the same subscriber
        // twice.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //监听网络状态变化
        netChangeReceiver = new NetWorkChangeBroadcastReceiver();
        // The receiver is kept in netChangeReceiver so onDestroy can unregister it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netChangeReceiver, filter);
    }

    protected Launcher createPresenter() {

        // One LauncherImpl is shared by every alias field and takes this activity as both context
        // and listener. An override that returns another object without assigning presenter means
        // onDestroy skips the detach call.
        return presenter = httpHelper = HttpHelper = HttpRequest = mHttpRequest = mHttpHelper = httpRequest = new LauncherImpl(this, this);
    }

    protected abstract void initData();

    /**
     * A non-null view here makes initLayoutManager attach its status layouts to that view instead
     * of the whole activity. It takes precedence over getCustomLayoutManager.
     */
    protected View getStateTargetView() {
        return null;
    }

    protected abstract void initListeners();

    protected boolean isPortraitOnly() {
        return true;
    }

    protected BaseQuickLayoutManager getCustomLayoutManager() {
        return null;
    }

    protected boolean isEventBusEnabled() {
        return true;
    }

    protected boolean isImmersionEnabled() {
        return true;
    }

    public boolean isFullScreen() {
        return false;
    }

    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.barColor("#FFFFFF");
        immersionBar.fitsSystemWindows(true);
        immersionBar.flymeOSStatusBarFontColor("#333333");
        immersionBar.statusBarDarkFont(true);
        immersionBar.keyboardEnable(true);
        immersionBar.init();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Tries android.R.id.content first, then the last child of the decor view. Only if neither is
     * a FrameLayout does it add a new full-size FrameLayout to the decor view.
     */
    protected FrameLayout getContentFrame() {
        View back = findViewById(android.R.id.content);
        if (back != null && back instanceof FrameLayout) {
            return (FrameLayout) back;
        }

        ViewGroup decorGroup = (ViewGroup) getWindow().getDecorView();
        back = decorGroup.getChildAt(decorGroup.getChildCount() - 1);

        if (back != null && back instanceof FrameLayout) {
            return (FrameLayout) back;
        }

        FrameLayout contentBack = new FrameLayout(this);
        int h = getActionBar().getHeight();
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        decorGroup.addView(contentBack, lp);
        return contentBack;
    }

    protected abstract int getLayoutId();

    protected void openActivity(Class<?> target) {
        Intent intent = new Intent(this, target);
        startActivity(intent);
    }

    protected void openActivityWithBundle(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(this, target);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void openActivityForResultWithBundle(Class<?> target, int tag, Bundle bundle) {
        Intent intent = new Intent(this, target);
        intent.putExtras(bundle);
        startActivityForResult(intent, tag);
    }

    protected void openActivityForResult(Class<?> target, int tag) {
        Intent intent = new Intent(this, target);
        startActivityForResult(intent, tag);
    }

    protected void setFullScreenFlag() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Switches between the network-error and content states on each call. Without a layout manager
     * it only logs.
     */
    protected void checkNetwork(Context context) {
        Logcat.i("NetStatus:" + NetUtils.isNetworkAvailable(context));
        if (layoutManager != null) {
            if (!NetUtils.isNetworkAvailable(context)) {
                layoutManager.showNetError();
            } else {
                layoutManager.showContent();
            }
        }
    }

    /**
     * Precedence runs target view, then getCustomLayoutManager, then the activity-wide default. A
     * subclass that returns both a custom manager and a target view gets the target-view manager.
     */
    protected void initLayoutManager() {
        layoutManager = getCustomLayoutManager();
        if (layoutManager == null) {
            layoutManager = BaseQuickLayoutManager.forActivity(this);
        }
        if (getStateTargetView() != null) {
            layoutManager = BaseQuickLayoutManager.forView(getStateTargetView());
        }
        layoutManager.setNetErrorLayout(R.layout.base_net_error);
        layoutManager.setErrorLayout(R.layout.base_error);
        layoutManager.setEmptyLayout(R.layout.base_empty);
        layoutManager.setLoadingLayout(R.layout.base_loading);
        // The LOADING status layout must contain R.id.av_load, or this line fails.
        AVLoadingIndicatorView indicatorView = (AVLoadingIndicatorView) layoutManager.getStatusLayout(BaseQuickLayoutManager.LOADING).findView(R.id.av_load);
        indicatorView.setIndicator(new LoadingIndicator());
        indicatorView.show();
        // Content is shown first. The loading, empty and error layouts appear only when a caller
        // switches to them.
        layoutManager.showContent();
        layoutManager.setOnInflateListener(new BaseQuickLayoutManager.OnInflateListener() {
            @Override
            public void onClick(int status, View v) {
                // Only the retry view in a status layout reacts; other clicks are ignored.
                if (v.getId() == R.id.tv_retry) {
                    if (NetUtils.isConnected(mContext)) {
                        // With a connection the view and data setup runs again, so initViews and
                        // initData must tolerate repeated calls.
                        initViews();
                        initData();
                    } else {
                        CommonDialog.with(mContext).setTitleAndMessage("设置网络", "是否去设置网络").setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClick(int pos, Dialog neutralDialog, View inflatedView) {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                                neutralDialog.dismiss();
                            }
                        }).build().showDialog();
                    }
                    // Runs after either branch, so the state is refreshed even before the user
                    // changes any setting.
                    checkNetwork(getApplicationContext());
                }
            }
        });
    }

    public boolean shouldCheckNetwork() {
        return true;
    }

    public void showLoading() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String message) {
        // No dialog is shown once the activity is finishing, since a window on a finishing
        // activity can fail to attach.
        if (!isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, R.style.dialog_loading);
            }
            loadingDialog.show(message);
        }
    }

    public void showLoadingDialogCancelable(String message, boolean cancelable) {
        if (!isFinishing()) {
            // The cancelable flag applies only when the dialog is first created. If
            // showLoadingDialog already built it, the earlier setting stays.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, R.style.dialog_loading, cancelable);
            }
            loadingDialog.show(message);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isDialogShowing()) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * Called by EventBus when a PostResult is posted while this activity is registered. Only the
     * loginTips tag is handled. Its result is shown as the login prompt on the UI thread, unless a
     * prompt is already open.
     */
    public void onEvent(PostResult result) {
        Logcat.e(result.toString());
        if (TextUtils.isEmpty(result.tag))
            return;
        String tag = result.tag;
        if (tag.equals("loginTips")) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!loginTipShowing)
                            showLoginTipDialog((String) result.getResult());
                    }
                });
        }

    }

    /**
     * Set while the login prompt is open, so repeated loginTips events do not stack dialogs. Both
     * handled buttons clear it.
     */
    boolean loginTipShowing;

    private void showLoginTipDialog(String content) {
        loginTipShowing = true;
        new CommonDialog(this).setContent("登录提示", content, false).setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(int pos, Dialog neutralDialog, View inflatedView) {
                // Button 1 only closes the prompt, while button 0 opens LoginActivity first. Any
                // other position leaves the dialog open and the flag set.
                if (pos == 1) {
                    loginTipShowing = false;
                    neutralDialog.dismiss();
                } else if (pos == 0) {
                    openActivity(LoginActivity.class);
                    loginTipShowing = false;
                    neutralDialog.dismiss();
                }
            }
        }).build().showDialog();
    }

    protected NetWorkChangeBroadcastReceiver netChangeReceiver;

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs on every press. A second press within 1500 ms finishes the
        // activity and ends the process. Presses at 10000 and 11200 differ by 1200 and exit;
        // presses at 10000 and 12000 differ by 2000 and only record the new time.
        super.onBackPressed();
        long currentPressTime = System.currentTimeMillis();
        if ((currentPressTime - lastBackPressTime) > 1500) {
            lastBackPressTime = currentPressTime;
        } else {
            finish();
            System.exit(0);
        }
    }

    protected void preInit() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // UmsAgent.start here pairs with UmsAgent.stop in onPause.
        UmsAgent.start(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.stop(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden before super.onDestroy, while the window still exists.
        UmsAgent.onPause(this);
        if (KeyboardUtil.isKeyboardShowing(this)) {
            hideSoftKeyboard();
        }
        super.onDestroy();
        // Clears the bound view fields. This requires onCreate to have reached ButterKnife.bind.
        unbinder.unbind();
        if (netChangeReceiver != null) {
            // Pairs with the registration in initBase.
            unregisterReceiver(netChangeReceiver);
        }
        if (isImmersionEnabled() && immersionBar != null)
            immersionBar.destroy();
        // Unregisters only when enabled, which matches the registration condition in initBase.
        if (isEventBusEnabled())
            EventBus.getDefault().unregister(this);
        // Releases this activity from the shared presenter instance.
        if (presenter != null)
            presenter.detach(this);
    }

    @Override
    public void finish() {
        // Hides the keyboard before the activity finishes, while the focused view still has a
        // window.
        hideSoftKeyboard();
        super.finish();
    }

    // 隐藏软键盘
    private void hideSoftKeyboard() {
        // With nothing focused, a new View stands in, so there is still an object to ask for a
        // window token.
        View currentFocus = getCurrentFocus();
        if (currentFocus == null)
            currentFocus = new View(this);
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * The default does nothing, and nothing in this class calls it.
     */
    public void requestData(int eventTag) {

    }

    @Override
    public void onSuccess(int tag, String result) {

    }

    @Override
    public void onFailure(int tag, String errorMessage) {

    }
}
