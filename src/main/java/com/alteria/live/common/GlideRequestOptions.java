/*
 * Glide request options subclass in which each overridden option setter delegates to a final typed
 * method. That method calls the parent setter and casts the result back to GlideRequestOptions.
 * Chained option calls thus keep the subclass type, which GlideRequestManager depends on when it
 * stores default options. The pairing of overrides to typed methods is one to one, though some
 * typed names differ from the setter they wrap, such as signature going to withTransformation and
 * decode to withResourceClass.
 */
package com.alteria.live.common;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable{

    /**
     * Returns a copy through copyOptions, so the copy keeps this subclass type and later setters
     * on it leave this object as it was.
     */
    @Override
    @CheckResult
    public RequestOptions clone() {
        return copyOptions();
    }

    /**
     * The value is meant to be between 0 and 1, as the annotation marks, and is passed through
     * unchanged to the parent.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return withSizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions placeholder(@DrawableRes int resourceId) {
        return withPlaceholder(resourceId);
    }

    /**
     * Fixed target width and height in pixels for the loaded resource, forwarded as given.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions override(int width, int height) {
        return withOverrideSize(width, height);
    }

    /**
     * Merges another options object into this one via withApply; GlideRequestManager uses the
     * typed form to convert plain options into this class.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return withApply(requestOptions);
    }


    @Override
    @CheckResult
    @NonNull
    public RequestOptions priority(@NonNull Priority priority) {
        return withPriority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return withDownsample(downsampleStrategy);
    }

    /**
     * The raw Option and Object are passed to the generic withOption, so here the value is not
     * checked against the option's type at compile time.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions set(@NonNull Option option, @NonNull Object value) {
        return withOption(option, value);
    }

    /**
     * The raw Transformation is handed to withTransform, whose parameter is typed for Bitmap
     * transformations.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions transform(@NonNull Transformation transformation) {
        return withTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions skipMemoryCache(boolean flag) {
        return withSkipMemoryCache(flag);
    }

    /**
     * The array is passed straight into the varargs parameter of withTransforms.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions transforms(@NonNull Transformation[] transformations) {
        return withTransforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions error(@DrawableRes int resourceId) {
        return withError(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return withDiskCacheStrategy(strategy);
    }

    /**
     * Forwards to withTransformation, which calls the parent's signature with the same key.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions signature(@NonNull Key key) {
        return withTransformation(key);
    }

    /**
     * Forwards to withResourceClass, which calls the parent's decode with the same class.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions decode(@NonNull Class resourceClass) {
        return withResourceClass(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions onlyRetrieveFromCache(boolean flag) {
        return withOnlyRetrieveFromCache(flag);
    }


    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerCrop() {
        return withCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions centerInside() {
        return withCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions fitCenter() {
        return withFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions circleCrop() {
        return withCircleCrop();
    }

    @Override
    @NonNull
    public RequestOptions dontTransform() {
        return withoutTransform();
    }

    @Override
    @NonNull
    public RequestOptions dontAnimate() {
        return withoutAnimation();
    }

    /**
     * Every typed method below casts the parent's result. The cast holds as long as the parent
     * returns this object or a clone of it, since cloning keeps the runtime class
     * GlideRequestOptions.
     */
    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withSizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
        return ((com.alteria.live.common.GlideRequestOptions)super.sizeMultiplier(sizeMultiplier));
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withSkipMemoryCache(boolean skipMemoryCache) {
        return ((com.alteria.live.common.GlideRequestOptions)super.skipMemoryCache(skipMemoryCache));
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return ((com.alteria.live.common.GlideRequestOptions)super.diskCacheStrategy(strategy));
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withPriority(@NonNull Priority priority) {
        return ((com.alteria.live.common.GlideRequestOptions)super.priority(priority));
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withPlaceholder(@DrawableRes int resourceId) {
        return ((com.alteria.live.common.GlideRequestOptions)super.placeholder(resourceId));
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withError(@DrawableRes int resourceId) {
        return ((com.alteria.live.common.GlideRequestOptions)super.error(resourceId));
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return ((com.alteria.live.common.GlideRequestOptions)super.onlyRetrieveFromCache(onlyRetrieveFromCache));
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withOverrideSize(int width, int height) {
        return ((com.alteria.live.common.GlideRequestOptions)super.override(width, height));
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withTransformation(@NonNull Key key) {
        return ((com.alteria.live.common.GlideRequestOptions)super.signature(key));
    }

    /**
     * Parent clone cast back to this class; setters called on the copy afterwards do not alter
     * this object.
     */
    @CheckResult
    public final com.alteria.live.common.GlideRequestOptions copyOptions() {
        return ((com.alteria.live.common.GlideRequestOptions)super.clone());
    }

    @CheckResult
    @NonNull
    public final <T> com.alteria.live.common.GlideRequestOptions withOption(@NonNull Option<T> option, @NonNull T t) {
        return ((com.alteria.live.common.GlideRequestOptions)super.set(option, t));
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return ((com.alteria.live.common.GlideRequestOptions)super.decode(resourceClass));
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withDownsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return ((com.alteria.live.common.GlideRequestOptions)super.downsample(downsampleStrategy));
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withCenterCrop() {
        return ((com.alteria.live.common.GlideRequestOptions)super.centerCrop());
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withCenterInside() {
        return ((com.alteria.live.common.GlideRequestOptions)super.centerInside());
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withFitCenter() {
        return ((com.alteria.live.common.GlideRequestOptions)super.fitCenter());
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withCircleCrop() {
        return ((com.alteria.live.common.GlideRequestOptions)super.circleCrop());
    }

    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withTransform(@NonNull Transformation<Bitmap> transformation) {
        return ((com.alteria.live.common.GlideRequestOptions)super.transform(transformation));
    }

    /**
     * SafeVarargs is allowed only on methods that cannot be overridden, which this final method
     * satisfies. The array is forwarded to the parent's transforms unchanged.
     */
    @SafeVarargs
    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withTransforms(@NonNull Transformation<Bitmap>... transformations) {
        return ((com.alteria.live.common.GlideRequestOptions)super.transforms(transformations));
    }

    /**
     * Copies the settings of the given options onto this object; GlideRequestManager calls it on a
     * fresh instance to turn plain options into this subclass.
     */
    @CheckResult
    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withApply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return ((com.alteria.live.common.GlideRequestOptions)super.apply(requestOptions));
    }

    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withoutTransform() {
        return ((com.alteria.live.common.GlideRequestOptions)super.dontTransform());
    }

    @NonNull
    public final com.alteria.live.common.GlideRequestOptions withoutAnimation() {
        return ((com.alteria.live.common.GlideRequestOptions)super.dontAnimate());
    }
}
