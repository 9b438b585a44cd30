/*
 * Empty marker interface; implementing it adds only a type tag, no behaviour.
 */
package com.alteria.common.autosize.internal;

public interface CancelAdapt {
}
