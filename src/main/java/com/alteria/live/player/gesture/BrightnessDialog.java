package com.alteria.live.player.gesture;

import android.app.Activity;

/**
 * Shows the screen brightness (0-100) while the user swipes on the left half of the player.
 */
public class BrightnessDialog extends LevelDialog {

    public BrightnessDialog(Activity activity, int brightness) {
        super(activity, "亮度", brightness);
    }

    public void setBrightness(int brightness) {
        setLevel(brightness);
    }
}
