/* Stand-in for vip.devkit.view.common.badge (not served by any registry): QBadgeView, a red number badge drawn over a target view (the target is wrapped in a FrameLayout together with the badge). */
package vip.devkit.view.common.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class QBadgeView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();

    private View targetView;
    private int badgeNumber;
    private boolean showShadow = true;
    private float badgePadding;
    private float gravityOffsetX;
    private float gravityOffsetY;
    private int badgeGravity = Gravity.END | Gravity.TOP;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(px(11, true));
        badgePadding = px(5, true);
        gravityOffsetX = px(1, true);
        gravityOffsetY = px(1, true);
    }

    /**
     * Puts the badge over the target: the target is moved into a FrameLayout that takes its place
     * (and its layout params) in the parent, and the badge is laid over it.
     */
    public QBadgeView bindTarget(View target) {
        if (target == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent parent = target.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup targetParent = (ViewGroup) parent;
            int index = targetParent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            targetParent.removeView(target);
            // As the library's badge container: as big as the target, the badge laid over it.
            FrameLayout container = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    View inner = getChildAt(0);
                    inner.measure(widthSpec, heightSpec);
                    for (int i = 1; i < getChildCount(); i++) {
                        getChildAt(i).measure(MeasureSpec.makeMeasureSpec(inner.getMeasuredWidth(), MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(inner.getMeasuredHeight(), MeasureSpec.EXACTLY));
                    }
                    setMeasuredDimension(inner.getMeasuredWidth(), inner.getMeasuredHeight());
                }
            };
            targetParent.addView(container, index, targetParams);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        targetView = target;
        return this;
    }

    /**
     * 0 hides the badge, a negative number shows a plain dot, above 99 shows "99+".
     */
    public QBadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        invalidate();
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        backgroundPaint.setShadowLayer(showShadow ? px(1, true) : 0, 0, showShadow ? px(1.5f, true) : 0,
                showShadow ? 0x33000000 : 0);
        invalidate();
        return this;
    }

    public QBadgeView setBadgePadding(float padding, boolean isDpValue) {
        badgePadding = px(padding, isDpValue);
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size);
        invalidate();
        return this;
    }

    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        gravityOffsetX = px(offsetX, isDpValue);
        gravityOffsetY = px(offsetY, isDpValue);
        invalidate();
        return this;
    }

    /**
     * Corner of the target the badge sits in (Gravity.START/END with TOP/BOTTOM, or CENTER).
     */
    public QBadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    /**
     * Takes the badge off: the number becomes 0 (no fade animation here).
     */
    public void hide(boolean animate) {
        setBadgeNumber(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNumber == 0 || targetView == null) return;
        String text = badgeNumber < 0 ? "" : badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = badgeNumber < 0 ? px(8, true) : textHeight + badgePadding;
        float width = badgeNumber < 0 ? height : Math.max(height, textPaint.measureText(text) + badgePadding * 2);

        float cx;
        float cy;
        int horizontal = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            cx = gravityOffsetX + width / 2;
        } else if (horizontal == Gravity.RIGHT) {
            cx = getWidth() - gravityOffsetX - width / 2;
        } else {
            cx = getWidth() / 2f;
        }
        if (vertical == Gravity.TOP) {
            cy = gravityOffsetY + height / 2;
        } else if (vertical == Gravity.BOTTOM) {
            cy = getHeight() - gravityOffsetY - height / 2;
        } else {
            cy = getHeight() / 2f;
        }
        badgeRect.set(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
        canvas.drawRoundRect(badgeRect, height / 2, height / 2, backgroundPaint);
        if (!text.isEmpty()) {
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    private float px(float value, boolean isDp) {
        return isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) : value;
    }
}
