/*
 * Glide request manager subclass that hands out GlideRequestBuilder instances instead of plain
 * builders and makes sure each default option set it stores is a GlideRequestOptions. The
 * overridden as and load methods forward to typed methods. as is routed to asType, which builds
 * the subclass directly, while asBitmap, asDrawable and the load variants call the parent and cast
 * its result.
 */
package com.alteria.live.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager{

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Uri uri) {
        return loadUri(uri);
    }

    /**
     * Typed builder requests through as() end in asType, so builders created this way are
     * GlideRequestBuilder instances.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder as(@NonNull Class clazz) {
        return asType(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Object m) {
        return (RequestBuilder)loadModel(m);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String s) {
        return loadString(s);
    }

    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<ResourceType>(glide, this, resourceClass, context);
    }

    /**
     * The cast succeeds only when the parent built its builder through the overridden as(), which
     * hands back a GlideRequestBuilder.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>)super.asBitmap();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>)super.asDrawable();
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadString(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>)super.load(string);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadUri(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>)super.load(uri);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<Drawable> loadModel(@Nullable Object model) {
        return (GlideRequestBuilder<Drawable>)super.load(model);
    }

    // plain options are wrapped so that they always are GlideRequestOptions
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // withApply copies each setting of the given options onto a new empty GlideRequestOptions,
        // so the caller's object is not the one stored.
        if(requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        }else {
            super.setRequestOptions(new GlideRequestOptions().withApply(requestOptions));
        }
    }
}
