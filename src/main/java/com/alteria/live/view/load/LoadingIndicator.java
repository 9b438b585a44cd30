/*
 * Draws three pulsing dots as an animatable drawable. start builds an endlessly repeating 750 ms
 * linear animator; each update stores phase and calls invalidateSelf, which redraws through the
 * host's callback. draw reads phase to size each dot. stop cancels and drops the animator, so
 * isRunning becomes false and the next start builds a fresh one.
 */
package com.alteria.live.view.load;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Three dots that grow and shrink one after another, drawn centred in the bounds.
 */
public class LoadingIndicator extends Drawable implements Animatable {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public LoadingIndicator() {
        paint.setColor(0xFF999999);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Each dot takes 2 × maxRadius, with spacing between dots, so three fit the width. For
        // example, width 120 gives spacing 10 and maxRadius min(20 - 5, h/2) = 15, so the row
        // spans 3 × 30 + 2 × 10 = 110.
        float spacing = bounds.width() / 12f;
        float maxRadius = Math.min(bounds.width() / 6f - spacing / 2f, bounds.height() / 2f);
        float centerY = bounds.exactCenterY();
        for (int i = 0; i < 3; i++) {
            // Each dot runs the same cycle a third of a period after the previous one.
            float t = (phase + i / 3f) % 1f;
            // abs(sin(pi t)) rises from 0 to 1 and falls back over one cycle, so each radius
            // swings between 40% and 100% of maxRadius.
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * t));
            // i - 1 takes the values -1, 0 and 1: the middle dot sits at the centre and the other
            // two sit one diameter plus spacing to either side.
            float centerX = bounds.exactCenterX() + (i - 1) * (2 * maxRadius + spacing);
            canvas.drawCircle(centerX, centerY, maxRadius * scale, paint);
        }
    }

    @Override
    public void start() {
        // Returning early keeps a second call from creating a second animator alongside the
        // running one.
        if (isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(750);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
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
