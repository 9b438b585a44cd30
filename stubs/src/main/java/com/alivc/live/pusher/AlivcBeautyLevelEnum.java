/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: beauty levels. */
package com.alivc.live.pusher;

/** Strength class of the beauty filter. */
public enum AlivcBeautyLevelEnum {
    BEAUTY_Professional
}
