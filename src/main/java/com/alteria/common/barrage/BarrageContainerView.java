package com.alteria.common.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Runs barrage lines from the right edge to the left across the view. The adapter makes each
 * line's view and says which rows (lanes) lines may use and how high a row is. setGravity picks
 * the part of the view the rows are counted in: 1 top third, 2 middle third, 4 bottom third,
 * or a sum of them (7 = the whole height). setSpeed is the distance a line moves per frame, in
 * dp. A new line goes to the row that frees up first and starts behind the line before it, so
 * lines never overlap.
 */
public class BarrageContainerView extends FrameLayout {

    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_CENTER = 2;
    public static final int GRAVITY_BOTTOM = 4;

    private static final long FRAME_MS = 16;

    private BarrageAdapter adapter;
    private int speed = 4;
    private int gravity = GRAVITY_TOP | GRAVITY_CENTER | GRAVITY_BOTTOM;
    private List<View> running = new ArrayList<>();
    private Map<View, Integer> rows = new HashMap<>();
    private LinkedList<View> recycled = new LinkedList<>();
    private LinkedList<BarrageItem> waiting = new LinkedList<>();
    private boolean ticking;
    private boolean destroyed;

    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public BarrageContainerView(Context context) {
        super(context);
    }

    public BarrageContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BarrageAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void addBarrage(BarrageItem item) {
        if (item == null || destroyed) {
            return;
        }
        waiting.add(item);
        startTicking();
    }

    public void addBarrages(List<BarrageItem> items) {
        if (items == null) {
            return;
        }
        for (BarrageItem item : items) {
            addBarrage(item);
        }
    }

    /**
     * Stops the lines and removes them; later additions are ignored.
     */
    public void destroy() {
        destroyed = true;
        removeCallbacks(tick);
        ticking = false;
        waiting.clear();
        running.clear();
        rows.clear();
        recycled.clear();
        removeAllViews();
    }

    private void startTicking() {
        if (!ticking) {
            ticking = true;
            postDelayed(tick, FRAME_MS);
        }
    }

    @SuppressWarnings("unchecked")
    private void step() {
        if (destroyed) {
            return;
        }
        float dx = speed * getResources().getDisplayMetrics().density;
        for (int i = running.size() - 1; i >= 0; i--) {
            View view = running.get(i);
            view.setTranslationX(view.getTranslationX() - dx);
            if (view.getTranslationX() + view.getWidth() < 0) {
                running.remove(i);
                rows.remove(view);
                removeView(view);
                recycled.add(view);
            }
        }
        // Waiting lines start as soon as a row has room at the right edge.
        while (!waiting.isEmpty() && adapter != null && getWidth() > 0) {
            int row = freeRow();
            if (row < 0) {
                break;
            }
            BarrageItem item = waiting.removeFirst();
            View convertView = recycled.isEmpty() ? null : recycled.removeFirst();
            View view = adapter.fillView(item, convertView);
            rows.put(view, row);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, adapter.getItemHeight());
            params.topMargin = rowTop(row);
            addView(view, params);
            view.setTranslationX(getWidth());
            running.add(view);
        }
        if (running.isEmpty() && waiting.isEmpty()) {
            ticking = false;
        } else {
            postDelayed(tick, FRAME_MS);
        }
    }

    /**
     * @return a row whose last line has fully entered the view, or -1
     */
    private int freeRow() {
        int[] lanes = adapter.getLanes();
        if (lanes == null || lanes.length == 0) {
            lanes = new int[]{0};
        }
        int rowTotal = rowCount();
        int gap = Math.round(16 * getResources().getDisplayMetrics().density);
        for (int lane : lanes) {
            if (lane >= rowTotal) {
                continue;
            }
            float tail = 0;
            for (View view : running) {
                Integer row = rows.get(view);
                if (row != null && row == lane) {
                    tail = Math.max(tail, view.getTranslationX() + view.getWidth() + gap);
                }
            }
            if (tail <= getWidth()) {
                return lane;
            }
        }
        return -1;
    }

    private int areaTop() {
        int third = getHeight() / 3;
        if ((gravity & GRAVITY_TOP) != 0) {
            return 0;
        }
        if ((gravity & GRAVITY_CENTER) != 0) {
            return third;
        }
        return third * 2;
    }

    private int areaBottom() {
        int third = getHeight() / 3;
        if ((gravity & GRAVITY_BOTTOM) != 0) {
            return getHeight();
        }
        if ((gravity & GRAVITY_CENTER) != 0) {
            return third * 2;
        }
        return third;
    }

    private int rowCount() {
        int height = Math.max(1, adapter.getItemHeight());
        return Math.max(1, (areaBottom() - areaTop()) / height);
    }

    private int rowTop(int row) {
        return areaTop() + row * adapter.getItemHeight();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!destroyed && (!running.isEmpty() || !waiting.isEmpty())) {
            startTicking();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        ticking = false;
        super.onDetachedFromWindow();
    }
}
