/* Stand-in for vip.devkit.view.common.bar (not served by any registry): ImmersionBar, a chainable builder that applies status/navigation bar colour and system UI flags to an activity window. */
package vip.devkit.view.common.bar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private Activity activity;
    private Window window;

    private int statusBarColor;
    private int navigationBarColor;
    private boolean fitsSystemWindows;
    private int flymeOSStatusBarFontColor;
    private boolean statusBarDarkFont;
    private float statusBarAlpha;
    private boolean keyboardEnable;
    private boolean navigationBarWithKitkatEnable;
    private boolean fullScreen;
    private BarHide barHide;
    private View titleBar;
    private int titleBarPaddingTop = -1;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
        reset();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Works on the window of the activity the fragment is attached to.
     */
    public static ImmersionBar with(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("the fragment is not attached to an activity");
        }
        return new ImmersionBar(fragment.getActivity());
    }

    /**
     * Back to the defaults: black bars, light font, no full screen, bars shown.
     */
    public ImmersionBar reset() {
        statusBarColor = Color.BLACK;
        navigationBarColor = Color.BLACK;
        fitsSystemWindows = false;
        flymeOSStatusBarFontColor = 0;
        statusBarDarkFont = false;
        statusBarAlpha = 0f;
        keyboardEnable = false;
        navigationBarWithKitkatEnable = true;
        fullScreen = false;
        barHide = BarHide.FLAG_SHOW_BAR;
        titleBar = null;
        return this;
    }

    /** Colour of both the status bar and the navigation bar ("#RRGGBB" or "#AARRGGBB"). */
    public ImmersionBar barColor(String color) {
        statusBarColor = Color.parseColor(color);
        navigationBarColor = statusBarColor;
        return this;
    }

    public ImmersionBar statusBarColor(String color) {
        statusBarColor = Color.parseColor(color);
        return this;
    }

    /** Whether the content view keeps clear of the system bars. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Status bar font colour on Flyme OS; kept with the settings (no Flyme window here to apply it to). */
    public ImmersionBar flymeOSStatusBarFontColor(String color) {
        flymeOSStatusBarFontColor = Color.parseColor(color);
        return this;
    }

    /** Dark status bar icons and text (Android 6.0 and up). */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /**
     * Dark status bar font; where the system cannot draw dark icons the bar colour is darkened by
     * statusAlpha instead.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        statusBarDarkFont = isDarkFont;
        statusBarAlpha = statusAlpha;
        return this;
    }

    /** Resize the window for the soft keyboard so inputs stay visible. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** Whether the navigation bar gets its colour too. */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        navigationBarWithKitkatEnable = enable;
        return this;
    }

    /** Lays the content out under the status and navigation bars. */
    public ImmersionBar fullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        return this;
    }

    public ImmersionBar hideBar(BarHide hide) {
        barHide = hide;
        return this;
    }

    /** A view at the top that gets the status bar height added to its top padding. */
    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    /**
     * Applies the settings to the window.
     */
    public void init() {
        if (window == null) return;
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int color = statusBarColor;
            if (statusBarDarkFont && Build.VERSION.SDK_INT < 23 && statusBarAlpha > 0f) {
                color = blend(statusBarColor, Color.BLACK, statusBarAlpha);
            }
            window.setStatusBarColor(titleBar != null ? Color.TRANSPARENT : color);
            if (navigationBarWithKitkatEnable) {
                window.setNavigationBarColor(navigationBarColor);
            }
            if (titleBar != null || fullScreen) {
                uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            if (fullScreen) {
                uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
        }
        if (statusBarDarkFont && Build.VERSION.SDK_INT >= 23) {
            uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (barHide == BarHide.FLAG_HIDE_BAR) {
            uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(uiFlags);

        ViewGroup content = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fitsSystemWindows);
            root.requestApplyInsets();
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (titleBar != null) {
            if (titleBarPaddingTop < 0) {
                titleBarPaddingTop = titleBar.getPaddingTop();
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBarPaddingTop + getStatusBarHeight(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }

    /**
     * Drops the references to the window and the views; a destroyed bar no longer applies.
     */
    public void destroy() {
        titleBar = null;
        window = null;
        activity = null;
    }

    private int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static int blend(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        int r = (int) (Color.red(from) * inverse + Color.red(to) * ratio);
        int g = (int) (Color.green(from) * inverse + Color.green(to) * ratio);
        int b = (int) (Color.blue(from) * inverse + Color.blue(to) * ratio);
        return Color.argb(Color.alpha(from), r, g, b);
    }
}
