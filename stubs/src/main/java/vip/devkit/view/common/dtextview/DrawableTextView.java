/* Stand-in for vip.devkit.view.common.dtextview (not served by any registry): DrawableTextView, a TextView whose compound drawables can be given a fixed size (layout attributes drawableWidth / drawableHeight). */
package vip.devkit.view.common.dtextview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrawableTextView extends TextView {

    private static final Pattern DIMENSION = Pattern.compile("^(-?[0-9.]+)(px|dp|dip|sp|pt|in|mm)?$");

    private int drawableWidth;
    private int drawableHeight;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("drawableWidth".equals(name)) {
                    drawableWidth = dimension(attrs, i);
                } else if ("drawableHeight".equals(name)) {
                    drawableHeight = dimension(attrs, i);
                }
            }
        }
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], d[2], d[3]);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (drawableWidth > 0 || drawableHeight > 0) {
            size(left);
            size(top);
            size(right);
            size(bottom);
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        bounds(left);
        bounds(top);
        bounds(right);
        bounds(bottom);
        setCompoundDrawables(left, top, right, bottom);
    }

    private static void bounds(Drawable d) {
        if (d != null) {
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
    }

    private void size(Drawable d) {
        if (d == null) return;
        int w = drawableWidth > 0 ? drawableWidth : d.getIntrinsicWidth();
        int h = drawableHeight > 0 ? drawableHeight : d.getIntrinsicHeight();
        // With only one side given, the other keeps the drawable's aspect ratio.
        if (drawableWidth > 0 && drawableHeight <= 0 && d.getIntrinsicWidth() > 0) {
            h = drawableWidth * d.getIntrinsicHeight() / d.getIntrinsicWidth();
        } else if (drawableHeight > 0 && drawableWidth <= 0 && d.getIntrinsicHeight() > 0) {
            w = drawableHeight * d.getIntrinsicWidth() / d.getIntrinsicHeight();
        }
        d.setBounds(0, 0, w, h);
    }

    private int dimension(AttributeSet attrs, int index) {
        int res = attrs.getAttributeResourceValue(index, 0);
        if (res != 0) {
            return getResources().getDimensionPixelSize(res);
        }
        String value = attrs.getAttributeValue(index);
        Matcher m = value == null ? null : DIMENSION.matcher(value.trim());
        if (m == null || !m.matches()) {
            return 0;
        }
        float number = Float.parseFloat(m.group(1));
        String unit = m.group(2) == null ? "px" : m.group(2);
        int type;
        switch (unit) {
            case "dp":
            case "dip":
                type = TypedValue.COMPLEX_UNIT_DIP;
                break;
            case "sp":
                type = TypedValue.COMPLEX_UNIT_SP;
                break;
            case "pt":
                type = TypedValue.COMPLEX_UNIT_PT;
                break;
            case "in":
                type = TypedValue.COMPLEX_UNIT_IN;
                break;
            case "mm":
                type = TypedValue.COMPLEX_UNIT_MM;
                break;
            default:
                type = TypedValue.COMPLEX_UNIT_PX;
        }
        return (int) (TypedValue.applyDimension(type, number, getResources().getDisplayMetrics()) + 0.5f);
    }
}
