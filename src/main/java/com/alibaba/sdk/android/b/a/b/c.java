/*
 * Declares seven status constants, from INIT and STARTED through GETVODAUTH to ending states.
 */
package com.alibaba.sdk.android.b.a.b;

public enum c {
     INIT,STARTED,GETVODAUTH,STOPED,PAUSED,FINISHED,FAIlURE;
}
