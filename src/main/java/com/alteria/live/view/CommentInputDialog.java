/*
 * Call build() once before show(): it inflates the layout, sizes and places the window, and wires
 * the send button and the show listener. The submit listener is read at click time, so it may be
 * set before or after build(). The text is passed on as typed, not trimmed.
 */
package com.alteria.live.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.alteria.common.util.KeyboardUtil;
import com.alteria.live.R;
import com.alteria.live.util.ToastUtil;

/**
 * A text field with a send button at the bottom of the screen (layout dialog_barrage_input:
 * et_content, tv_send). Send hands the text to the listener and closes; empty text only shows a
 * toast.
 */
public class CommentInputDialog extends Dialog {

    private Context mContext;
    private OnSubmitListener onSubmitListener;

    public CommentInputDialog(Context context) {
        super(context, R.style.dialog_barrage);
        mContext = context;
    }

    public CommentInputDialog setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
        return this;
    }

    /**
     * Inflates the content, places the dialog at the bottom and opens the keyboard when shown.
     */
    public CommentInputDialog build() {
        View view = View.inflate(mContext, R.layout.dialog_barrage_input, null);
        setContentView(view);
        // Copies the current window attributes first, so only the width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setWindowAnimations(R.style.popWindow_anim_style);
        setCanceledOnTouchOutside(true);

        final EditText editText = view.findViewById(R.id.et_content);
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // The blank check trims: "   " only shows the toast, while " hi " reaches the
                // listener as " hi ".
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtil.show("请输入内容");
                    return;
                }
                // The keyboard is hidden while the field is still in its window, then the dialog
                // closes, and only then does the listener run.
                KeyboardUtil.hideKeyboard(editText, mContext);
                dismiss();
                // Without a listener the text is dropped.
                if (onSubmitListener != null) {
                    onSubmitListener.onSubmit(content);
                }
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(android.content.DialogInterface dialog) {
                // The keyboard opens on show rather than in build(), when the field's window is on
                // screen.
                KeyboardUtil.openKeyboard(editText, mContext);
            }
        });
        return this;
    }

    public interface OnSubmitListener {
        void onSubmit(String content);
    }
}
