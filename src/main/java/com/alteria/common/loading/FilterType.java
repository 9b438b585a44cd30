/*
 * The three outcomes a wait-view filter can return for one view.
 */
package com.alteria.common.loading;

public enum FilterType {

    WaitView,Childs,Ignored
}
