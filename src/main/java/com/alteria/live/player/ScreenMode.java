package com.alteria.live.player;

/**
 * Whether a player view shows in its place in the page (Small) or over the whole screen (Full).
 */
public enum ScreenMode {
    Small,
    Full
}
