/*
 * Enumeration of four constants: NONE plus the PT, IN and MM units.
 */
package com.alteria.common.autosize.unit;

public enum Subunits {

  NONE,PT,IN,MM
}
