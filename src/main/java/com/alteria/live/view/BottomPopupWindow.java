/*
 * Draws a ColorDrawable on the overlay of the activity's root view while the popup is open, if dim
 * was switched on. Both show methods call addDim before the base show. The dismiss listener set in
 * the constructor calls clearDim, and a caller's own dismiss listener replaces it. Colour, switch
 * and anchor are read at show time only.
 */
package com.alteria.live.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * A PopupWindow over a dimmed screen. setDimColor picks the dim colour and applyDim turns the dim
 * on; with setDimAnchor the dim covers the screen below the anchor only, else the whole screen.
 * The dim is laid when the popup shows and removed when it closes.
 */
public class BottomPopupWindow extends PopupWindow {

    private Context context;
    /**
     * ARGB black with alpha 0x99, so the screen behind stays partly visible.
     */
    private int dimColor = 0x99000000;
    private boolean dimEnabled;
    private View dimAnchor;
    /**
     * Non-null only while a dim is on the overlay. addDim returns early on it, so a second show
     * without a dismiss adds no second layer.
     */
    private ColorDrawable dimDrawable;
    private ViewGroup dimRoot;

    public BottomPopupWindow(Context context, View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDim();
            }
        });
    }

    /**
     * @param width a width in px, or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT
     */
    public void setLayoutWidth(int width) {
        setWidth(width);
    }

    public void setDimColor(int dimColor) {
        this.dimColor = dimColor;
    }

    public void applyDim() {
        dimEnabled = true;
    }

    public void setDimAnchor(View dimAnchor) {
        this.dimAnchor = dimAnchor;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        addDim();
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        addDim();
        super.showAtLocation(parent, gravity, x, y);
    }

    private void addDim() {
        Activity activity = findActivity(context);
        // There is no dim without applyDim, without an Activity behind the context (an application
        // context, say), or when one is already shown.
        if (!dimEnabled || activity == null || dimDrawable != null) {
            return;
        }
        dimRoot = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        int top = 0;
        if (dimAnchor != null) {
            int[] location = new int[2];
            dimAnchor.getLocationInWindow(location);
            // The dim starts at the anchor's bottom edge in window coordinates: an anchor at y 200
            // and 120 high gives a top of 320.
            top = location[1] + dimAnchor.getHeight();
        }
        dimDrawable = new ColorDrawable(dimColor);
        dimDrawable.setBounds(0, top, dimRoot.getWidth(), dimRoot.getHeight());
        ViewGroupOverlay overlay = dimRoot.getOverlay();
        overlay.add(dimDrawable);
    }

    private void clearDim() {
        if (dimRoot != null && dimDrawable != null) {
            dimRoot.getOverlay().remove(dimDrawable);
        }
        // Both are cleared so the next show builds a new drawable with the current colour and
        // anchor.
        dimDrawable = null;
        dimRoot = null;
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrappers such as a ContextThemeWrapper until an Activity is found; a chain that
        // ends in a non-wrapper returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
