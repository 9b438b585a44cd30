/*
 * Base for fragments. onCreateView inflates getLayoutId, and onViewCreated binds the views.
 * onActivityCreated then builds the optional status-layout manager, the immersion bar, the
 * EventBus registration and the presenter, and after that runs initView, onRootViewReady, initData
 * and the network check. Visibility from both setUserVisibleHint and onHiddenChanged goes through
 * dispatchUserVisible. That method turns it into a single onFirstVisible call followed by
 * onVisible and onInvisible callbacks. The view-created, first-visible and user-visible flags are
 * shared across these paths, so a hint that arrives before the view exists is replayed once setup
 * finishes.
 */
package com.alteria.live.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alteria.common.view.BaseQuickLayoutManager;
import com.alteria.common.view.LoadingDialog;
import com.alteria.live.R;
import com.alteria.live.bean.PostResult;
import com.alteria.live.common.AppContext;
import com.alteria.live.listener.ResultListener;
import com.alteria.live.presenter.Launcher;
import com.alteria.live.presenter.impl.LauncherImpl;
import com.alteria.live.util.InputMethodUtil;
import com.alteria.live.view.CommonDialog;
import com.alteria.live.view.load.AVLoadingIndicatorView;
import com.alteria.live.view.load.LoadingIndicator;

import de.greenrobot.event.EventBus;

import vip.devkit.library.Logcat;
import vip.devkit.library.NetUtils;
import vip.devkit.view.common.bar.ImmersionBar;

public abstract class BaseFragment extends Fragment implements ResultListener {

    public Launcher presenter;
    // The names under which some fragments use the presenter.
    public Launcher httpRequester, HttpRequester, courseRequest;
    protected View rootView;
    /**
     * Host activity, set in onAttach. Navigation, dialogs and the presenter all use it, so they
     * need the fragment to be attached.
     */
    public Activity activity;
    /**
     * True while visible on a later visit. It stays false through the first visible dispatch and
     * after hiding.
     */
    protected boolean isLazyLoaded;
    protected BaseQuickLayoutManager layoutManager;
    protected ImmersionBar immersionBar;
    /**
     * Cleared after the first visible dispatch, so onFirstVisible runs at most once per instance.
     */
    protected boolean isFirstVisible = true;
    private Unbinder unbinder;
    /**
     * Gates dispatchUserVisible: any visibility change before onViewCreated is dropped.
     */
    private boolean isViewCreated = false;
    private boolean isHiddenState = true;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both branches store the context as an Activity, so a context that is not an Activity
        // throws ClassCastException.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        } else {
            activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    protected abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the inflated root view passed in here; onDestroy unbinds it.
        unbinder = ButterKnife.bind(this, view);
        isViewCreated = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // The layout manager exists before initView and the network check run. createPresenter
        // runs before initView and initData so they can send requests.
        initLayoutManager();
        if (isImmersionEnabled())
            initImmersionBar();
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        createPresenter();
        initView();
        onRootViewReady(rootView);
        initData();
        checkNetwork(activity);
        isActivityCreated = true;
        // A visible hint that arrived before the view existed is replayed now.
        if (isUserVisible && isFirstVisible) {
            dispatchUserVisible(true);
        }
    }


    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.barColor("#FFFFFF");
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.flymeOSStatusBarFontColor("#333333");
        immersionBar.keyboardEnable(true).navigationBarWithKitkatEnable(false).init();
    }

    protected boolean isImmersionEnabled() {
        return true;
    }

    protected boolean isEventBusEnabled() {
        return true;
    }

    protected Launcher createPresenter() {
        // Takes the host activity as context and this fragment as listener, so onAttach must have
        // set activity first.
        return presenter = httpRequester = HttpRequester = courseRequest = new LauncherImpl(activity, this);
    }

    /**
     * Returning false skips initLayoutManager entirely. layoutManager then stays null and
     * checkNetwork does nothing.
     */
    protected boolean isLayoutManagerEnabled() {
        return true;
    }

    protected void initView() {
    }

    protected View getStateTargetView() {
        return null;
    }

    protected void initData() {
    }

    protected void onRootViewReady(View rootView) {

    }

    @Deprecated
    public View getContentView() {
        return rootView;
    }

    /**
     * Fragment 隐藏状态改变时调用
     */
    @Override
    public void onHiddenChanged(boolean hiddenChanged) {
        // Showing counts as visible and hiding as invisible. On show, the immersion bar is
        // initialised again and then rebuilt by initImmersionBar.
        super.onHiddenChanged(hiddenChanged);
        Logcat.e("Fragment Visible:" + hiddenChanged);
        isHiddenState = hiddenChanged;
        dispatchUserVisible(!hiddenChanged);
        if (!hiddenChanged && immersionBar != null) {
            immersionBar.init();
            initImmersionBar();
            Logcat.i("Fragment Visible:" + hiddenChanged);
        }
    }

    /**
     * Fragment 被设置可见或不可见的时候调用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUserHint) {
        super.setUserVisibleHint(isVisibleToUserHint);
        isUserVisible = isVisibleToUserHint;
        // Hints that arrive before the view exists are dropped by dispatchUserVisible;
        // onActivityCreated replays a visible one.
        dispatchUserVisible(getUserVisibleHint());
    }

    private boolean isActivityCreated;
    private boolean isUserVisible;

    public void requestData(int eventTag) {

    }

    /**
     * A hint of true before the view exists is dropped. Once onActivityCreated replays it,
     * onFirstVisible runs. A later hide calls onInvisible, and the next show calls onVisible with
     * isLazyLoaded set to true.
     */
    private void dispatchUserVisible(boolean visible) {
        if (!isViewCreated) {
            return;
        }
        if (visible) {
            if (isFirstVisible) {
                onFirstVisible();
                isFirstVisible = false;
            } else {
                isLazyLoaded = true;
                onVisible();
            }
        } else {
            isLazyLoaded = false;
            onInvisible();
        }
    }

    protected void onFirstVisible() {
    }

    protected void onVisible() {

    }

    protected void onInvisible() {

    }

    @Override
    public void onSuccess(int tag, String result) {

    }

    @Override
    public void onFailure(int tag, String errorMessage) {

    }

    protected void openActivity(Class<?> target) {
        Intent intent = new Intent(activity, target);
        startActivity(intent);
    }

    protected void openActivityWithBundle(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void openActivityForResultWithBundle(Class<?> target, int tag, Bundle bundle) {
        Intent intent = new Intent(activity, target);
        intent.putExtras(bundle);
        startActivityForResult(intent, tag);
    }

    protected void openActivityForResult(Class<?> target, int tag) {
        Intent intent = new Intent(activity, target);
        startActivityForResult(intent, tag);
    }

    /**
     * Unlike the activity version, this only switches to the network-error state and never back to
     * content.
     */
    protected void checkNetwork(Context context) {
        if (layoutManager != null) {
            if (!NetUtils.isNetworkAvailable(context)) {
                layoutManager.showNetError();
            }
        }
    }

    /**
     * A layout manager exists only when getStateTargetView returns a view or a subclass set
     * layoutManager earlier. Otherwise the status layouts are skipped.
     */
    protected void initLayoutManager() {
        if (!isLayoutManagerEnabled())
            return;
        if (getStateTargetView() != null) {
            layoutManager = BaseQuickLayoutManager.forView(getStateTargetView());
        }
        if (layoutManager != null) {
            layoutManager.setEmptyLayout(R.layout.base_empty);
            layoutManager.setErrorLayout(R.layout.base_error);
            layoutManager.setNetErrorLayout(R.layout.base_net_error);
            layoutManager.setLoadingLayout(R.layout.base_loading);
            // The LOADING status layout must contain R.id.av_load.
            AVLoadingIndicatorView indicatorView = (AVLoadingIndicatorView) layoutManager.getStatusLayout(BaseQuickLayoutManager.LOADING).findView(R.id.av_load);
            indicatorView.setIndicator(new LoadingIndicator());
            indicatorView.show();
            layoutManager.showContent();
            layoutManager.setOnInflateListener(new BaseQuickLayoutManager.OnInflateListener() {
                @Override
                public void onClick(int status, View v) {
                    if (v.getId() == R.id.tv_retry) {
                        if (NetUtils.isConnected(activity)) {
                            // Retry reruns initView and onRootViewReady on the root view, but not
                            // initData.
                            initView();
                            onRootViewReady(getContentView());
                        } else {
                            CommonDialog.with(activity).setTitleAndMessage("设置网络", "是否去设置网络").setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClick(int pos, Dialog neutralDialog, View inflatedView) {
                                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                    startActivity(intent);
                                    neutralDialog.dismiss();
                                }
                            }).build().showDialog();
                        }
                        checkNetwork(AppContext.getInstance());
                    }
                }
            });
        }
    }

    public void showLoading() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String message) {
        // activity must already be attached, and no dialog is shown once it is finishing.
        if (!activity.isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity, R.style.dialog_loading);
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
     * EventBus entry point for PostResult while the fragment is registered. The base only logs,
     * and subclasses override it to react.
     */
    public void onEvent(PostResult result) {
        Logcat.e(result.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InputMethodUtil.fixInputMethodLeak(activity);
        // unbinder is set in onViewCreated, so it must have run before this point.
        unbinder.unbind();
        // Marking first visibility as spent keeps a late visible dispatch from calling
        // onFirstVisible after destruction.
        isFirstVisible = false;
        isLazyLoaded = false;
        if (immersionBar != null)
            immersionBar.destroy();
        if (isEventBusEnabled())
            EventBus.getDefault().unregister(this);
    }
}
