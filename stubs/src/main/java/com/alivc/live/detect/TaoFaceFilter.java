/* Stand-in for the Alivc live-push SDK (com.alivc.live.detect), not served by any registry: the face
 * detector a custom-detect hook can call. Plain device: it finds no faces in the (absent) frames. */
package com.alivc.live.detect;

import android.content.Context;

/** Face detection for the beauty filter; without real frames it reports no face data (0). */
public class TaoFaceFilter {

    private final Context context;
    private boolean created;

    public TaoFaceFilter(Context context) {
        this.context = context;
    }

    public void customDetectCreate() {
        created = true;
    }

    /** Returns a pointer to face data for the frame, 0 for none. */
    public long customDetectProcess(long data, int format, int width, int height, int extra, long timestamp) {
        return 0L;
    }

    public void customDetectDestroy() {
        created = false;
    }
}
