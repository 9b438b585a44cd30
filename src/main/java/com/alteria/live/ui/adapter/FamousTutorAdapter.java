/*
 * Binds each tutor bean to a list row. The follow button's label, text colour and background
 * reflect getIsConcern, the live icon shows only when getIsLive is 1, and the name, description
 * and avatar are filled in. A tap on the follow button passes the row position and bean to the
 * OnFollowListener set through setListener, and does nothing if no listener is set.
 */
package com.alteria.live.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alteria.live.R;
import com.alteria.live.bean.FamousTutorBean;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class FamousTutorAdapter extends SimpleArrayAdapter<FamousTutorBean> {

    public void setListener(OnFollowListener listener) {
        this.listener = listener;
    }

    private OnFollowListener listener;

    public FamousTutorAdapter(Context context, int layoutId, List<FamousTutorBean> strings) {
        super(context, layoutId, strings);
    }

    @Override
    public void convert(ItemViewHolder holder, final FamousTutorBean bean,final int position) {
        TextView tv_follow = holder.findView(R.id.tv_follow);
        // Only 0 counts as not followed. Any other value shows the followed label 已关注 in grey with
        // the other background.
        if (bean.getIsConcern() == 0) {
            tv_follow.setText("关注");
            tv_follow.setTextColor(ColorUtil.parseColor("#ffffff"));
            tv_follow.setBackgroundResource(R.drawable.shape_tutor_famous_follow_s);
        } else {
            tv_follow.setText("已关注");
            tv_follow.setTextColor(ColorUtil.parseColor("#918E93"));
            tv_follow.setBackgroundResource(R.drawable.shape_tutor_famous_follow_n);
        }

        holder.setText(R.id.tv_tutor_name, bean.getName())
                .setText(R.id.tv_tutor_describe, bean.getDescribe())
                .setVisible(R.id.iv_live,bean.getIsLive()==1)
                .setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFollow(position,bean);
                        }
                    }
                });
        ImageLoader.of(context).loadUserAvatar(bean.getHeadImage(), holder.findView(R.id.iv_tutor_img));
        // The animated image is loaded into iv_live even when that view is hidden.
        ImageLoader.of(context).load(R.drawable.gif_live_recommend,holder.findView(R.id.iv_live));
    }

    public interface OnFollowListener {
        void onFollow(int position, FamousTutorBean bean);
    }
}
