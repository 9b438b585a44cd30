/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: the player-side states. */
package com.alivc.live.pusher;

/** States of a played stream. */
public enum AlivcLivePlayStats {
    PAUSED, STOPED
}
