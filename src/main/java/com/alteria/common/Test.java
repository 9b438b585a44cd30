/*
 * Creates a throwaway ImageView from the given context and starts a Glide load into it.
 */
package com.alteria.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class Test {

    static String T ;

    public void testGlide(Context context) {
        Glide.with(context).load("").into(new ImageView(context));
    }
}
