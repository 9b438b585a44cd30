/*
 * Single-method contract that sorts a View into one FilterType value.
 */
package com.alteria.common.loading;

import android.view.View;

public interface OnWaitViewFilter
{
    FilterType onFilter(View view);
}
