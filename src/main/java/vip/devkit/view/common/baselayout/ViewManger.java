/*
 * A FrameLayout subclass whose constructors only pass the given context on to FrameLayout.
 */
package vip.devkit.view.common.baselayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

public class ViewManger extends FrameLayout {

    public ViewManger(@NonNull Context context) {
        super(context);
    }

    public ViewManger(@NonNull BaseLayoutManager2 baseLayoutManager, Context mContext) {
        super(mContext);
    }

}
