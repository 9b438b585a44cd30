/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: the states of
 * the preview surface as the app tracks them. */
package com.alivc.live.pusher;

/** Life of the preview surface. */
public enum SurfaceStatus {
    UNINITED, CREATED, CHANGED, DESTROYED, RECREATED
}
