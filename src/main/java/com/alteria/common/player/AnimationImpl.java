package com.alteria.common.player;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener with empty bodies, so a listener overrides only the callbacks
 * it needs.
 */
public class AnimationImpl implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
