/*
 * Builds its whole view in code: a vertical box with a rounded, translucent black background, a
 * spinner on top and a white message under it. The box becomes the content view in the
 * constructor. show(message) updates the text and hides the message when it is empty, then shows
 * the dialog only if it is not already showing. dismissDialog dismisses only while the dialog
 * shows. A touch outside never closes the dialog, and back closes it only when it was built as
 * cancelable.
 */
package com.alteria.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small box with a spinner and a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private TextView messageView;

    public LoadingDialog(Context context, int themeResId) {
        // Without the flag the dialog is not cancelable, so back does not close it.
        this(context, themeResId, false);
    }

    /**
     * @param cancelable true: back closes the dialog
     */
    public LoadingDialog(Context context, int themeResId, boolean cancelable) {
        super(context, themeResId);
        // Sizes are in dp and are scaled by density; on a density 2 screen the padding is 32px,
        // the corner radius 16px and the minimum width 240px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = Math.round(16 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        // The minimum width keeps the box from shrinking to the spinner's width when the message
        // is hidden.
        box.setMinimumWidth(Math.round(120 * density));
        box.addView(new ProgressBar(context), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = Math.round(8 * density);
        box.addView(messageView, textParams);
        setContentView(box);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Shows the dialog with this message; while it shows, only the message changes.
     */
    public void show(String message) {
        messageView.setText(message);
        // A GONE view's top margin takes no space either, so with an empty or null message the
        // spinner sits alone in the box.
        messageView.setVisibility(TextUtils.isEmpty(message) ? android.view.View.GONE : android.view.View.VISIBLE);
        // Repeated calls while the dialog shows change only the text.
        if (!isShowing()) {
            show();
        }
    }

    public boolean isDialogShowing() {
        return isShowing();
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
