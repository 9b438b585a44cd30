/*
 * Shows the status of a submitted tutor certification. initData sets the title, and
 * initImmersionBar requests tag 214. A successful reply is parsed into a TutorApplyStateBean, and
 * its create time is shown as the submit time. Of the two bound clickable areas, only the back
 * button does anything.
 */
package com.alteria.live.ui.activity.anchor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TutorApplyStateBean;

import java.util.HashMap;
import java.util.Map;

import vip.devkit.library.Logcat;

public class TutorApplyStateActivity extends BaseActivity {


    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView    mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView    mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.iv_submit_img)
    ImageView   mIvSubmitImg;
    @BindView(R.id.tv_submit_time)
    TextView    mTvSubmitTime;
    @BindView(R.id.iv_tag_img)
    ImageView   mIvTagImg;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // 获取认证状态
        requestData(214);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("导师认证");

    }

    /**
     * create_time goes through Long.valueOf, so it must be a decimal number string; for example
     * "1234" becomes 1234L before DateFormatterUtil applies the pattern. A null or non-numeric
     * value throws NumberFormatException.
     */
    private void showApplyState(TutorApplyStateBean data) {
        if (data != null) {
            mTvSubmitTime.setText(DateFormatterUtil.getDateByFormat(Long.valueOf(data.getCreate_time()), "yyyy-MM-dd HH:mm"));
        }
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        // Taps on ll_title_right reach this method but match no case, so they do nothing.
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Tag 214 sends an empty parameter map, and other tags send nothing.
        Map<String, String> params = new HashMap<>();
        if (eventTag == 214) {
            presenter.request(eventTag, this, ApiUrls.getEndpoints().tutorApplyStateUrl, params);
        }
    }

    @Override
    public void onSuccess(int eventTag, String json) {
        super.onSuccess(eventTag, json);
        Logcat.i("eventTag:" + eventTag + "/" + json);
        ResultBean result = JSON.parseObject(json, ResultBean.class);
        // A code other than "1" is ignored without a message, leaving the time text as the layout
        // set it.
        if (result != null && result.getCode().equals("1")) {
            if (eventTag == 214) {
                TutorApplyStateBean applyStateBean = JSON.parseObject(result.getData(), TutorApplyStateBean.class);
                showApplyState(applyStateBean);
            }
        }
    }

    @Override
    public void onFailure(int eventTag, String msg) {
        super.onFailure(eventTag, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tutor_apply_state;
    }
}
