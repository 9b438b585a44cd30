package com.alteria.common.loading;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A skeleton while a page loads: showLoading() lays a grey rounded block over every visible leaf
 * view of the root (the views the OnWaitViewFilter calls WaitView), so the page shows its shape
 * without content; showContent() takes the blocks away. with(root) always gives a helper with the
 * same state for the same root, so showing and hiding can be called from different places.
 */
public class LoadingHelper {

    private static Map<View, WeakReference<LoadingHelper>> helpers = new WeakHashMap<>();

    private View root;
    private OnWaitViewFilter filter = new SimpleOnWaitViewFilter();
    private SkeletonDrawable skeleton;

    private LoadingHelper(View root) {
        this.root = root;
    }

    public static LoadingHelper with(View root) {
        WeakReference<LoadingHelper> ref = helpers.get(root);
        LoadingHelper helper = ref == null ? null : ref.get();
        if (helper == null) {
            helper = new LoadingHelper(root);
            helpers.put(root, new WeakReference<>(helper));
        }
        return helper;
    }

    public void showLoading() {
        if (skeleton != null) {
            return;
        }
        skeleton = new SkeletonDrawable();
        skeleton.setBounds(0, 0, Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1));
        root.getOverlay().add(skeleton);
        root.invalidate();
    }

    public void showContent() {
        if (skeleton == null) {
            return;
        }
        root.getOverlay().remove(skeleton);
        skeleton = null;
        root.invalidate();
    }

    /**
     * Draws the blocks at the leaf views' current places, so it follows layout changes.
     */
    private class SkeletonDrawable extends Drawable {

        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private RectF rect = new RectF();
        private int[] rootLocation = new int[2];
        private int[] location = new int[2];

        SkeletonDrawable() {
            paint.setColor(0xFFEEEEEE);
        }

        @Override
        public void draw(Canvas canvas) {
            // The overlay covers the whole root even when it grew after showLoading.
            setBounds(0, 0, root.getWidth(), root.getHeight());
            canvas.drawColor(0xFFFFFFFF);
            root.getLocationInWindow(rootLocation);
            drawBlocks(canvas, root);
        }

        private void drawBlocks(Canvas canvas, View view) {
            FilterType type = filter.onFilter(view);
            if (type == FilterType.Childs && view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    drawBlocks(canvas, group.getChildAt(i));
                }
            } else if (type == FilterType.WaitView && view.getWidth() > 0 && view.getHeight() > 0) {
                view.getLocationInWindow(location);
                float left = location[0] - rootLocation[0];
                float top = location[1] - rootLocation[1];
                rect.set(left, top, left + view.getWidth(), top + view.getHeight());
                float radius = Math.min(rect.height() / 4f, 8 * view.getResources().getDisplayMetrics().density);
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
