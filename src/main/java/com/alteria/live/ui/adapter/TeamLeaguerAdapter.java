/*
 * Binds one team member per row: the name, an agent level label derived from agent_type, the
 * mobile number and a revenue share shown as a percentage. There are no listeners or other state.
 */
package com.alteria.live.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.bean.TotorTeamLeaguerBean;

import java.util.List;

/**
 * 我的团队
 */
public class TeamLeaguerAdapter extends BaseQuickAdapter<TotorTeamLeaguerBean.ListBean, BaseViewHolder> {
    public TeamLeaguerAdapter(int layoutResId, @Nullable List<TotorTeamLeaguerBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotorTeamLeaguerBean.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, TotorTeamLeaguerBean.ListBean item) {
        // agent_type values 1 to 6 map to 一级代理 through 六级代理. Any other value, including 0, keeps
        // this default level-one label.
        String agencyTxt = "一级代理";
        if (item.getAgent_type() == 1) {
            agencyTxt = "一级代理";
        } else if (item.getAgent_type() == 2) {
            agencyTxt = "二级代理";
        } else if (item.getAgent_type() == 3) {
            agencyTxt = "三级代理";
        } else if (item.getAgent_type() == 4) {
            agencyTxt = "四级代理";
        } else if (item.getAgent_type() == 5) {
            agencyTxt = "五级代理";
        } else if (item.getAgent_type() == 6) {
            agencyTxt = "六级代理";
        }

        // The share is divide with "%" appended; for example, 30 becomes "30%".
        holder.setText(R.id.tv_name, item.getName())//姓名
                .setText(R.id.tv_level, agencyTxt)//等级
                .setText(R.id.tv_mobile, item.getMobile())//手机号
                .setText(R.id.tv_agent, item.getDivide() + "%");//收益比例

    }
}
