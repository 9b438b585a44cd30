package com.alteria.live.ui.activity.rtc.helper;

/**
 * Per-room helper of the teacher's class room (TRTCVideoRoomActivity), created when the TRTC SDK
 * is set up. The room's work is done by TRTCMediaController and the activity; this helper keeps no
 * state of its own.
 */
public class RoomHelper {
}
