/*
 * Reports whether the scrollable view of the current ScrollableContainer is at its top, and
 * forwards fling velocities to that view. A container must be set with
 * setCurrentScrollableContainer first. isOnTop throws when none is set, while fling2 then does
 * nothing. Both methods look up the view anew on each call, so switching containers takes effect
 * at once.
 */
package com.alteria.live.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

/**
 * 判断当前可滚动view是否滚动到顶部，并转发fling
 * 需要配合{@link ScrollableContainer}使用
 */
public class ScrollableHelper {
    /**
     * The API level is read once when the helper is created, and fling2 uses it to choose its
     * branch.
     */
    private int sdkVersion = Build.VERSION.SDK_INT;
    private ScrollableContainer container;

    /**
     * 设置当前处于激活状态的 ScrollableContainer
     *
     * @param container 当前处于激活状态的ScrollableContainer
     */
    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    /**
     * 获取当前处于激活状态的 ScrollableContainer View
     */
    private View getCurrentScrollableView() {
        if (container == null) {
            return null;
        }
        return container.getScrollableView();
    }

    /**
     * ScrollableContainer需要滚动的view是否已经滚动到顶部
     */
    public boolean isOnTop() {
        // Dispatches on the view's runtime type. AdapterView comes first, so a ListView is handled
        // by the adapter check.
        View scrollableView = getCurrentScrollableView();
        if (scrollableView == null) {
            throw new NullPointerException(
                    "You should call ScrollableHelper.setCurrentScrollableContainer() to set ScrollableContainer.");
        }
        if (scrollableView instanceof AdapterView<?>) {
            return isAdapterViewTop((AdapterView<?>) scrollableView);
        } else if (scrollableView instanceof ScrollView) {
            return isScrollViewTop((ScrollView) scrollableView);
        } else if (scrollableView instanceof RecyclerView) {
            return isRecyclerViewTop((RecyclerView) scrollableView);
        } else if (scrollableView instanceof WebView) {
            return isWebViewTop((WebView) scrollableView);
        }

        // Reached for any view that is none of the four checked types.
        throw new IllegalStateException(
                "scrollableView must be a instance of AdapterView|ScrollView|RecyclerView");
    }

    // 判断AdapterView是否滚动到顶部
    private boolean isAdapterViewTop(AdapterView<?> adapterView) {
        if (adapterView != null) {
            int firstVisiblePosition = adapterView.getFirstVisiblePosition();
            View firstVisibleChild = adapterView.getChildAt(0);
            // An empty adapter view, which has no child, counts as top. Otherwise position 0 must
            // be first and its top must be at pixel 0, so a first item whose top is at -12 is
            // partly scrolled and gives false.
            if (firstVisibleChild == null || (firstVisiblePosition == 0 && firstVisibleChild.getTop() == 0)) {
                return true;
            }
        }
        return false;
    }

    // 判断RecyclerView是否滚动到顶部
    private boolean isRecyclerViewTop(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager and so passes this check; any other
            // layout manager always yields false.
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                View firstVisibleChild = recyclerView.getChildAt(0);
                if (firstVisibleChild == null || (firstVisibleItemPosition == 0 && firstVisibleChild.getTop() == 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 判断ScrollView是否滚动到顶部
    private boolean isScrollViewTop(ScrollView scrollView) {
        if (scrollView != null) {
            // Using <= instead of == also treats a negative overscroll offset as top.
            return scrollView.getScrollY() <= 0;
        }
        return false;
    }

    // 判断WebView是否滚动到顶部
    private boolean isWebViewTop(WebView webView) {
        if (webView != null) {
            return webView.getScrollY() <= 0;
        }
        return false;
    }

    /**
     * 让当前可滚动view执行fling
     */
    @SuppressLint("NewApi")
    public void fling2(int velocityY, int dx, int dy) {
        View scrollableView = getCurrentScrollableView();
        // AbsListView.fling exists only from API 21. Older devices fall back to smoothScrollBy,
        // whose two arguments are a distance in pixels and a duration in milliseconds, so the
        // caller passes those as dx and dy.
        if (scrollableView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) scrollableView;
            if (sdkVersion >= 21) {
                absListView.fling(velocityY);
            } else {
                absListView.smoothScrollBy(dx, dy);
            }
        } else if (scrollableView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) scrollableView;
            scrollView.fling(velocityY);
        } else if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            // Only the vertical velocity is forwarded: the horizontal component is 0 for both
            // RecyclerView and WebView.
            recyclerView.fling(0, velocityY);
        } else if (scrollableView instanceof WebView) {
            WebView webView = (WebView) scrollableView;
            webView.flingScroll(0, velocityY);
        }
    }

    /**
     * 提供可滑动view的容器需要实现这个接口
     */
    public interface ScrollableContainer {

        /**
         * 获取可滑动view
         */
        View getScrollableView();

    }

}
