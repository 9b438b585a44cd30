/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: the pusher's states. */
package com.alivc.live.pusher;

/** State of {@link AlivcLivePusher}; PREVIEING, PUSHING, RESUMING and RESTARTING are on the way to the next. */
public enum AlivcLivePushStats {
    IDLE, INIT, PREVIEING, PREVIEWED, PUSHING, PUSHED, PAUSED, RESUMING, RESTARTING, ERROR, STOPPED
}
