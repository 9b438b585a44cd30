/*
 * Floats coloured hearts up over the layout. Each addHeart call adds a new 28dp HeartView at the
 * bottom centre and runs its own 2.5 second animator. The animator's update listener moves, fades
 * and scales that one view, and its end listener removes it, so several hearts can be in flight at
 * once and each one removes itself. The shared Random only varies each heart's sideways swing.
 */
package com.alteria.live.view.heart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * Hearts for "like": each addHeart(color) starts a heart at the bottom centre that floats up
 * along a gentle curve, fades out and is removed.
 */
public class HeartLayout extends FrameLayout {

    private Random random = new Random();

    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart(int color) {
        final HeartView heart = new HeartView(getContext(), color);
        // Converts 28dp to pixels: at density 3 this gives 84 px, used for both width and height.
        int size = Math.round(28 * getResources().getDisplayMetrics().density);
        addView(heart, new LayoutParams(size, size));
        // Centres the heart horizontally: width 1080 and size 84 give 498. startY puts the heart's
        // top size px above the bottom edge.
        final float startX = (getWidth() - size) / 2f;
        final float startY = getHeight() - size;
        // The sideways swing differs for each heart, up to a third of the width either way.
        final float swing = (random.nextFloat() - 0.5f) * getWidth() * 2 / 3f;
        heart.setX(startX);
        heart.setY(startY);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                // y moves linearly in t from startY to 0, the top edge, while the
                // DecelerateInterpolator makes t itself slow down near the end.
                heart.setY(startY * (1 - t));
                // sin(pi t) is 0 at both ends and 1 at t = 0.5, so the heart drifts out by swing
                // and comes back to the centre line by the time it reaches the top.
                heart.setX(startX + swing * (float) Math.sin(Math.PI * t));
                heart.setAlpha(1 - t);
                // Scale grows from 0.6 to 1 over the first quarter of t and then stays at 1. For
                // example, t = 0.125 gives 0.6 + 0.4 × 0.5 = 0.8.
                float scale = 0.6f + 0.4f * Math.min(1f, t * 4);
                heart.setScaleX(scale);
                heart.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animator.start();
    }

    private static class HeartView extends View {

        private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            path.moveTo(w / 2f, h * 0.95f);
            // Two cubic curves, mirror images about x = w/2, run from the bottom tip up to the dip
            // at a quarter of the height. Their control points lie outside the view, which gives
            // the rounded lobes.
            path.cubicTo(-w * 0.25f, h * 0.45f, w * 0.2f, -h * 0.15f, w / 2f, h * 0.25f);
            path.cubicTo(w * 0.8f, -h * 0.15f, w * 1.25f, h * 0.45f, w / 2f, h * 0.95f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
