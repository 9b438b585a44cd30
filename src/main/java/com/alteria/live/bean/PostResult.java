/*
 * Pairs a String tag with an arbitrary Object payload, so one event type serves every post and
 * subscribers tell events apart by tag.
 */
package com.alteria.live.bean;

/**
 * EventBus message: a tag naming the event and an optional result.
 */
public class PostResult {

    public String tag;
    private Object result;

    public PostResult(String tag) {
        this.tag = tag;
    }

    public PostResult(String tag, Object result) {
        this.tag = tag;
        this.result = result;
    }

    @Override
    public String toString() {
        // With the one-argument constructor result is null, so new PostResult("login") prints
        // PostResult{tag=login, result=null}.
        return "PostResult{tag=" + tag + ", result=" + result + "}";
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
