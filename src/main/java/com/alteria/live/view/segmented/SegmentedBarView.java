/*
 * Builds one TextView per SegmentTitle in equal-width columns and restyles all of them whenever
 * the selection changes. setTitles rebuilds the views and the segments list together, so indexes
 * in segments, titles and selected stay aligned. refresh then paints every segment from selected
 * alone. A tap runs setSelect before calling the listener, so the listener sees the bar already
 * updated; a direct setSelect call changes the look without any callback.
 */
package com.alteria.live.view.segmented;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alteria.live.R;
import com.alteria.live.util.ColorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal segments, one per title, of which one is selected (white text on the theme
 * green; the others theme green on white). A tap selects the segment and reports it.
 */
public class SegmentedBarView extends LinearLayout {

    private List<SegmentTitle> titles = new ArrayList<>();
    private List<TextView> segments = new ArrayList<>();
    /**
     * -1 means nothing is selected. Any index outside 0 to segments.size() - 1 likewise leaves
     * every segment drawn unselected.
     */
    private int selected = -1;
    private OnSegItemClickListener onSegItemClickListener;

    public SegmentedBarView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTitles(List<SegmentTitle> titles) {
        // A null argument becomes an empty list, which leaves the bar with no segments. A non-null
        // list is stored as given.
        this.titles = titles == null ? new ArrayList<SegmentTitle>() : titles;
        removeAllViews();
        segments.clear();
        for (int i = 0; i < this.titles.size(); i++) {
            final int position = i;
            TextView segment = new TextView(getContext());
            segment.setGravity(Gravity.CENTER);
            segment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            segment.setText(this.titles.get(i).getTitle());
            segment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(position);
                    if (onSegItemClickListener != null) {
                        // Reads this.titles at tap time, so it uses the list stored by the latest
                        // setTitles call.
                        onSegItemClickListener.onSegItemClick(SegmentedBarView.this.titles.get(position), position);
                    }
                }
            });
            // Width 0 with weight 1 splits the bar's width evenly, so three segments each take a
            // third.
            addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            segments.add(segment);
        }
        // A selection beyond the new end is cleared. A selection still in range keeps its index,
        // even though the title at that index may now differ.
        if (selected >= this.titles.size()) {
            selected = -1;
        }
        refresh();
    }

    /**
     * Selects the segment at position without reporting it.
     */
    public void setSelect(int position) {
        selected = position;
        refresh();
    }

    public void setOnSegItemClickListener(OnSegItemClickListener onSegItemClickListener) {
        this.onSegItemClickListener = onSegItemClickListener;
    }

    private void refresh() {
        int green = ColorUtil.getColor(R.color.theme_green);
        int white = ColorUtil.getColor(R.color.white);
        float radius = 4 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < segments.size(); i++) {
            boolean on = i == selected;
            // Each segment gets its own drawable because the fill colour differs between the
            // selected segment and the others.
            GradientDrawable background = new GradientDrawable();
            background.setColor(on ? green : white);
            // The border is 1dp rounded to whole pixels, at least 1 px, and green in both states,
            // so unselected segments stay outlined.
            background.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), green);
            background.setCornerRadius(radius);
            TextView segment = segments.get(i);
            segment.setBackground(background);
            segment.setTextColor(on ? white : green);
        }
    }

    public interface OnSegItemClickListener {
        void onSegItemClick(SegmentTitle segmentTitle, int position);
    }
}
