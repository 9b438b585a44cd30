/* Stand-in for Android-PickerView (com.bigkoo.pickerview), not served by any registry: the options-picker callback. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen index of each column when the user confirms an options picker. */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
