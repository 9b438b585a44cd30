/* Stand-in for vip.devkit.common.guide (not served by any registry): the overlay of one guide page - a dimmed background with see-through highlights, the page's layout on top, and the taps that move the guide on. */
package vip.devkit.common.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import vip.devkit.common.guide.model.GuidePage;
import vip.devkit.common.guide.model.HighLight;
import vip.devkit.common.guide.model.HighlightOptions;

class GuideLayout extends FrameLayout {

    private final GuidePage guidePage;
    private final Controller controller;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.guidePage = page;
        this.controller = controller;
        setWillNotDraw(false);
        setClickable(true);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Adds the page's layout; its "next" views move the guide on, then the page's listener gets
     * the inflated view (and may replace those click listeners).
     */
    void inflateGuide() {
        if (guidePage.getLayoutResId() == 0) return;
        View view = LayoutInflater.from(getContext()).inflate(guidePage.getLayoutResId(), this, false);
        addView(view);
        for (int id : guidePage.getClickToDismissIds()) {
            View next = view.findViewById(id);
            if (next != null) {
                next.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.showNextOrRemove();
                    }
                });
            }
        }
        if (guidePage.getOnLayoutInflatedListener() != null) {
            guidePage.getOnLayoutInflatedListener().onLayoutInflated(view, controller);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(guidePage.getBackgroundColor());
        for (HighLight highLight : guidePage.getHighLights()) {
            RectF rect = rectOf(highLight);
            if (highLight.getShape() == HighLight.Shape.CIRCLE) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clearPaint);
            } else {
                canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (HighLight highLight : guidePage.getHighLights()) {
                if (rectOf(highLight).contains(event.getX(), event.getY())) {
                    HighlightOptions options = highLight.getOptions();
                    if (options != null) {
                        if (options.getOnMoreClickListener() != null) {
                            options.getOnMoreClickListener().onClick(event);
                        }
                        if (options.getOnClickListener() != null) {
                            options.getOnClickListener().onClick(highLight.getView());
                        }
                    }
                    return true;
                }
            }
            if (guidePage.isEverywhereCancelable()) {
                controller.showNextOrRemove();
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The highlighted view's bounds in this layout's coordinates, grown by the padding.
     */
    private RectF rectOf(HighLight highLight) {
        int[] own = new int[2];
        int[] target = new int[2];
        getLocationInWindow(own);
        View view = highLight.getView();
        view.getLocationInWindow(target);
        float left = target[0] - own[0] - highLight.getPadding();
        float top = target[1] - own[1] - highLight.getPadding();
        return new RectF(left, top, left + view.getWidth() + 2 * highLight.getPadding(),
                top + view.getHeight() + 2 * highLight.getPadding());
    }
}
