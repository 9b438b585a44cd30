/*
 * Uses reflection to null out a field of the system InputMethodManager so that it stops holding a
 * view, which can otherwise keep an Activity from being freed. The Field is looked up once and
 * kept in a static field for later calls.
 */
package com.alteria.live.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Description: 输入法内存泄露帮助方法，当系统InputMethodManager mLastSrvView存在时，会导致Activity的泄漏
 **/
public class InputMethodUtil {

    private static boolean fixEnabled = true;
    private static Field leakedViewField;

    public static void fixInputMethodLeak(Context destContext) {

        if (!fixEnabled) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        String[] arr = new String[]{"mLastSrvView"};
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                if (leakedViewField == null) {
                    // getDeclaredField throws if the field is absent; the catch below swallows
                    // that and leaves the cached field null, so the next call tries again.
                    leakedViewField = imm.getClass().getDeclaredField(param);
                }

                if (leakedViewField == null) {
                    fixEnabled = false;
                }

                if (leakedViewField != null) {
                    leakedViewField.setAccessible(true);
                    leakedViewField.set(imm, null);
                }

            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

}
