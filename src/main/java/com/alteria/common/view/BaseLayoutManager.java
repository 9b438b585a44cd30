/*
 * FrameLayout that holds one content view and swaps it with lazily inflated loading, empty, error
 * and net-error layouts. Every managed view, the content included, is kept in mLayouts, and each
 * show call hides all of them before making one visible. The manager is attached either by the
 * static wrap methods, which put it into the content view's old slot in its parent, or by XML
 * inflation, where onFinishInflate adopts the first child and starts in the loading state. Clicks
 * on the direct children of a placeholder layout are reported through OnInflateListener.
 */
package com.alteria.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alteria.common.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;

/**
 * 可自定义的布局管理器，可做加载中、空数据、加载错误、网络错误的切换显示
 * 注意：layout只能包含一个子元素
 */
public class BaseLayoutManager extends FrameLayout {

    /**
     * Source-only marker for int parameters that carry one of the state codes below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {}

    /**
     * State codes passed to OnInflateListener.onInflate and initView; NET_ERROR is 5, not 4.
     */
    public static final int EMPTY = 0;
    public static final int RETRY = 1;
    public static final int LOADING = 2;
    public static final int ERROR = 3;
    public static final int NET_ERROR = 5;

    /**
     * Appearance values read in the constructor; images fall back to -1, text colours to
     * 0xFF999999 and text sizes to 16dp.
     */
    int mEmptyImage;
    CharSequence mEmptyText;
    int mErrorImage;
    CharSequence mErrorText;
    CharSequence mRetryText;
    int mTextColor;
    int mTextSize;
    int mButtonTextColor;
    int mButtonTextSize;
    Drawable mButtonBackground;

    /**
     * Placeholder layout resource ids, which the constructor replaces with styled or library
     * defaults; mContentId holds the content view's own view id.
     */
    int mEmptyResId = -1;
    int mLoadingResId = -1;
    int mErrorResId = -1;
    int mNetErrorResId = -1;
    int mContentId = -1;

    /**
     * Managed children, keyed by layout resource id for placeholders and by view id for the
     * content. show and hide iterate this map, so a child missing from it is never hidden.
     */
    Map<Integer, View> mLayouts = new HashMap<>();

    private OnRetryClickListener mRetryClickListener;
    private OnInflateListener mInflateListener;
    LayoutInflater mInflater;

    /**
     * Wraps the first child of the android.R.id.content frame, so the activity's content must
     * already be set; otherwise getChildAt(0) is null and wrap(View) throws.
     */
    public static BaseLayoutManager wrap(Activity activity) {
        return wrap(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * The fragment's view must already be created; a null getView() makes wrap(View) throw.
     */
    public static BaseLayoutManager wrap(Fragment fragment) {
        return wrap(fragment.getView());
    }

    public static BaseLayoutManager wrap(android.app.Fragment fragment) {
        return wrap(fragment.getView());
    }

    /**
     * 把视图用BaseLayoutManager包装起来
     */
    public static BaseLayoutManager wrap(View view) {
        if (view == null) {
            throw new RuntimeException("content view can not be null");
        }
        // The view must already be attached, since the manager takes its place in the parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            throw new RuntimeException("parent view can not be null");
        }
        if (view == null) {
            throw new RuntimeException("parent view can not be null");
        }
        // Layout params and index are read before removal so the manager gets the view's old
        // position and size in the parent; for example, a view at index 2 is replaced by the
        // manager at index 2.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int index = parent.indexOfChild(view);
        parent.removeView(view);
        BaseLayoutManager layout = new BaseLayoutManager(view.getContext());
        parent.addView(layout, index, lp);
        layout.addView(view);
        // Only registers the content; no placeholder is inflated yet, so the content stays visible
        // until a show call.
        layout.setContentView(view);
        return layout;
    }

    /**
     * For XML use, the first child becomes the content, any extra children are removed, and the
     * loading layout is shown at once.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With no child there is no content to register, so no state is shown.
        if (getChildCount() == 0) return;
        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }
        View view = getChildAt(0);
        setContentView(view);
        showLoading();
    }

    public BaseLayoutManager(Context context) {
        // Both shorter constructors pass R.attr.styleBaseLayoutManager so the theme can supply
        // defaults, with R.style.BaseLayoutManager_Style as the final fallback.
        this(context, null, R.attr.styleBaseLayoutManager);
    }

    public BaseLayoutManager(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.styleBaseLayoutManager);
    }

    public BaseLayoutManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);
        //默认的一些样式
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseLayoutManager, defStyleAttr, R.style.BaseLayoutManager_Style);
        mEmptyImage = typedArray.getResourceId(R.styleable.BaseLayoutManager_llEmptyImage, -1);
        mEmptyText = typedArray.getString(R.styleable.BaseLayoutManager_llEmptyText);
        mErrorImage = typedArray.getResourceId(R.styleable.BaseLayoutManager_llErrorImage, -1);
        mErrorText = typedArray.getString(R.styleable.BaseLayoutManager_llErrorText);
        mRetryText = typedArray.getString(R.styleable.BaseLayoutManager_llRetryText);
        mTextColor = typedArray.getColor(R.styleable.BaseLayoutManager_llTextColor, 0xFF999999);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.BaseLayoutManager_llTextSize, dp2px(16));
        mButtonTextColor = typedArray.getColor(R.styleable.BaseLayoutManager_llButtonTextColor, 0xFF999999);
        mButtonTextSize = typedArray.getDimensionPixelSize(R.styleable.BaseLayoutManager_llButtonTextSize, dp2px(16));
        mButtonBackground = typedArray.getDrawable(R.styleable.BaseLayoutManager_llButtonBackground);
        // Each placeholder id falls back to a library base_layout_* layout, so every id names a
        // real layout after construction.
        mEmptyResId = typedArray.getResourceId(R.styleable.BaseLayoutManager_llEmptyResId, R.layout.base_layout_empty);
        mLoadingResId = typedArray.getResourceId(R.styleable.BaseLayoutManager_llLoadingResId, R.layout.base_layout_loading);
        mErrorResId = typedArray.getResourceId(R.styleable.BaseLayoutManager_llErrorResId, R.layout.base_layout_error);
        mNetErrorResId = typedArray.getResourceId(R.styleable.BaseLayoutManager_llNetErrorResId, R.layout.base_layout_net_error);
        // recycle must come after the last attribute read.
        typedArray.recycle();
    }

    int dp2px(float dp) {
        // Multiplies by display density and truncates: 16dp at density 1.5 gives 24px.
        return (int) (getResources().getDisplayMetrics().density * dp);
    }

    private void setContentView(View view) {
        // A content view without an id reports View.NO_ID and is stored under -1.
        mContentId = view.getId();
        mLayouts.put(mContentId, view);
    }

    public BaseLayoutManager setLoading(@LayoutRes int id) {
        // Passing the current id does nothing; otherwise the old view is removed from both the map
        // and the frame, and the new layout is inflated at once but stays hidden.
        if (mLoadingResId != id) {
            remove(mLoadingResId);
            mLoadingResId = id;
            mLayouts.put(mLoadingResId, layout(mLoadingResId));
        }
        return this;
    }

    /**
     * Same replace-and-inflate sequence as setLoading, for the empty layout.
     */
    public BaseLayoutManager setEmpty(@LayoutRes int id) {
        if (mEmptyResId != id) {
            remove(mEmptyResId);
            mEmptyResId = id;
            mLayouts.put(mEmptyResId, layout(mEmptyResId));
        }
        return this;
    }

    /**
     * Same replace-and-inflate sequence as setLoading, for the error layout.
     */
    public BaseLayoutManager setError(@LayoutRes int id) {
        if (mErrorResId != id) {
            remove(mErrorResId);
            mErrorResId = id;
            mLayouts.put(mErrorResId, layout(mErrorResId));
        }
        return this;
    }

    public BaseLayoutManager setNetError(@LayoutRes int id) {
        if (mNetErrorResId != id) {
            remove(mNetErrorResId);
            // The field is updated before layout() runs, so layout() sees the new id as the
            // net-error layout and wires its tv_retry button.
            mNetErrorResId = id;
            mLayouts.put(mNetErrorResId, layout(mNetErrorResId));
        }
        return this;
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
     * Fetches the layout, inflating it if needed, after the hiding pass, so afterwards exactly one
     * managed view is visible.
     */
    private void show(int layoutId) {
        for (View view : mLayouts.values()) {
            view.setVisibility(View.GONE);
        }
        layout(layoutId).setVisibility(View.VISIBLE);
    }

    /**
     * Same hiding pass, then shows the content; this requires a content view registered by wrap or
     * onFinishInflate.
     */
    private void hide() {
        for (View view : mLayouts.values()) {
            view.setVisibility(View.GONE);
        }
        mLayouts.get(mContentId).setVisibility(View.VISIBLE);
    }

    /**
     * Ids that were never inflated are ignored.
     */
    private void remove(int layoutId) {
        if (mLayouts.containsKey(layoutId)) {
            View layoutView = mLayouts.remove(layoutId);
            removeView(layoutView);
        }
    }

    /**
     * Returns the cached view for an id, or inflates it into this frame hidden, so inflation
     * started by a setter does not display it.
     */
    private View layout(int layoutId) {
        View layout;
        if (mLayouts.containsKey(layoutId)) {
            layout = mLayouts.get(layoutId);
        } else {
            // Inflating against this frame without attaching keeps the XML layout params as
            // FrameLayout params; addView then places it after the content in drawing order.
            layout = mInflater.inflate(layoutId, this, false);
            layout.setVisibility(View.GONE);
            addView(layout);
            mLayouts.put(layoutId, layout);
            // Only the net-error layout gets extra wiring: its tv_retry view, which that layout
            // must contain, forwards clicks to OnRetryClickListener; the other branches do
            // nothing.
            if (layoutId == mLoadingResId) {
            } else if (layoutId == mEmptyResId) {
            } else if (layoutId == mErrorResId) {
            } else if (layoutId == mNetErrorResId) {
                layout.findViewById(R.id.tv_retry).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logcat.i("点击了重试");
                        if (mRetryClickListener != null) mRetryClickListener.onRetryClick();
                    }
                });
            }
            // The inflated root must be a ViewGroup. Each direct child, but no deeper descendant,
            // gets a click listener, except tv_retry in the net-error layout, which keeps its
            // retry handler.
            ViewGroup viewGroup = (ViewGroup) layout;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (layoutId == mNetErrorResId && viewGroup.getChildAt(i).getId() == R.id.tv_retry) continue;
                viewGroup.getChildAt(i).setOnClickListener(new OnClickListener() {
                    @Override public void onClick(View v) {
                        // The listener and the id fields are read at click time, so a listener set
                        // after inflation still receives clicks; for example, clicking a child of
                        // the empty layout calls onInflate(EMPTY, child).
                        if (mInflateListener != null) {
                            if (layoutId == mLoadingResId) {
                                mInflateListener.onInflate(LOADING, v);
                            } else if (layoutId == mEmptyResId) {
                                mInflateListener.onInflate(EMPTY, v);
                            } else if (layoutId == mErrorResId) {
                                mInflateListener.onInflate(ERROR, v);
                            } else if (layoutId == mNetErrorResId) {
                                mInflateListener.onInflate(NET_ERROR, v);
                            }
                        }
                    }
                });
            }
        }
        return layout;
    }

    /**
     * 测量一个view
     */
    public static void measureView(View view) {
        // Missing params default to MATCH_PARENT width and WRAP_CONTENT height.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(-1, -2);
        }
        // Against a zero-size parent spec, a positive width becomes EXACTLY, while match or wrap
        // become UNSPECIFIED, so the view reports its content width.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec
                    .UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
    }


    /**
     * 获取一个view的宽度
     */
    public static int getViewWidth(View view) {
        // Returns the width from measureView's specs, not the laid-out width.
        measureView(view);
        return view.getMeasuredWidth();
    }

    /**
     * 获取一个view的高度
     */
    public static int getViewHeight(View view) {
        measureView(view);
        return view.getMeasuredHeight();
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.mRetryClickListener = listener;
    }

    public void setOnInflateListener(OnInflateListener inflateListener) {
        this.mInflateListener = inflateListener;
    }


    public interface OnRetryClickListener {
        void onRetryClick();
    }

    /**
     * In the shown code onInflate is called only from child clicks, with the state code of the
     * layout that was clicked.
     */
    public interface OnInflateListener {
        void onInflate(@ViewType int viewType, View inflated);
    }

    /**
     * 根据数据及类型初始化View
     *
     * @param type 加载框的状态
     */
    public LViewHolder initView(int type) {
        // Wraps the view already in mLayouts without inflating it, so a state not shown or set yet
        // passes null to LViewHolder; RETRY and unknown codes return null.
        LViewHolder viewHolder = null;
        if (type == BaseLayoutManager.LOADING) {
            // 加载中
            viewHolder = new LViewHolder(getContext(), mLayouts.get(mLoadingResId));
        } else if (type == BaseLayoutManager.EMPTY) {
            //显示的空数据
            viewHolder = new LViewHolder(getContext(), mLayouts.get(mEmptyResId));
        } else if (type == BaseLayoutManager.ERROR) {
            viewHolder = new LViewHolder(getContext(), mLayouts.get(mErrorResId));
        } else if (type == BaseLayoutManager.NET_ERROR) {
            viewHolder = new LViewHolder(getContext(), mLayouts.get(mNetErrorResId));
        }
        return viewHolder;
    }
}
