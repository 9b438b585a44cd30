/*
 * Lays the children in one row and shows the menu by scrolling the group's content, with scrollX
 * running from 0 (shut) to the summed menu width (open). onInterceptTouchEvent takes over a
 * horizontal move beyond the touch slop in an allowed direction, and onTouchEvent then follows the
 * finger. A release starts a Scroller snap that computeScroll advances frame by frame.
 */
package com.alteria.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row with a hidden menu: the first child is the content and fills the row; the other
 * children are the menu buttons, laid out to the right of it. A swipe to the left reveals the
 * menu (when setCanLeftSwipe is on); a swipe to the right, or closeMenu(), hides it again (when
 * setCanRightSwipe is on). On release the row snaps open or shut, whichever is nearer.
 */
public class SwipeMenuLayout extends ViewGroup {

    private boolean canLeftSwipe = true;
    private boolean canRightSwipe = true;
    private Scroller scroller;
    private int touchSlop;
    private float downX;
    private float lastX;
    /**
     * True from the slop crossing until up or cancel; only a dragged release snaps.
     */
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
    }

    public void setCanRightSwipe(boolean canRightSwipe) {
        this.canRightSwipe = canRightSwipe;
    }

    /**
     * Slides the menu out of sight.
     */
    public void closeMenu() {
        smoothScrollTo(0);
    }

    private int menuWidth() {
        int width = 0;
        // Starts at 1 to skip the content and skips GONE children. It uses measured widths, so it
        // is right only after a measure pass. Buttons 180 and 200 wide give 380.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content is forced to the row's width, so the menu starts out of view to the
            // right.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A fixed menu width is used as is; match or wrap gets at most the row width. Each
            // button is exactly as tall as the content.
            int childWidth = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            child.measure(childWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // An exact height from the parent wins; otherwise the row is as tall as its content.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // A row 1080 wide with buttons 180 and 200 wide puts the content at 0–1080 and the
            // buttons at 1080–1260 and 1260–1460, all from the top.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                // A new touch halts a running snap where it is, so the finger continues from
                // there.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && swipeAllowed(dx)) {
                    dragging = true;
                    // Returning true takes the rest of the gesture from the children, and
                    // ancestors such as a list are told not to intercept.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Reached when no child took the down; returning true keeps the rest of the
                // gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The per-event step from lastX moves the row, while the slop test uses the total
                // distance from downX.
                float dx = ev.getX() - lastX;
                lastX = ev.getX();
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop && swipeAllowed(ev.getX() - downX)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    int target = (int) (getScrollX() - dx);
                    // A finger moving left raises scrollX. With a menu of 380, scrollX 300 and a
                    // step of -120, the target is 420, held at 380.
                    scrollTo(Math.max(0, Math.min(menuWidth(), target)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // With a menu of 380, scrollX 191 or more opens and 190 or less shuts, since
                    // the test is strictly above 380 / 2.
                    smoothScrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0);
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Right swipes count only while the menu shows at least partly; left swipes count only when
     * there is a menu.
     */
    private boolean swipeAllowed(float dx) {
        // dx < 0: the finger moves left and opens the menu.
        return dx < 0 ? canLeftSwipe && menuWidth() > 0 : canRightSwipe && getScrollX() > 0;
    }

    private void smoothScrollTo(int x) {
        // Runs for 250 ms from the current offset. invalidate leads to a draw, which calls
        // computeScroll.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Returns false once the Scroller is done, which ends the redraw loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}
