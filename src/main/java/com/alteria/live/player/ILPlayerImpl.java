/*
 * Supplies an empty body for every player event callback, so a subclass can extend it and override
 * only the events it needs; no method here keeps state or calls another.
 */
package com.alteria.live.player;

public class ILPlayerImpl {
    public void onBack() {
    }

    public void onBarrage() {
    }

    public void onBarrage(String isBuyDanMu) {}



    public void onNetWorkError() {}

    public void onError(int msg,String state) {
    }

    public void onComplete() {}

    public void onFinishTask() {}

    public void onPlayer() {}

    public void onPause() {}

    public void onStop() {}

    public void onShare() {}

    public void onCircleStart() {}

    public void onFrameInfo() {}

    public void onPrepared() {}
}
