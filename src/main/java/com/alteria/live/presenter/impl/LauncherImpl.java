/*
 * Connects a Launcher to an OkHttpRequester and forwards results to a ResultListener. Sending and
 * cancelling are handed to the requester. The requester reports back through this object's
 * onSuccess and onFailure, which pass each result and request code straight on to the listener.
 */
package com.alteria.live.presenter.impl;

import android.content.Context;

import com.alteria.live.listener.ResultListener;
import com.alteria.live.listener.StateListener;
import com.alteria.live.presenter.Launcher;
import com.alteria.live.request.Requester;
import com.alteria.live.request.impl.OkHttpRequester;

import java.util.Map;

/**
 * 统一的presenter impl
 */

public class LauncherImpl implements Launcher, StateListener {

    /**
     * Public and created in the constructor, so callers can read it or replace it with another
     * Requester.
     */
    public Requester presenter;
    public ResultListener listener;
    /**
     * Stored, but launch and cancel use the context passed to each call, not this one.
     */
    public Context context;

    public LauncherImpl(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
        // The listener is assigned before the requester is built around this object, so any
        // callback already has a listener to reach.
        presenter = new OkHttpRequester(this);
    }

    @Override
    public void launch(int requestCode, Context context, String url, Map<String, String> params) {
        presenter.send(requestCode, context, url, params);
    }

    @Override
    public void launch(Context context) {
        presenter.cancel(context);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // A null listener passed to the constructor makes this throw NullPointerException as soon
        // as a result arrives.
        listener.onSuccess(requestCode, result);
    }

    @Override
    public void onFailure(int requestCode, String error) {
        // The request code is passed through unchanged, so the caller can tell which request
        // failed.
        listener.onFailure(requestCode, error);
    }
}
