/*
 * Puts an existing content view inside a FrameLayout that switches between that content and state
 * screens for loading, empty data, error and network error. wrap places the frame where the view
 * sat in its parent and moves the view inside it. init then inflates one hidden child for each
 * state layout and records every view in mLayouts. The show methods hide every recorded view and
 * then make one visible. The set methods swap one state layout for another, and the static helpers
 * measure a view outside any layout pass.
 */
package vip.devkit.view.common.baselayout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.view.common.R;

/**
 * Empty view status manager
 */
public class BaseLayoutManager extends FrameLayout {

    /**
     * Opaque mid grey in ARGB form, used when the theme gives no text or button text color.
     */
    private final static int DEFAULT_COLOR = 0xff999999;
    View mView;
    static boolean Tag = false;
    /**
     * The wrapped view is the first child of the activity's android.R.id.content frame, so
     * setContentView must have run first.
     */
    public static BaseLayoutManager wrap(Activity activity) {
        Tag = true;
        return wrap(((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0));
    }

    public static BaseLayoutManager wrap(Fragment fragment) {
        Tag = true;
        return wrap(fragment.getView());
    }

    /**
     * The frame takes the view's index and LayoutParams, so siblings and layout rules stay the
     * same. The view is removed before it is added to the frame, because a view can have only one
     * parent. mView is set before init because inflating a state layout reads mView's
     * LayoutParams.
     */
    public static BaseLayoutManager wrap(View view) {
        if (view == null)
            throw new RuntimeException("content view can not be null");
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null)
            throw new RuntimeException("parent view can not be null");
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int index = parent.indexOfChild(view);
        parent.removeView(view);
        BaseLayoutManager baseLayoutManager = new BaseLayoutManager(view.getContext());
        baseLayoutManager.mView = view;
        parent.addView(baseLayoutManager, index, lp);
        baseLayoutManager.addView(view);
        baseLayoutManager.init();
        return baseLayoutManager;
    }

    // attrs
    // 空出图片
    int mEmptyImage;
    // 空出文字
    CharSequence mEmptyText;
    // 空出文字颜色
    int mTextColor;
    // 空出文字尺寸
    int mTextSize;

    // 错误文字
    CharSequence mErrorText;
    // 错误图片
    int mErrorImage;

    // 重试按钮字体
    CharSequence mRetryText;
    // 重试按钮字体颜色
    int mButtonTextColor;
    // 重试按钮字体尺寸
    int mButtonTextSize;
    // 重试按钮背景 selector
    Drawable mButtonBackground;

    // layout resId
    int mEmptyResId = -1;
    int mLoadingResId = -1;
    int mErrorResId = -1;
    int mNetErrorResId = -1;
    // 内容视图
    int mContentId = -1;

    Context mContext;
    LayoutInflater mInflater;

    /**
     * Views keyed by layout resource id, holding the content view and each inflated state view;
     * show and hide walk all of its values.
     */
    Map<Integer, View> mLayouts = new HashMap<>();

    public BaseLayoutManager(Context context) {
        this(context, null, R.attr.styleBaseLayoutManager);
    }

    public BaseLayoutManager(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.styleBaseLayoutManager);
    }

    public BaseLayoutManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Values come from the XML attributes, then the theme attribute passed as defStyle, then
        // BaseLayoutManagerTheme_Style.
        TypedArray ta = context.obtainStyledAttributes(attrs,  R.styleable.BaseLayoutManager, defStyle, R.style.BaseLayoutManagerTheme_Style);
        // Image resources default to -1 when no attribute supplies them.
        mEmptyImage = ta.getResourceId(R.styleable.BaseLayoutManager_llEmptyImage, -1);
        mEmptyText = ta.getString(R.styleable.BaseLayoutManager_llEmptyText);

        mErrorImage = ta.getResourceId(R.styleable.BaseLayoutManager_llErrorImage, -1);
        mErrorText = ta.getString(R.styleable.BaseLayoutManager_llErrorText);

        mRetryText = ta.getString(R.styleable.BaseLayoutManager_llRetryText);
        mTextColor = ta.getColor(R.styleable.BaseLayoutManager_llTextColor, DEFAULT_COLOR);
        // Defaults to 16dp in pixels, for example 32 px at density 2.0.
        mTextSize = ta.getDimensionPixelSize(R.styleable.BaseLayoutManager_llTextSize, dp2px(16f));
        mButtonTextColor = ta.getColor(R.styleable.BaseLayoutManager_llButtonTextColor, DEFAULT_COLOR);
        mButtonTextSize = ta.getDimensionPixelSize(R.styleable.BaseLayoutManager_llButtonTextSize, dp2px(16f));
        mButtonBackground = ta.getDrawable(R.styleable.BaseLayoutManager_llButtonBackground);

        // Each state falls back to the library's common layout when no attribute overrides it.
        mEmptyResId = ta.getResourceId(R.styleable.BaseLayoutManager_llEmptyResId,  R.layout.layout_common_empty);
        mLoadingResId = ta.getResourceId(R.styleable.BaseLayoutManager_llLoadingResId,  R.layout.layout_common_loading);
        mErrorResId = ta.getResourceId(R.styleable.BaseLayoutManager_llErrorResId,  R.layout.layout_common_error);
        mNetErrorResId = ta.getResourceId(R.styleable.BaseLayoutManager_llNetErrorResId,  R.layout.layout_common_net_error);
        // The TypedArray must be recycled after its last read.
        ta.recycle();
    }

    /**
     * Multiplies by the display density and truncates, so 16dp at density 1.5 gives 24 px.
     */
    int dp2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (scale * dpValue);
    }

    /**
     * Nothing happens when the id is unchanged. Otherwise the old loading view leaves both the map
     * and the frame, and the new layout is inflated hidden. This must run after wrap, since
     * inflating needs mView. The next three setters follow the same steps for their own state.
     */
    public BaseLayoutManager setLoading(@LayoutRes int layout) {
        if (mLoadingResId != layout) {
            remove(mLoadingResId);
            mLoadingResId = layout;
            mLayouts.put(mLoadingResId, layout(mLoadingResId));
        }
        return this;
    }

    public BaseLayoutManager setEmpty(@LayoutRes int layout) {
        if (mEmptyResId != layout) {
            remove(mEmptyResId);
            mEmptyResId = layout;
            mLayouts.put(mEmptyResId, layout(mEmptyResId));
        }
        return this;
    }

    public BaseLayoutManager setError(@LayoutRes int layout) {
        if (mErrorResId != layout) {
            remove(mErrorResId);
            mErrorResId = layout;
            mLayouts.put(mErrorResId, layout(mErrorResId));
        }
        return this;
    }

    public BaseLayoutManager setNetError(@LayoutRes int layout) {
        if (mNetErrorResId != layout) {
            remove(mNetErrorResId);
            mNetErrorResId = layout;
            mLayouts.put(mNetErrorResId, layout(mNetErrorResId));
        }
        return this;
    }

    /**
     * Runs once the content view is in mView. Each state layout is inflated and added hidden, so
     * they stack on top of the content and none shows until a show call.
     */
    public void init() {
        mLayouts.put(mContentId, mView);
        mLayouts.put(mEmptyResId, layout(mEmptyResId));
        mLayouts.put(mErrorResId, layout(mErrorResId));
        mLayouts.put(mNetErrorResId, layout(mNetErrorResId));
        mLayouts.put(mLoadingResId, layout(mLoadingResId));
    }

    public void showLoading() {
        show(mLoadingResId);
    }

    public void showEmpty() {
        show(mEmptyResId);
    }

    public void showError() {
        show(mErrorResId);
    }

    public void showNetError() {
        show(mNetErrorResId);
    }

    public void showContent() {
        hide();
    }

    /**
     * Every recorded view is hidden first, so at most one stays visible. An id missing from the
     * map leaves the whole frame blank.
     */
    private void show(int resId) {
        for (View view : mLayouts.values()) view.setVisibility(GONE);
        if (mLayouts.containsKey(resId) ){
            if(resId == mContentId){
                Log.i("-----------------","TGA:1");
                mView.setVisibility(VISIBLE);
            }else{
                Log.i("-----------------","TGA:2");
                mLayouts.get(resId).setVisibility(VISIBLE);
            }
        }
    }
    /**
     * Needs init to have stored the content view under mContentId; otherwise the lookup returns
     * null.
     */
    private void hide() {
        for (View view : mLayouts.values()) view.setVisibility(GONE);
        Log.i("------------","/"+mLayouts.containsKey(mContentId));
        mLayouts.get(mContentId).setVisibility(VISIBLE);
    }

    /**
     * Unknown ids are ignored. A known view is dropped from the map and detached from the frame.
     */
    private void remove(int layout) {
        if (mLayouts.containsKey(layout)) {
            View view = mLayouts.remove(layout);
            removeView(view);
        }
    }

    /**
     * Inflating with this frame as parent yields FrameLayout params, but attachToRoot is false, so
     * addView attaches it explicitly. The view is added last, so it draws above the content.
     */
    private View layout(int layout){
        for (Map.Entry<Integer, View> entry : mLayouts.entrySet()) {
            Log.i("-------map----1------","map-key:"+entry.getKey()+"/"+entry.getValue());
        }
        View view = mInflater.inflate(layout, this, false);
        view.setVisibility(GONE);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(mView.getLayoutParams());
        layoutParams.height = mView.getHeight();
        layoutParams.width = mView.getWidth();

        addView(view);
        if (layout == mLoadingResId) {

        } else if (layout == mEmptyResId) {

        } else if (layout == mErrorResId) {

        } else if (layout == mNetErrorResId) {

        }
        return view;
    }


    /**
     * Measures a view that has not been laid out. Missing params default to MATCH_PARENT width and
     * WRAP_CONTENT height. A positive height such as 200 becomes an EXACTLY 200 spec. WRAP_CONTENT
     * or MATCH_PARENT, which are negative, become UNSPECIFIED, so the view picks its own height.
     */
    public static void measureView(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Spec 0 means UNSPECIFIED with size 0, so the width is exact only when p.width is a fixed
        // pixel size.
        int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int height;
        int tempHeight = p.height;
        if (tempHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(tempHeight, MeasureSpec.EXACTLY);
        } else {
            height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(width, height);
    }

    /**
     * Measures first, so the width is valid even before the view is attached.
     */
    public static int getViewWidth(View view) {
        measureView(view);
        return view.getMeasuredWidth();
    }

    public static int getViewHeight(View view) {
        measureView(view);
        return view.getMeasuredHeight();
    }
}
