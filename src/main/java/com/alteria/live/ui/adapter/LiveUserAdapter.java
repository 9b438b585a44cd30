/*
 * Shows each viewer of a live course as a rounded avatar loaded from the user's head image URL,
 * with icon_default_user passed as the default image.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alteria.live.R;
import com.alteria.live.bean.LiveCourseDetailBean;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class LiveUserAdapter extends SimpleArrayAdapter<LiveCourseDetailBean.LiveUserDetailBean> {

    public LiveUserAdapter(Context context, int layoutId, List<LiveCourseDetailBean.LiveUserDetailBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ItemViewHolder holder, LiveCourseDetailBean.LiveUserDetailBean item, int position) {
        // Only the avatar is bound; no text field of the row is set.
        ImageLoader.of(context).loadUserAvatarRounded(item.getHeadimgurl(), holder.<ImageView>findView(R.id.iv_img), R.drawable.icon_default_user);
    }

}
