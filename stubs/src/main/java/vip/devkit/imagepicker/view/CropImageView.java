/* Stand-in for vip.devkit.imagepicker (not served by any registry): CropImageView, an ImageView with the crop frame styles and the crop that the picker applies to a chosen image. */
package vip.devkit.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Cuts the largest centred part of the source with the frame's aspect ratio (a square for
     * CIRCLE) and scales it to outPutX x outPutY (the frame size when they are not set). A CIRCLE
     * that is not saved as a rectangle gets everything outside the circle made transparent.
     */
    public static Bitmap crop(Bitmap source, Style style, int focusWidth, int focusHeight,
                              int outPutX, int outPutY, boolean saveRectangle) {
        float aspect = style == Style.CIRCLE || focusWidth <= 0 || focusHeight <= 0
                ? 1f : (float) focusHeight / focusWidth;
        int cropW = source.getWidth();
        int cropH = Math.round(cropW * aspect);
        if (cropH > source.getHeight()) {
            cropH = source.getHeight();
            cropW = Math.round(cropH / aspect);
        }
        int x = (source.getWidth() - cropW) / 2;
        int y = (source.getHeight() - cropH) / 2;
        int outW = outPutX > 0 && outPutY > 0 ? outPutX : (focusWidth > 0 ? focusWidth : cropW);
        int outH = outPutX > 0 && outPutY > 0 ? outPutY : Math.max(1, Math.round(outW * aspect));
        Bitmap cropped = Bitmap.createBitmap(source, x, y, cropW, cropH);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, outW, outH, true);
        if (style != Style.CIRCLE || saveRectangle) {
            return scaled;
        }
        Bitmap circle = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(circle).drawCircle(outW / 2f, outH / 2f, Math.min(outW, outH) / 2f, paint);
        return circle;
    }
}
