package com.alteria.common.view;

import android.content.Context;
import android.view.View;

/**
 * The view holder of a dialog's (or a status layout's) content view.
 */
public class DialogViewHolder extends LViewHolder {

    public DialogViewHolder(Context context, View convertView) {
        super(context, convertView);
    }
}
