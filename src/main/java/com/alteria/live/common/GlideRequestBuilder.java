/*
 * Glide request builder subclass whose overrides of the parent's load, apply, transition and clone
 * methods each forward to a typed counterpart. That counterpart calls the parent and casts the
 * result back to this class. Chained calls therefore keep returning GlideRequestBuilder, so the
 * typed helpers stay reachable along a chain. Instances come from the package-private constructor,
 * as GlideRequestManager.asType uses it.
 */
package com.alteria.live.common;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.BaseRequestOptions;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{


    /**
     * Routes to loadUri so the Uri overload yields this subclass; loadModel and loadString play
     * the same role for the Object and String overloads.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return applyRequestOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder transition(@NonNull TransitionOptions transition) {
        return applyTransition(transition);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Object model) {
        return loadModel(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String string) {
        return loadString(string);
    }

    @Override
    @CheckResult
    public RequestBuilder clone() {
        return copyBuilder();
    }


    /**
     * Package-private, so builders are created from within this package, for example by
     * GlideRequestManager.asType. The transcode class passed in decides what resource type the
     * request yields.
     */
    GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each typed method calls the parent and casts. The cast succeeds only if the parent returns
     * this builder or a clone of it, since a clone keeps the runtime class.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyRequestOptions(@NonNull BaseRequestOptions<?> requestOptions) {
        return ((GlideRequestBuilder<TranscodeType>)super.apply(requestOptions));
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyTransition(@NonNull TransitionOptions<?,? super TranscodeType> transitionOptions) {
        return ((GlideRequestBuilder<TranscodeType>)super.transition(transitionOptions));
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
        return ((GlideRequestBuilder<TranscodeType>)super.addListener(listener));
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadModel(@Nullable Object model) {
        return ((GlideRequestBuilder<TranscodeType>)super.load(model));
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadString(@Nullable String string) {
        return ((GlideRequestBuilder<TranscodeType>)super.load(string));
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> loadUri(@Nullable Uri uri) {
        return ((GlideRequestBuilder<TranscodeType>)super.load(uri));
    }

    /**
     * Copies through the parent's clone, which keeps this runtime class, so the cast holds and
     * later calls on the copy leave this builder as it was.
     */
    @CheckResult
    public com.alteria.live.common.GlideRequestBuilder<TranscodeType> copyBuilder() {
        return ((com.alteria.live.common.GlideRequestBuilder<TranscodeType>)super.clone());
    }
}
