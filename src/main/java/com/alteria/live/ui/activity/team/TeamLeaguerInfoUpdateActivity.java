/*
 * Lets the user change a direct agent's commission ratio and binding days and save them to the
 * server. initViews reads agentId and the bean that the detail screen passed as JSON, and initData
 * prefills both fields from that bean. The save tap validates the text, keeps it in divide and
 * bindingDay, then requests tag 211. A code "1" reply shows a toast, sets the result and finishes,
 * after which the detail screen reloads.
 */
package com.alteria.live.ui.activity.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TeamLeaguerInfoBean;
import com.alteria.live.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;

// 团队成员，直属代理信息修改
public class TeamLeaguerInfoUpdateActivity extends BaseActivity {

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
    @BindView(R.id.tv_type_name)
    TextView mTvTypeName;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_day)
    EditText mEtDay;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_leaguer_info_update;
    }

    private String agentId;
    /**
     * Used only to prefill the inputs; when it is null, initData leaves the fields untouched.
     */
    private TeamLeaguerInfoBean leaguerInfoBean;
    /**
     * divide and bindingDay hold the text read on save, and requestData sends it later.
     */
    private String divide;
    private String bindingDay;

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            agentId = bundle.getString("agentId");
            leaguerInfoBean = JSON.parseObject(bundle.getString("leaguerInfoBean"),TeamLeaguerInfoBean.class);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The title-right text becomes the save label, and tapping that area runs the validation
        // in onViewClicked.
        mTvTitleRight.setText("保存");
        if (leaguerInfoBean != null) {
            mEtContent.setText(""+leaguerInfoBean.getDivide());
            mEtDay.setText(""+leaguerInfoBean.getBinding_day());
        }
    }


    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_title_right:
                divide = mEtContent.getText().toString();
                bindingDay = mEtDay.getText().toString();
                // Checks run in order, and the first failure shows a toast and returns without a
                // request. For example, 120 is rejected by the second check while 100 passes.
                if (TextUtils.isEmpty(divide)) {
                    ToastUtil.show("请输入佣金比例");
                    return;
                } else if (Integer.valueOf(divide) > 100) {
                    ToastUtil.show("佣金比例不能大于100");
                    return;
                } else if (TextUtils.isEmpty(bindingDay)) {
                    ToastUtil.show("请输入绑定天数");
                    return;
                }
                //请求数据
                requestData(211);
                break;
        }
    }

    /**
     * Reads divide and bindingDay as last stored by the save tap; only tag 211 sends the request.
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        map.put("agentId", "" + agentId);
        map.put("divide", "" + divide);
        map.put("bindingDay", "" + bindingDay);
        if (eventTag == 211) {
            HttpHelper.request(eventTag, this, ApiUrls.getEndpoints().teamLeaguerInfoUpdateUrl, map);
        }
    }


    @Override
    public void onSuccess(int position, String eventTag) {
        super.onSuccess(position, eventTag);
        dismissLoading();
        Logcat.i("--------eventTag:" + eventTag);
        ResultBean baseReturn = JSON.parseObject(eventTag, ResultBean.class);
        // position carries the request tag and eventTag the raw JSON body.
        if (baseReturn.getCode().equals("1")) {
            if (position == 211) {
                ToastUtil.show(TextUtils.isEmpty(baseReturn.getMsg()) ? "修改成功" : baseReturn.getMsg());
                // The detail screen reloads on any result code, so 0 is enough to trigger the
                // refresh.
                setResult(0);
                finish();
            }
        } else {
            // On any code other than "1", the screen stays open with the entered values so they
            // can be corrected.
            ToastUtil.show(TextUtils.isEmpty(baseReturn.getMsg()) ? "" : baseReturn.getMsg());
        }
    }

    @Override
    public void onFailure(int position, String msg) {
        super.onFailure(position, msg);
    }

}
