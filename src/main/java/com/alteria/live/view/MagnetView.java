/*
 * Makes a FrameLayout a draggable floating button. It intercepts every touch and stores the
 * finger's screen position and its own x/y on down. On each move it sets x/y to the start plus the
 * finger's offset, kept inside the parent. Position changes go through setX/setY, so the layout
 * params stay as they were.
 */
package com.alteria.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating button that the finger can drag around its parent. A tap (a touch that hardly moved)
 * reports a click; with setShouldStickToWall(true) the view slides to the nearer side edge when
 * released.
 */
public class MagnetView extends FrameLayout {

    private boolean shouldStickToWall;
    private OnMagnetClickListener onMagnetClickListener;
    /**
     * The distance in px a finger may move and still count as a tap.
     */
    private int touchSlop;
    /**
     * Raw coordinates are screen-based, so the offset is not disturbed by the view moving under
     * the finger.
     */
    private float downRawX;
    private float downRawY;
    private float downX;
    private float downY;
    private boolean moved;

    public MagnetView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /**
     * @param layoutId the layout shown as the button, such as R.layout.view_app_debug
     */
    public MagnetView(Context context, int layoutId) {
        this(context, (AttributeSet) null);
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    public void setShouldStickToWall(boolean shouldStickToWall) {
        this.shouldStickToWall = shouldStickToWall;
    }

    /**
     * Overloads View.setOnClickListener. Taps reach only this listener, since onTouchEvent handles
     * down and up itself and never calls performClick.
     */
    public void setOnClickListener(OnMagnetClickListener onMagnetClickListener) {
        this.onMagnetClickListener = onMagnetClickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The whole view is one drag handle; its children get no touches.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = getX();
                downY = getY();
                moved = false;
                // Stops a running slide to the wall so it does not fight the new drag.
                animate().cancel();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // With a slop of 24 px, dx 15 and dy 20 give 25 and start the drag. Once set,
                // moved stays true until the next down.
                if (!moved && Math.hypot(dx, dy) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    // A parent 1080 wide and a view 150 wide allow x from 0 to 930; a view wider
                    // than its parent is held at 0.
                    setX(clamp(downX + dx, 0, parentWidth() - getWidth()));
                    setY(clamp(downY + dy, 0, parentHeight() - getHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    if (onMagnetClickListener != null) {
                        onMagnetClickListener.onClick(this);
                    }
                } else if (shouldStickToWall) {
                    moveToWall();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled touch never counts as a click.
                if (moved && shouldStickToWall) {
                    moveToWall();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveToWall() {
        float center = getX() + getWidth() / 2f;
        // With the same sizes, x 400 puts the centre at 475, left of 540, so the view slides to 0;
        // x 500 gives 575 and slides to 930. Only x is animated.
        float target = center < parentWidth() / 2f ? 0 : parentWidth() - getWidth();
        animate().x(target).setDuration(200).start();
    }

    private int parentWidth() {
        View parent = (View) getParent();
        // Without a parent the view's own size is used, so the clamp range collapses to 0.
        return parent == null ? getWidth() : parent.getWidth();
    }

    private int parentHeight() {
        View parent = (View) getParent();
        return parent == null ? getHeight() : parent.getHeight();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public interface OnMagnetClickListener {
        void onClick(MagnetView magnetView);
    }
}
