/*
 * Feeds every touch to a GestureDetector and turns its callbacks into GestureListener calls.
 * onDown resets the swipe kind and records the start y. The first mostly vertical scroll fixes the
 * kind by which half the swipe began in, and later scrolls report volume or brightness against
 * that start y. onTouchEvent closes a swipe on up or cancel with onSwipeEnd. The swipe field is
 * the state shared between the detector callbacks and onTouchEvent.
 */
package com.alteria.live.player.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A transparent layer over the video that turns touches into player gestures: a vertical swipe
 * on the right half changes the volume, on the left half the brightness; a tap and a double tap
 * are reported too. Swipe events carry the y where the swipe started and the current y, in px.
 * While disabled, touches pass through.
 */
public class GestureView extends View {

    private static final int NONE = 0;
    private static final int VOLUME = 1;
    private static final int BRIGHTNESS = 2;

    /**
     * Read only by onTouchEvent; it is separate from View's own enabled state.
     */
    private boolean enabled = true;
    private GestureListener gestureListener;
    private GestureDetector detector;
    private int swipe = NONE;
    private float downY;

    public GestureView(Context context) {
        super(context);
        init(context);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                swipe = NONE;
                downY = e.getY();
                // Returning true makes the detector claim the down event, so the view keeps
                // receiving the moves and the up of this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (gestureListener == null || e1 == null) {
                    return false;
                }
                if (swipe == NONE) {
                    // The direction is decided once, by the first movement.
                    if (Math.abs(distanceY) <= Math.abs(distanceX)) {
                        // A mostly horizontal step leaves swipe at NONE, so the next scroll step
                        // is checked again. Once a vertical step sets the kind, it holds until the
                        // finger lifts.
                        return false;
                    }
                    // Side test on where the swipe began: with a width of 1080 px, x 700 gives
                    // VOLUME, and x 540, which is not past the middle, gives BRIGHTNESS.
                    swipe = e1.getX() > getWidth() / 2f ? VOLUME : BRIGHTNESS;
                    gestureListener.onSwipeStart(e1.getX(), e1.getY());
                }
                if (swipe == VOLUME) {
                    gestureListener.onVolumeSwipe(downY, e2.getY());
                } else {
                    gestureListener.onBrightnessSwipe(downY, e2.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fired only after the double-tap timeout passes without a second tap, so a double
                // tap does not also fire onTap.
                if (gestureListener != null) {
                    gestureListener.onTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (gestureListener != null) {
                    gestureListener.onDoubleTap();
                }
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public void setGestureListener(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            // Returning false lets the touch fall through to the views below.
            return false;
        }
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A gesture that never became a swipe ends without onSwipeEnd.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && swipe != NONE) {
            swipe = NONE;
            if (gestureListener != null) {
                gestureListener.onSwipeEnd();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    public interface GestureListener {
        void onSwipeStart(float x, float y);

        void onVolumeSwipe(float startY, float currentY);

        void onBrightnessSwipe(float startY, float currentY);

        void onSwipeEnd();

        void onTap();

        void onDoubleTap();
    }
}
