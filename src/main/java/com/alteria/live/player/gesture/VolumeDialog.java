package com.alteria.live.player.gesture;

import android.app.Activity;

/**
 * Shows the volume (0-100) while the user swipes on the right half of the player.
 */
public class VolumeDialog extends LevelDialog {

    public VolumeDialog(Activity activity, int volume) {
        super(activity, "音量", volume);
    }

    public void setVolume(int volume) {
        setLevel(volume);
    }
}
