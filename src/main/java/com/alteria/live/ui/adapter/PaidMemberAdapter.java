/*
 * Lists members with their remaining lesson count, colored by comparing it with a selected number
 * set from outside. selectedNum is shared by all rows, and setSelectedNum does not notify the
 * adapter, so the caller must refresh the list before visible rows recolor.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.PaidMemberBean;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;

import java.util.List;

public class PaidMemberAdapter extends BaseQuickAdapter {

    /**
     * Defaults to 0. A num of 0 is caught by the first branch, so no row takes the selected color
     * until a nonzero value is set.
     */
    private int selectedNum;

    public PaidMemberAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMember(helper, (PaidMemberBean.ListBean) item);
    }

    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }

    protected void bindMember(BaseViewHolder helper, PaidMemberBean.ListBean item) {
        int num = item.getNum();
        String grayColor = "#8E8E93";
        String greenColor = "#2BBE7B";
        String orangeColor = "#FE682A";
        int textColor = ColorUtil.parseColor(grayColor);
        // Zero is checked before a match. With selectedNum 3, num 0 gets the first color, num 3
        // the second and num 5 the third.
        if (num == 0) {
            //灰色
            textColor = ColorUtil.parseColor(grayColor);
        } else if (num == selectedNum) {
            //选中，绿色
            textColor = ColorUtil.parseColor(greenColor);
        } else {
            //正常，橙色
            textColor = ColorUtil.parseColor(orangeColor);
        }
        helper.setText(R.id.tv_count, "剩余：" + item.getNum() + "节")
                .setTextColor(R.id.tv_count, textColor)
                .setText(R.id.tv_name, "" + item.getUsername());
        ImageLoader.of(mContext).load(item.getHeadimgurl(), (ImageView) helper.getView(R.id.iv_img));
    }

}
