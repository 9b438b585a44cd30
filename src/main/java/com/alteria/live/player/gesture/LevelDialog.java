/*
 * Builds, in code, a rounded translucent box with a text line and a horizontal 0-100 bar, and
 * wraps it in a PopupWindow. Subclasses update the text and the bar together through setLevel.
 * Callers show the box over a parent view, update it while a swipe lasts, and dismiss it.
 */
package com.alteria.live.player.gesture;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small box in the middle of the player with a label and a 0-100 level bar; the base of
 * VolumeDialog and BrightnessDialog.
 */
class LevelDialog {

    private Activity activity;
    private PopupWindow popupWindow;
    private TextView textView;
    private ProgressBar progressBar;
    private String label;

    LevelDialog(Activity activity, String label, int level) {
        this.activity = activity;
        this.label = label;
        // The sizes below are dp scaled by density: at density 2, the 12 dp padding is 24 px, the
        // corner radius is 16 px and the bar is 240 px wide.
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Partly transparent black, so the video stays faintly visible behind the box.
        background.setColor(0xAA000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        // The horizontal style attribute gives a determinate bar instead of the default spinning
        // circle.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        box.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        box.addView(progressBar, new LinearLayout.LayoutParams(Math.round(120 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        popupWindow = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLevel(level);
    }

    void setLevel(int level) {
        // Clamped to 0-100 for both the text and the bar: 130 shows 100% and -5 shows 0%.
        int value = Math.max(0, Math.min(100, level));
        textView.setText(label + " " + value + "%");
        progressBar.setProgress(value);
    }

    /**
     * Shows the box centred over the given view.
     */
    public void show(View parent) {
        // Showing a popup needs the parent attached to a window and the activity still running;
        // otherwise the call is skipped.
        if (activity.isFinishing() || parent.getWindowToken() == null) {
            return;
        }
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        // Checked first, so dismiss can be called whether or not the box is up.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
