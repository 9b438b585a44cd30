package com.alteria.live.player;

/**
 * A view of a player that takes a PlayerTheme.
 */
public interface Themeable {
    void setTheme(PlayerTheme theme);
}
