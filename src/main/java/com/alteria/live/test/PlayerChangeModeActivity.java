/*
 * A test screen that switches between portrait and landscape. Its two buttons request a fixed
 * orientation, and on each resume, configuration change and window focus change it reapplies the
 * window flag, the system bar visibility and the size of the mLlMode box to match the orientation
 * the resources currently report. In portrait the box is 200dp tall and the bars are visible. In
 * landscape the box fills its parent and the bars are hidden in sticky immersive mode. The notch
 * check only chooses a log message.
 */
package com.alteria.live.test;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.util.NotchUtils;

import vip.devkit.library.Logcat;

/**
 * 横竖屏切换
 */
public class PlayerChangeModeActivity extends BaseActivity {

    @BindView(R.id.btn_full)
    Button mBtnFull;
    @BindView(R.id.btn_small)
    Button mBtnSmall;
    @BindView(R.id.ll_mode)
    LinearLayout mLlMode;

    @Override
    protected void preInit() {
        super.preInit();
        // setTheme has an effect only if it runs before the content view is created.
        setTheme(R.style.NoActionTheme);
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_test_player_mode;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.btn_full, R.id.btn_small})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_full:
                //设置横屏
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.btn_small:
                //竖屏
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // updateLayoutForOrientation runs on resume, configuration change and focus change, so the bar flags and the
        // box size keep matching the current orientation, including after the system bars come
        // back.
        updateLayoutForOrientation();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutForOrientation();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updateLayoutForOrientation();
    }

    /**
     * 按当前横竖屏设置全屏标志、系统栏和布局大小
     */
    private void updateLayoutForOrientation() {
        // This is the orientation in effect, not the one requested. A value other than portrait or
        // landscape, such as ORIENTATION_UNDEFINED, matches neither branch and leaves the layout
        // unchanged.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Undoes the window-level fullscreen set in the landscape branch, so the status bar
            // can return.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // SYSTEM_UI_FLAG_VISIBLE is 0, which clears every hide and layout flag applied in
            // landscape.
            mLlMode.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            // The cast holds only while mLlMode's parent is a LinearLayout, and the params object
            // is edited in place.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlMode.getLayoutParams();
            layoutParams.height = ScreenUtil.dpToPx(mContext, 200.0F);
            // FrameLayout's MATCH_PARENT is the same -1 inherited from ViewGroup.LayoutParams, so
            // it is valid on these LinearLayout params.
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Both branches lead to the same layout; only the log line differs.
            if (NotchUtils.hasNotch(this)) {
                Logcat.e("-----------------刘海屏---------");
            } else {
                Logcat.e("-----------------！刘海屏---------");
            }

            // The window flag hides the status bar. The view flags below also hide the navigation
            // bar, and IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
            // The LAYOUT_* flags place content behind the bars, so the box does not resize when
            // they appear.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            //切换横屏时  隐藏导航栏
            mLlMode.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

            // Same cast requirement as in the portrait branch, and here both dimensions become -1.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlMode.getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        }
    }
}
