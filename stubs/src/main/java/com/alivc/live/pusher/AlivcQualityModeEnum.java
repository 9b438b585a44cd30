/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: quality modes. */
package com.alivc.live.pusher;

/** What the bitrate control favours. */
public enum AlivcQualityModeEnum {
    QM_RESOLUTION_FIRST,
    QM_FLUENCY_FIRST
}
