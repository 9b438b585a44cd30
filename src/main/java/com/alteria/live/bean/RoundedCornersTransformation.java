/*
 * Rounds up to two chosen corners of a Glide-loaded bitmap by filling a rounded-rectangle path
 * with a shader over the source image. Everything outside the path stays transparent. transform
 * builds the radii array from the two corner indices, draws once into a pooled bitmap of the
 * source's own size, and returns it. equals, hashCode and updateDiskCacheKey all cover the same
 * four constructor values, which lets Glide's memory and disk caches tell differently configured
 * instances apart.
 */
package com.alteria.live.bean;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds only some corners of the image (ImageLoader.loadRoundedCorners).
 * radius and margin are in dp; the image is drawn inside the margin. The two corner arguments name
 * the rounded corners in the order Path.addRoundRect uses: 0 top-left, 1 top-right,
 * 2 bottom-right, 3 bottom-left; the other corners stay square.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.alteria.live.bean.RoundedCornersTransformation";
    /**
     * Encoded with Glide's CHARSET, so the same bytes open every disk-cache key this class writes.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;
    private final int margin;
    private final int corner;
    private final int otherCorner;

    public RoundedCornersTransformation(int radius, int margin, int corner, int otherCorner) {
        this.radius = radius;
        this.margin = margin;
        this.corner = corner;
        this.otherCorner = otherCorner;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Same size as the source, not outWidth by outHeight. setHasAlpha lets the pixels outside
        // the path, which are never drawn, stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        // The system display density converts dp to px. With density 2.0, radius 8 and margin 2,
        // radiusPx is 16 and marginPx is 4, so a 100x80 source gets the rectangle (4, 4, 96, 76).
        float density = Resources.getSystem().getDisplayMetrics().density;
        float radiusPx = density * radius;
        float marginPx = density * margin;
        // Eight values, an x and a y radius per corner; entries left at zero keep their corner
        // square.
        float[] radii = new float[8];
        setCorner(radii, corner, radiusPx);
        // If otherCorner equals corner, the same pair is written twice and only one corner is
        // rounded.
        setCorner(radii, otherCorner, radiusPx);

        Path path = new Path();
        path.addRoundRect(new RectF(marginPx, marginPx, width - marginPx, height - marginPx), radii, Path.Direction.CW);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Source and result share width and height, so the shader maps pixels one to one. The path
        // clips the image; it does not scale it.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawPath(path, paint);
        // Detaches the canvas so it no longer draws into the returned bitmap.
        canvas.setBitmap(null);
        return result;
    }

    private static void setCorner(float[] radii, int index, float radiusPx) {
        // Indices outside 0..3 are ignored, so (0, -1) rounds only the top-left corner. Index 2
        // writes radii[4] and radii[5], the bottom-right pair.
        if (index >= 0 && index < 4) {
            radii[index * 2] = radiusPx;
            radii[index * 2 + 1] = radiusPx;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        // Equality uses all four constructor values, matching the fields hashCode and
        // updateDiskCacheKey mix in.
        return other.radius == radius && other.margin == margin && other.corner == corner && other.otherCorner == otherCorner;
    }

    @Override
    public int hashCode() {
        // corner * 4 + otherCorner gives a distinct value for each pair with both in 0..3. For
        // example, (1, 2) gives 6 and (2, 1) gives 9.
        return ((ID.hashCode() * 31 + radius) * 31 + margin) * 31 + corner * 4 + otherCorner;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Sixteen bytes hold the four ints in ByteBuffer's default big-endian order, so changing
        // any value changes the disk-cache key.
        messageDigest.update(ByteBuffer.allocate(16).putInt(radius).putInt(margin).putInt(corner).putInt(otherCorner).array());
    }
}
