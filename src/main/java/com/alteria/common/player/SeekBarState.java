/*
 * Numeric codes for the phases of a seek-bar drag.
 */
package com.alteria.common.player;

public class SeekBarState {
    int START_TRACKING = 1;
    int IN_PROGRESS    = 2;
    int STOP_TRACKING  = 3;
}
