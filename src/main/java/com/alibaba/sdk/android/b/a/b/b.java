/*
 * Declares eight status constants, from INIT through ending, paused and deleted.
 */
package com.alibaba.sdk.android.b.a.b;

public enum b {
    INIT, UPLOADING, SUCCESS, FAIlURE,CANCELED,PAUSING,PAUSED,DELETED;
}
