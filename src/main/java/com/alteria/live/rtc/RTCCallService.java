/*
 * Bare service whose onBind returns null, so bound clients receive no interface.
 */
package com.alteria.live.rtc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class RTCCallService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
