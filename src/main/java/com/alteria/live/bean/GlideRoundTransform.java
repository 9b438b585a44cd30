/*
 * Rounds the corners of each bitmap Glide passes in. It draws the source through a clamped bitmap
 * shader onto an anti-aliased rounded rectangle in a pooled ARGB_8888 bitmap. The identity methods
 * include the radius, so the memory cache and disk cache keep results for different radii apart.
 */
package com.alteria.live.bean;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds all four corners of the image. The radius is given in dp
 * (callers pass 4, 6, 14 ...) and turned into pixels with the screen density. Callers that want a
 * cropped image put CenterCrop before it.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.alteria.live.bean.GlideRoundTransform";
    /**
     * The bytes are computed once with Glide's key charset and reused by every disk cache key
     * update.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;

    public GlideRoundTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Glide's pool.get hands back a cleared bitmap. This matters because only the rounded
        // rectangle is painted, so the corners must start transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha, so the unpainted corners display as transparent
        // instead of an opaque fill.
        result.setHasAlpha(true);

        // Converts dp to pixels with the system density; for example, a density of 3 and a radius
        // of 4 give 12 px.
        float radiusPx = Resources.getSystem().getDisplayMetrics().density * radius;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // The rectangle covers the whole bitmap, so the shader maps pixels one to one, and CLAMP
        // only matters at the edges.
        canvas.drawRoundRect(new RectF(0f, 0f, width, height), radiusPx, radiusPx, paint);
        // Detaches the canvas from the result before the bitmap is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal exactly when their radii match. That lets Glide reuse cached
        // output across instances created with the same radius.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal radii give equal hashes, because ID is constant.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Writes the radius as 4 big-endian bytes after the ID, so radius 4 and radius 6 produce
        // distinct disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
