/*
 * Contract with one method that takes an arbitrary target object and the hosting Activity.
 */
package com.alteria.common.autosize;

import android.app.Activity;

public interface AutoAdaptStrategy {

  void applyAdapt(Object target, Activity activity);
}
