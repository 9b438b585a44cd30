/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a pull-to-refresh / load-more ViewGroup. */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Holds one content view (the first child that is not a header or footer) and an optional header
 * above it and footer below it. Pulling the content down past the header's height and releasing
 * starts a refresh; pulling it up past the footer's height starts a load-more; autoRefresh() and
 * autoLoadMore() start them from code. The layout stays in that state until finishRefresh() /
 * finishLoadMore() is called, then closes the header or footer again.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int DEFAULT_HEADER_HEIGHT_DP = 60;
    private static final int DEFAULT_FOOTER_HEIGHT_DP = 50;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mRefreshContent;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private RefreshState mState = RefreshState.None;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    /** Set once setEnableLoadMore was called, so setting a listener no longer switches it on. */
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mEnableFooterFollowWhenNoMoreData = false;
    private boolean mEnableScrollContentWhenLoaded = true;
    private boolean mEnableOverScrollDrag = false;
    private boolean mEnableHeaderTranslationContent = true;
    private boolean mEnableFooterTranslationContent = true;
    private boolean mFooterNoMoreData = false;

    private float mDragRate = 0.5f;
    private int mHeaderHeight;
    private int mFooterHeight;
    private int mReboundDuration = 300;

    /** How far the header (positive) or footer (negative) is pulled out, in px. */
    private int mSpinner;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mTouchY;
    private boolean mIsBeingDragged;
    private boolean mDragDown;

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Auto load-more once the content has been scrolled to its end.
                    View scrollable = findScrollableView();
                    if (mEnableAutoLoadMore && scrollable != null
                            && scrollable.canScrollVertically(-1)
                            && !scrollable.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (DEFAULT_HEADER_HEIGHT_DP * density + 0.5f);
        mFooterHeight = (int) (DEFAULT_FOOTER_HEIGHT_DP * density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mRefreshHeader == null && child instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (mRefreshFooter == null && child instanceof RefreshFooter) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mRefreshContent == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
            mRefreshContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mRefreshContent) {
            mRefreshContent = null;
        }
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        if (header != null) {
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
            header.onStateChanged(this, mState, mState);
        }
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        if (footer != null) {
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
            footer.setNoMoreData(mFooterNoMoreData);
            footer.onStateChanged(this, mState, mState);
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        if (mRefreshContent != null && mRefreshContent.getVisibility() != GONE) {
            LayoutParams lp = mRefreshContent.getLayoutParams();
            mRefreshContent.measure(getChildMeasureSpec(widthMeasureSpec, paddingH, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, paddingV, lp.height));
            width = mRefreshContent.getMeasuredWidth();
            height = mRefreshContent.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(Math.max(width + paddingH, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height + paddingV, getSuggestedMinimumHeight()), heightMeasureSpec));

        int innerWidth = Math.max(0, getMeasuredWidth() - paddingH);
        int innerHeight = Math.max(0, getMeasuredHeight() - paddingV);
        if (mRefreshContent != null) {
            // The content always fills the layout.
            mRefreshContent.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        if (mRefreshContent != null) {
            int offset = 0;
            if ((mSpinner > 0 && mEnableHeaderTranslationContent) || (mSpinner < 0 && mEnableFooterTranslationContent)) {
                offset = mSpinner;
            }
            mRefreshContent.layout(left, top + offset, right, bottom + offset);
        }
        // The header hangs above the top edge and the footer below the bottom edge until pulled in.
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().layout(left, top + mSpinner - mHeaderHeight, right, top + mSpinner);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().layout(left, bottom + mSpinner, right, bottom + mSpinner + mFooterHeight);
        }
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        // Through a layout pass (measure, then layout): laying the content out directly here
        // would clear a layout that the content has asked for without doing it (new list rows).
        requestLayout();
        invalidate();
    }

    private void animSpinner(int target, final Runnable onEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == target || mReboundDuration <= 0) {
            moveSpinner(target);
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(mReboundDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!mCanceled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    /**
     * No header or footer is made here when none is set, unlike SmartRefreshLayout, which adds a
     * default header and footer in onAttachedToWindow.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }


    private void notifyStateChanged(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
    }

    public RefreshState getState() {
        return mState;
    }

    private void startRefresh() {
        notifyStateChanged(RefreshState.Refreshing);
        animSpinner(mHeaderHeight, null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            // With no listener the refresh ends at once, unlike SmartRefreshLayout, which then
            // calls finishRefresh after a 3000 ms delay.
            finishRefresh();
        }
    }

    private void startLoadMore() {
        notifyStateChanged(RefreshState.Loading);
        animSpinner(-mFooterHeight, null);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            // With no listener the load-more ends at once, unlike SmartRefreshLayout, which then
            // calls finishLoadMore after a 2000 ms delay.
            finishLoadMore();
        }
    }

    /** Starts a refresh as if the header had been pulled down and released. */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Starts a load-more as if the footer had been pulled up and released. */
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mFooterNoMoreData) {
            return false;
        }
        startLoadMore();
        return true;
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public RefreshLayout finishRefresh(boolean success) {
        if (mState != RefreshState.Refreshing) {
            return this;
        }
        if (success) { // 1.1: a refresh that ends well takes back the footer's "no more data"
            setNoMoreData(false);
        }
        notifyStateChanged(RefreshState.RefreshFinish);
        int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, success) : 0;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.RefreshFinish) {
                    animSpinner(0, new Runnable() {
                        @Override
                        public void run() {
                            notifyStateChanged(RefreshState.None);
                        }
                    });
                }
            }
        }, delay);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public RefreshLayout finishLoadMore(boolean success) {
        if (mState != RefreshState.Loading) {
            return this;
        }
        notifyStateChanged(RefreshState.LoadFinish);
        int delay = mRefreshFooter != null ? mRefreshFooter.onFinish(this, success) : 0;
        final boolean scrollContent = success && mEnableScrollContentWhenLoaded;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.LoadFinish) {
                    return;
                }
                if (mFooterNoMoreData && mEnableFooterFollowWhenNoMoreData) {
                    // The "no more data" footer stays under the content.
                    notifyStateChanged(RefreshState.None);
                    return;
                }
                View scrollable = findScrollableView();
                if (scrollContent && scrollable != null && scrollable.canScrollVertically(1)) {
                    // Show the start of what was just loaded where the footer was.
                    if (scrollable instanceof AbsListView) {
                        ((AbsListView) scrollable).scrollListBy(-mSpinner);
                    } else {
                        scrollable.scrollBy(0, -mSpinner);
                    }
                }
                animSpinner(0, new Runnable() {
                    @Override
                    public void run() {
                        notifyStateChanged(RefreshState.None);
                    }
                });
            }
        }, delay);
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        return finishLoadMore(true);
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        if (!noMoreData && mState == RefreshState.None && mSpinner < 0) {
            animSpinner(0, null);
        }
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (mState == RefreshState.Refreshing) {
            finishRefresh();
        } else if (mState == RefreshState.Loading) {
            finishLoadMore();
        } else if (mState == RefreshState.None && mSpinner != 0) {
            animSpinner(0, null);
        }
        return this;
    }


    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            // Setting a null listener here switches load-more off again, unlike
            // SmartRefreshLayout, where setting a listener can turn load-more on but never off.
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        mEnableFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        mEnableHeaderTranslationContent = enabled;
        return this;
    }

    public RefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        mEnableFooterTranslationContent = enabled;
        return this;
    }

    /** How far the layout moves per px the finger moves. */
    public RefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    /** Header height in dp. */
    public RefreshLayout setHeaderHeight(float heightDp) {
        mHeaderHeight = (int) (heightDp * getResources().getDisplayMetrics().density + 0.5f);
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().getLayoutParams().height = mHeaderHeight;
        }
        requestLayout();
        return this;
    }

    /** Duration (ms) of the animation that opens or closes the header and footer. */
    public RefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }


    /** The content itself when it scrolls, else the first scrolling view inside it. */
    private View findScrollableView() {
        if (mRefreshContent == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(mRefreshContent);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView
                    || view instanceof ScrollingView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return mRefreshContent;
    }

    private boolean canPullDown() {
        View scrollable = findScrollableView();
        return mState == RefreshState.None && scrollable != null
                && (mEnableRefresh || mEnableOverScrollDrag)
                && !scrollable.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View scrollable = findScrollableView();
        if (mState != RefreshState.None || scrollable == null
                || !(mEnableLoadMore || mEnableOverScrollDrag)
                || scrollable.canScrollVertically(1)) {
            return false;
        }
        boolean contentFull = scrollable.canScrollVertically(-1);
        return contentFull || mEnableLoadMoreWhenContentNotFull;
    }

    /** Starts a drag once the finger has moved past the touch slop in a direction that may pull. */
    private boolean checkStartDrag(float y) {
        float dy = y - mTouchY;
        if (dy > mTouchSlop && canPullDown()) {
            mIsBeingDragged = true;
            mDragDown = true;
            mTouchY += mTouchSlop;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mIsBeingDragged = true;
            mDragDown = false;
            mTouchY -= mTouchSlop;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    checkStartDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged && !checkStartDrag(ev.getY())) {
                    return true;
                }
                onDrag(ev.getY() - mTouchY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onRelease();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void onDrag(float dy) {
        // The pull follows the finger in a straight line with no upper limit, unlike
        // SmartRefreshLayout, which slows the pull past the header or footer height toward a
        // maximum. For example, dy 400 px at rate 0.5 gives a spinner of 200 px.
        int spinner = (int) (dy * mDragRate);
        if (mDragDown) {
            spinner = Math.max(0, spinner);
            if (mEnableRefresh) {
                notifyStateChanged(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            }
        } else {
            spinner = Math.min(0, spinner);
            if (mEnableLoadMore) {
                notifyStateChanged(spinner <= -mFooterHeight && !mFooterNoMoreData
                        ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
        }
        moveSpinner(spinner);
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            notifyStateChanged(RefreshState.None);
            animSpinner(0, null);
        }
    }
}
