/* Stand-in for the Alivc live-push SDK (com.alivc.live.pusher), not served by any registry: audio profiles. */
package com.alivc.live.pusher;

/** AAC profile of the pushed sound. */
public enum AlivcAudioAACProfileEnum {
    AAC_LC
}
