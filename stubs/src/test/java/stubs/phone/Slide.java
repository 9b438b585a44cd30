/*
 * Part of the phone stand-in: the `slide <id-name> <percent>` command. A finger touches a slider
 * (SeekBar) at that share of its track and lifts; the slider takes it as the user's move and
 * its new position is printed.
 */
package stubs.phone;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import java.io.PrintStream;

final class Slide {

    private Slide() {
    }

    static void to(View slider, int percent, PrintStream out) {
        int track = slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight();
        float x = slider.getPaddingLeft() + track * percent / 100f;
        float y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        out.println("slider at " + ((ProgressBar) slider).getProgress());
    }
}
