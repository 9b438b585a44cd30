package com.alteria.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;

/**
 * A title, a message and two buttons (layout dialog_common). Button 0 is the confirm button
 * (tv_sure), button 1 the cancel button (tv_cancel). With a listener, the listener decides
 * whether the dialog closes; without one, either button closes it.
 */
public class CommonDialog extends Dialog {

    private Context mContext;
    private String title;
    private String message;
    private String confirmText = "确定";
    private String cancelText = "取消";
    private OnButtonClickListener onButtonClickListener;

    public CommonDialog(Context context) {
        super(context, R.style.common_dialog);
        mContext = context;
    }

    public static CommonDialog with(Context context) {
        return new CommonDialog(context);
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setTitleAndMessage(String title, String message) {
        this.title = title;
        this.message = message;
        return this;
    }

    /**
     * @param cancelable true: back and a touch outside close the dialog; false: only a button does
     */
    public CommonDialog setContent(String title, String message, boolean cancelable) {
        this.title = title;
        this.message = message;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CommonDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CommonDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CommonDialog setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
        return this;
    }

    /**
     * Inflates the content and binds the texts and buttons; call it once, before show().
     */
    public CommonDialog build() {
        final View view = View.inflate(mContext, R.layout.dialog_common, null);
        setContentView(view);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // No title: only the message shows.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvMsg.setText(message == null ? "" : message);
        tvSure.setText(confirmText);
        tvCancel.setText(cancelText);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(0, view);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(1, view);
            }
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Three quarters of the screen width.
            params.width = ScreenUtil.getScreenWidth(mContext) * 3 / 4;
            window.setAttributes(params);
        }
        return this;
    }

    /**
     * Shows the dialog unless the activity it belongs to is finishing or gone, as happens when an
     * event reaches a screen that is closing.
     */
    public void showDialog() {
        Activity activity = findActivity(mContext);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        show();
    }

    private void onButton(int pos, View view) {
        if (onButtonClickListener != null) {
            onButtonClickListener.onButtonClick(pos, this, view);
        } else {
            dismiss();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface OnButtonClickListener {
        /**
         * @param pos          0 for the confirm button, 1 for the cancel button
         * @param dialog       this dialog
         * @param inflatedView the dialog's content view
         */
        void onButtonClick(int pos, Dialog dialog, View inflatedView);
    }
}
