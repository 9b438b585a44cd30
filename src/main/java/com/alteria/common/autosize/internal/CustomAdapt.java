/*
 * Contract exposing a width-or-not flag and a float size in dp.
 */
package com.alteria.common.autosize.internal;

public interface CustomAdapt {

  boolean isBaseOnWidth();

  float getSizeInDp();
}
