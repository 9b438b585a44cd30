/*
 * Hosts a LoadingIndicator drawable and runs its animation when the view becomes attached or
 * visible, stopping it on detach or when hidden. setIndicator stops the old drawable and clears
 * its callback before installing the new one. verifyDrawable accepts the current indicator, so its
 * invalidateSelf calls redraw this view. The indicator's bounds follow the padded view area
 * through updateBounds on each size change. The view measures to 40dp square unless the parent's
 * measure spec imposes a size.
 */
package com.alteria.live.view.load;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows an animated loading indicator (a LoadingIndicator unless setIndicator gives another).
 */
public class AVLoadingIndicatorView extends View {

    protected LoadingIndicator indicator;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        setIndicator(new LoadingIndicator());
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndicator(new LoadingIndicator());
    }

    /**
     * The constructors call this before layout, when width and height are still 0, so the real
     * bounds only arrive when onSizeChanged calls updateBounds again.
     */
    public void setIndicator(LoadingIndicator indicator) {
        if (this.indicator != null) {
            this.indicator.stop();
            this.indicator.setCallback(null);
        }
        this.indicator = indicator;
        indicator.setCallback(this);
        updateBounds();
        // Uses the same condition as onAttachedToWindow and onVisibilityChanged, so a swapped-in
        // indicator starts only where the old one would have run.
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            indicator.start();
        }
        invalidate();
    }

    /**
     * Makes the view visible and runs the animation.
     */
    public void show() {
        setVisibility(VISIBLE);
        indicator.start();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds();
    }

    private void updateBounds() {
        if (indicator != null) {
            indicator.setBounds(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 40dp for wrap_content, takes an EXACTLY size as given and caps the
        // result at an AT_MOST size. For example, 40dp at density 2 is 80 px, so AT_MOST 60 yields
        // 60.
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        indicator.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            indicator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        indicator.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Returns early while no indicator has been stored yet.
        if (indicator == null) {
            return;
        }
        // isShown also requires every ancestor to be visible, so hiding a parent stops the
        // animation even though this view itself stays VISIBLE.
        if (visibility == VISIBLE && isShown()) {
            indicator.start();
        } else {
            indicator.stop();
        }
    }
}
