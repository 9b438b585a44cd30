/*
 * Shows one team member's agent details fetched from the server and opens an edit screen for
 * direct agents. initViews takes agentId from the intent extras and requests tag 210, while
 * initData sets the title and puts the content layout into its loading state. onSuccess parses a
 * code "1" response into leaguerInfoBean, and showLeaguerInfo fills the text views and reveals the
 * content. Tapping an edit target passes agentId and the bean as JSON to
 * TeamLeaguerInfoUpdateActivity. Any return from that screen shows loading again and fetches the
 * record anew.
 */
package com.alteria.live.ui.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.common.loading.LoadingHelper;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TeamLeaguerInfoBean;
import com.alteria.live.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;

// 团队成员详情
public class TeamLeaguerInfoActivity extends BaseActivity  {

    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_today_order)
    TextView mTvTodayOrder;
    @BindView(R.id.tv_total_order)
    TextView mTvTotalOrder;
    @BindView(R.id.tv_superior)
    TextView mTvSuperior;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_agent)
    TextView mTvAgent;
    @BindView(R.id.iv_agent)
    ImageView mIvAgent;
    @BindView(R.id.rl_agent_ratio)
    RelativeLayout mRlAgentRatio;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.iv_day)
    ImageView mIvDay;
    @BindView(R.id.rl_bind_user)
    RelativeLayout mRlBindUser;
    @BindView(R.id.tv_agent_time)
    TextView mTvAgentTime;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_leaguer_info;
    }

    /**
     * Set only from the extras. When there are no extras, nothing is requested and the layout
     * stays in its loading state.
     */
    private String agentId;
    /**
     * Stays null until a code "1" response for tag 210 arrives, so edit taps before then are
     * ignored.
     */
    private TeamLeaguerInfoBean leaguerInfoBean;

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            agentId = bundle.getString("agentId");
            //请求数据
            requestData(210);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        mTvTitle.setText("代理详情");
        LoadingHelper.with(mLlContentLayout).showLoading();
    }


    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.iv_agent, R.id.rl_agent_ratio, R.id.iv_day, R.id.rl_bind_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.iv_agent:
            case R.id.iv_day:
            case R.id.rl_agent_ratio:
            case R.id.rl_bind_user:
                if (leaguerInfoBean == null) {
                    break;
                }
                // Only agent_type 1 opens the editor; any other type gets a toast instead.
                if (leaguerInfoBean.getAgent_type() == 1) {//只能修改自己的直属代理
                    Bundle bundle = new Bundle();
                    bundle.putString("agentId", agentId);
                    // The bean travels as a JSON string, and the edit screen parses it back with
                    // the same library.
                    bundle.putString("leaguerInfoBean", JSON.toJSONString(leaguerInfoBean));
                    openActivityForResultWithBundle(TeamLeaguerInfoUpdateActivity.class,0,bundle);
                } else {
                    ToastUtil.show("只能修改直属代理绑定信息");
                }
                break;
        }
    }


    private void showLeaguerInfo(TeamLeaguerInfoBean bean) {
        if (bean != null) {
            mTvName.setText(bean.getName());
            mTvLevel.setText(getLevelName(bean.getAgent_type()));
            // Concatenating with an empty string turns the counts into text before they reach
            // setText.
            mTvTotalOrder.setText(""+bean.getSumOrder());
            mTvTodayOrder.setText(""+bean.getTodayOrder());
            mTvSuperior.setText(bean.getParentAgentName());
            mTvMobile.setText(bean.getMobile());
            mTvAgent.setText(bean.getDivide() +"%");
            mTvDay.setText(""+ bean.getBinding_day());
            // create_time is turned into a Long and shown as a year-month-day date.
            mTvAgentTime.setText(DateFormatterUtil.getDateByFormat(Long.valueOf(bean.getCreate_time()),"yyyy-MM-dd"));
        }
        // Runs even for a null bean, so the loading view is cleared either way.
        LoadingHelper.with(mLlContentLayout).showContent();
    }

    /**
     * Types 1, 2 and 3 map to 一级, 二级 and 三级. Any other value, such as 0, falls back to 一级 because
     * value starts as 一.
     */
    private String getLevelName(int type) {
        String value = "一";
        if (type == 1) {
            value = "一";
        } else if (type == 2) {
            value = "二";
        } else if (type == 3) {
            value = "三";
        }
        return value + "级";
    }



    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        map.put("agentId", "" + agentId);

        // Only tag 210 issues a request; for other tags the map is built and nothing is sent.
        if (eventTag == 210) {
            HttpHelper.request(eventTag, this, ApiUrls.getEndpoints().teamLeaguerInfoUrl, map);
        }
    }


    /**
     * position carries the request tag and eventTag the raw JSON body. Code "1" means success; any
     * other code shows the server message, or an empty toast when there is none.
     */
    @Override
    public void onSuccess(int position, String eventTag) {
        super.onSuccess(position, eventTag);
        dismissLoading();
        Logcat.i("--------eventTag:" + eventTag);
        ResultBean baseReturn = JSON.parseObject(eventTag, ResultBean.class);
        if (baseReturn.getCode().equals("1")) {
            if (position == 210) {
                leaguerInfoBean = JSON.parseObject(baseReturn.getData(),TeamLeaguerInfoBean.class);
                showLeaguerInfo(leaguerInfoBean);
            }
        } else {
            ToastUtil.show(TextUtils.isEmpty(baseReturn.getMsg()) ? "" : baseReturn.getMsg());
        }
    }

    @Override
    public void onFailure(int position, String msg) {
        super.onFailure(position, msg);
        // Failure reveals the content layout so the screen is not left loading, and
        // leaguerInfoBean keeps its previous value.
        LoadingHelper.with(mLlContentLayout).showContent();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so backing out of the editor also triggers a
        // reload.
        super.onActivityResult(requestCode, resultCode, data);
        LoadingHelper.with(mLlContentLayout).showLoading();
        //请求数据
        requestData(210);
    }
}
