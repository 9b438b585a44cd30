/*
 * Dialog button callback: subclasses must handle confirmation, while cancellation defaults to
 * doing nothing.
 */
package com.alteria.common.bean;

import android.app.Dialog;

public abstract class DialogCallback {

    /**
     * 点击了对话框的确认按钮
     */
    public abstract void onSure(Dialog alertDialog);

    /**
     * 点击了对话框的取消按钮
     */
    public void onCancel(Dialog alertDialog) {
    }
}
