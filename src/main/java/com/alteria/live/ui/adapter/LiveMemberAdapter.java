/*
 * Binds a list of live-room users to rows that show only each user's head picture, loaded from its
 * URL into iv_img through GlideLoadUtil; no text or position-dependent state is set.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alteria.live.R;
import com.alteria.live.bean.LiveUserBean;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.util.GlideLoadUtil;

import java.util.List;

public class LiveMemberAdapter extends SimpleArrayAdapter<LiveUserBean.UserBean> {

    public LiveMemberAdapter(Context context, int layoutId, List<LiveUserBean.UserBean> mBeanList) {
        super(context, layoutId, mBeanList);
    }

    @Override
    public void convert(ItemViewHolder holder, LiveUserBean.UserBean bean, int position) {
        GlideLoadUtil.with(context).load(bean.getHead_pic(), (ImageView)holder.findView(R.id.iv_img));
    }
}
