/*
 * Collects the rows, the cancel behaviour and a click listener through chained setters, then
 * builds a new list and popup on every showAsDropDown call. Rows and cancel behaviour are read
 * only while the popup is built, so they must be set before that call; the listener field is read
 * at tap time.
 */
package com.alteria.live.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alteria.live.R;
import com.alteria.live.bean.PopMenuBean;
import com.alteria.live.ui.adapter.PopMenuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down menu: one row (icon and text, layout item_pop_menu) per item. A tap reports the
 * row's position and closes the menu.
 */
public class PopMenu {

    private Activity activity;
    private List<PopMenuBean> items = new ArrayList<>();
    private boolean cancelable = true;
    private OnItemClickListener onItemClickListener;

    public PopMenu(Activity activity) {
        this.activity = activity;
    }

    public PopMenu setItems(List<PopMenuBean> items) {
        // The list is stored as given, not copied, so later changes to it show up in a menu built
        // afterwards.
        this.items = items;
        return this;
    }

    /**
     * @param cancelable true: a touch outside the menu, or back, closes it
     */
    public PopMenu setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public PopMenu setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public void showAsDropDown(View anchor) {
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new PopMenuAdapter(activity, R.layout.item_pop_menu, items));
        // The last argument makes the popup focusable at creation; setFocusable below then
        // overrides it with cancelable.
        final PopupWindow popupWindow = new PopupWindow(listView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(cancelable);
        popupWindow.setFocusable(cancelable);
        // PopupWindow needs a background drawable to close on an outside touch on older Android
        // versions; a transparent one adds no visible colour.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is closed before the listener runs; position is the row's index in
                // items, for example 0 for the first row.
                popupWindow.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
