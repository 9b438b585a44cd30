/*
 * Abstract converter turning one data item of type M into a View, plus a fixed single-line height.
 */
package com.alteria.common.barrage;

import android.view.View;

public abstract class BarrageConverter<M> {

    public abstract View convert(M data);

    public abstract int getSingleLineHeight();

}
