package com.alteria.live.player;

/**
 * The look handed to the themeable child views of a player view (DPlayerView). The default
 * theme carries no settings of its own; each view keeps its own look.
 */
public class PlayerTheme {
}
