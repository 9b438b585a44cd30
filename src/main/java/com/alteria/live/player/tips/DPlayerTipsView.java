/*
 * Keeps one box of views (spinner, percentage, message and a row of buttons) and fills it for the
 * tip asked for. Each show method first calls reset, which hides every part and removes the
 * buttons. It then records the tip kind in shown and makes only that tip's parts visible. The hide
 * methods clear the box only when their own kind is shown, so a later tip is not wiped by an
 * earlier hide. Buttons are recreated on every show and forward taps to whichever listener is set
 * at tap time.
 */
package com.alteria.live.player.tips;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The tips laid over a video: loading (with an optional percentage), the mobile-data prompt
 * (continue / stop), an error (retry) and the end of playback (replay). At most one tip shows;
 * reset() hides them all. Button taps go to the OnTipClickListener.
 */
public class DPlayerTipsView extends FrameLayout {

    /**
     * Kinds stored in shown; TIP_NONE means the box is hidden.
     */
    private static final int TIP_NONE = 0;
    private static final int TIP_LOADING = 1;
    private static final int TIP_NETWORK = 2;
    private static final int TIP_ERROR = 3;
    private static final int TIP_COMPLETED = 4;

    private LinearLayout box;
    private ProgressBar progressBar;
    private TextView messageView;
    private TextView progressView;
    private LinearLayout buttons;
    private int shown = TIP_NONE;
    private OnTipClickListener onTipClickListener;

    public DPlayerTipsView(Context context) {
        super(context);
        init(context);
    }

    public DPlayerTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        messageView = text(context, 14);
        progressView = text(context, 12);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        // The order of the children fixes the stacking in the box: spinner, percentage, message,
        // buttons.
        box.addView(progressBar, wrap());
        box.addView(progressView, wrap());
        box.addView(messageView, wrap());
        box.addView(buttons, wrap());
        addView(box, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The view starts with every part hidden.
        reset();
    }

    public void setOnTipClickListener(OnTipClickListener onTipClickListener) {
        this.onTipClickListener = onTipClickListener;
    }

    /**
     * Hides every tip.
     */
    public void reset() {
        shown = TIP_NONE;
        box.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        progressView.setVisibility(GONE);
        messageView.setVisibility(GONE);
        // Buttons are removed rather than hidden because every show method adds its own; this
        // stops them piling up across tips.
        buttons.removeAllViews();
    }

    /**
     * Shows the loading tip.
     */
    public void showTips() {
        reset();
        shown = TIP_LOADING;
        box.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        messageView.setText("正在加载...");
        messageView.setVisibility(VISIBLE);
    }

    /**
     * Shows the loading tip with the loaded percentage.
     */
    public void setProgress(int percent) {
        // Switches to the loading tip when another tip is shown, so setProgress(40) during an
        // error replaces it with the loading tip showing 40%. While loading, only the percentage
        // text changes.
        if (shown != TIP_LOADING) {
            showTips();
        }
        progressView.setText(percent + "%");
        progressView.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        // Hides only the percentage; the spinner and the message stay.
        progressView.setVisibility(GONE);
    }

    public void hideLoading() {
        // Only clears a loading tip, so an error or completion tip shown meanwhile survives a late
        // hideLoading.
        if (shown == TIP_LOADING) {
            reset();
        }
    }

    /**
     * Tells that the video plays over mobile data: continue or stop.
     */
    public void showNetworkPrompt() {
        reset();
        shown = TIP_NETWORK;
        box.setVisibility(VISIBLE);
        messageView.setText("当前为非WiFi网络，继续播放将消耗流量");
        messageView.setVisibility(VISIBLE);
        // The listener is read when the button is tapped, so a listener set after the prompt
        // appears still gets the tap. With no listener set, the tap does nothing.
        addButton("继续播放", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTipClickListener != null) {
                    onTipClickListener.onContinuePlay();
                }
            }
        });
        addButton("停止播放", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTipClickListener != null) {
                    onTipClickListener.onStopPlay();
                }
            }
        });
    }

    public void hideMobileDataPrompt() {
        // Like hideLoading, this leaves any other tip in place.
        if (shown == TIP_NETWORK) {
            reset();
        }
    }

    /**
     * Shows an error with a retry button.
     */
    public void showError(int code, int extra, String message) {
        reset();
        shown = TIP_ERROR;
        box.setVisibility(VISIBLE);
        // A code of 0 adds nothing. For example, message "Load failed" with code 404 shows "Load
        // failed (404)".
        messageView.setText(message + (code != 0 ? " (" + code + ")" : ""));
        messageView.setVisibility(VISIBLE);
        addButton("重试", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTipClickListener != null) {
                    onTipClickListener.onRetryPlay();
                }
            }
        });
        addButton("退出", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTipClickListener != null) {
                    onTipClickListener.onExitPlay();
                }
            }
        });
    }

    public boolean isErrorShowing() {
        // True only between showError and the next reset or the next tip.
        return shown == TIP_ERROR;
    }

    /**
     * Shows the end of playback with a replay button.
     */
    public void showCompleted() {
        reset();
        shown = TIP_COMPLETED;
        box.setVisibility(VISIBLE);
        messageView.setText("播放结束");
        messageView.setVisibility(VISIBLE);
        addButton("重播", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTipClickListener != null) {
                    onTipClickListener.onReplay();
                }
            }
        });
    }

    private void addButton(String text, OnClickListener listener) {
        TextView button = text(getContext(), 14);
        // 8 dp scaled to px, with twice that as horizontal padding: at density 3 a button gets 48
        // px left and right and 24 px top and bottom.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        button.setPadding(padding * 2, padding, padding * 2, padding);
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button, wrap());
    }

    private static TextView text(Context context, int sp) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        // The size is in sp, so it follows the user's font-size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private static LinearLayout.LayoutParams wrap() {
        // A new params object is returned on each call, since each child needs its own.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnTipClickListener {
        void onContinuePlay();

        void onStopPlay();

        void onRetryPlay();

        void onReplay();

        void onExitPlay();
    }
}
