/*
 * Lists the members who paid for one series class and lets the user filter them by nickname.
 * initViews reads seriesClassId from the intent extras and sends the first request, and initData
 * sets the title, shows the loading state and attaches the adapter to the shared members list.
 * requestData posts seriesClassId and searchKeyword under tag 1154. onSuccess reads the response
 * envelope and, when its code is "1", parses the member data and refills the list. Any other code
 * shows an error state, and a failed request shows the network-error state.
 */
package com.alteria.live.ui.activity.interact;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.PaidMemberBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.adapter.PaidMemberAdapter;
import com.alteria.live.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;

public class PaidMemberActivity extends BaseActivity {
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
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    /**
     * Stays null when the intent has no extras, and the request then sends the text "null",
     * because the value is prefixed with "".
     */
    private String seriesClassId;
    /**
     * Starts empty, so the first request asks for members without a nickname filter.
     */
    private String searchKeyword = "";
    /**
     * The adapter is built around this exact list, so results are written into it with clear and
     * addAll rather than by replacing it.
     */
    private List<PaidMemberBean.ListBean> members = new ArrayList<>();
    private PaidMemberAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_course_paid_member;
    }

    @Override
    protected void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            seriesClassId = extras.getString("seriesClassId");
        }
        requestData(1154);
    }
    @Override
    protected View getStateTargetView() {
        return mRvList;
    }
    @Override
    protected void initData() {
        mTvTitle.setText("已购会员列表");
        // The loading state stays until onSuccess or onFailure switches layoutManager to content,
        // error or network error.
        layoutManager.showLoading();
        adapter = new PaidMemberAdapter(R.layout.item_interact_paid_member, members);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Resets both the keyword and the search box after every successful load, so a search result
     * is shown with an empty box. The next request is unfiltered unless the user types again.
     */
    private void showMemberList(PaidMemberBean bean) {
        searchKeyword = "";
        mEtSearch.setText("");
        members.clear();
        members.addAll(bean.getList());
        // The response's total_num is passed to the adapter separately from the list, so the
        // number it shows comes from the server and not from members.size().
        adapter.setSelectedNum(bean.getTotal_num());
        adapter.notifyDataSetChanged();
        layoutManager.showContent();
    }

    @OnClick({R.id.ll_title_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.iv_search:
                // For example, typing "ab" stores "ab" and requests members filtered by that
                // nickname; an empty box shows a toast and sends no request.
                searchKeyword = mEtSearch.getText().toString();
                if (TextUtils.isEmpty(searchKeyword)) {
                    ToastUtil.show("请输入搜索关键字");
                    return;
                }
                requestData(1154);
                break;
        }
    }

    // 1154 is the request code of the paid member list
    @Override
    public void requestData(int eventTag) {
        // Every value is prefixed with "" so the map never holds null; a null field is sent as the
        // text "null".
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        params.put("seriesClassId", "" + seriesClassId);
        params.put("nickname", "" + searchKeyword);
        // The JSON string is used only for the log line; the request itself sends the params map.
        String jsonString = "";
        // Any tag other than 1154 does nothing after the call to super.
        if (eventTag == 1154) {
            jsonString = JSON.toJSONString(params);
            Logcat.i("---------------" + eventTag + "/" + jsonString);
            HttpHelper.request(eventTag, this, ApiUrls.getEndpoints().paidMemberListUrl, params);
        }
    }

    @Override
    public void onSuccess(int i, String s) {
        super.onSuccess(i, s);
        // The loading indicator is dismissed before parsing, so it is gone even when the response
        // turns out to be an error.
        dismissLoading();
        Logcat.i("---------------" + i + "/" + s);
        ResultBean resultBean = JSON.parseObject(s, ResultBean.class);
        // A null parse result and any code other than "1" both take the error branch below.
        if (resultBean != null && resultBean.getCode().equals("1")) {
            // A successful response with any other tag is ignored.
            if (i == 1154) {
                PaidMemberBean bean = JSON.parseObject(resultBean.getData(), PaidMemberBean.class);
                showMemberList(bean);
            }
        } else {
            // Uses the server's message when the envelope parsed, and a fixed fallback text when
            // it did not.
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
            layoutManager.showError();
        }
    }

    @Override
    public void onFailure(int i, String s) {
        super.onFailure(i, s);
        layoutManager.showNetError();
    }
}
