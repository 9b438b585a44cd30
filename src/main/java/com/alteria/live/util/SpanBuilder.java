package com.alteria.live.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

/**
 * Builds a styled text piece by piece. Each style call applies to the piece appended last (at
 * first, the text given to with()). For example
 * with(context, "").append("粉丝：").setForegroundColor(grey).append("12").setTextSize(16).build()
 * colours "粉丝：" grey and shows "12" at 16sp.
 */
public class SpanBuilder {

    private Context context;
    private SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;
    private int end;
    private boolean clickable;

    private SpanBuilder(Context context, CharSequence text) {
        this.context = context;
        append(text);
    }

    public static SpanBuilder with(Context context, CharSequence text) {
        return new SpanBuilder(context, text);
    }

    /**
     * Appends a new piece; the style calls after it apply to it.
     */
    public SpanBuilder append(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "" : text);
        end = builder.length();
        return this;
    }

    /**
     * Shows the drawable in place of the piece appended last (a one-character placeholder).
     */
    public SpanBuilder append(Drawable drawable) {
        return setSpan(new ImageSpan(drawable));
    }

    public SpanBuilder setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    /**
     * @param size the text size in sp
     */
    public SpanBuilder setTextSize(float size) {
        return setSpan(new AbsoluteSizeSpan(Math.round(size), true));
    }

    public SpanBuilder setUnderline() {
        return setSpan(new UnderlineSpan());
    }

    /**
     * Makes the last piece clickable. into() turns on link movement so the click arrives; a caller
     * of build() sets LinkMovementMethod on its TextView itself.
     */
    public SpanBuilder setClickSpan(ClickableSpan clickSpan) {
        clickable = true;
        return setSpan(clickSpan);
    }

    /**
     * Draws the last piece as a label: text in textColor on a rounded rectangle of
     * backgroundColor.
     *
     * @param radius the corner radius in dp
     */
    public SpanBuilder setRoundBackground(int backgroundColor, int textColor, int radius) {
        float density = context.getResources().getDisplayMetrics().density;
        return setSpan(new RoundBackgroundSpan(backgroundColor, textColor, radius * density));
    }

    public SpannableStringBuilder build() {
        return builder;
    }

    /**
     * Shows the built text in the view.
     */
    public void into(TextView textView) {
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(builder);
    }

    private SpanBuilder setSpan(Object span) {
        if (end > start) {
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    private static class RoundBackgroundSpan extends ReplacementSpan {

        private int backgroundColor;
        private int textColor;
        private float radius;

        RoundBackgroundSpan(int backgroundColor, int textColor, float radius) {
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
            this.radius = radius;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return Math.round(paint.measureText(text, start, end));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            int color = paint.getColor();
            float width = paint.measureText(text, start, end);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            RectF rect = new RectF(x, y + metrics.ascent, x + width, y + metrics.descent);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
            paint.setColor(textColor);
            canvas.drawText(text, start, end, x, y, paint);
            paint.setColor(color);
        }
    }
}
