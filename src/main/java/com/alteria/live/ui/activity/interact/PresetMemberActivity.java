/*
 * Lets a user choose which paid members are preset for one scheduled class session, then sends
 * that choice to the server. initViews reads three class ids from the intent and loads the member
 * list with tag 1154. handleMemberList marks already appointed members as preset and refills
 * memberList. Tapping a row toggles its preset flag, and submit splits members into preset and
 * cancelled, confirms in a dialog and posts the ids with tag 1144. searchKeyword, appointmentIds
 * and presetUserIds carry state across these steps.
 */
package com.alteria.live.ui.activity.interact;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.PaidMemberBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.adapter.PresetMemberAdapter;
import com.alteria.live.ui.adapter.PresetMemberTipsAdapter;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * 预设会员
 */

public class PresetMemberActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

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
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;


    /**
     * Read from the intent extras in initViews and sent with every request; without extras they
     * stay null.
     */
    private String seriesClassId;
    private String seriesChildClassId;
    private String seriesChildClassSchedulingId;

    /**
     * Empty means an unfiltered load. handleMemberList resets it after each result, so the next
     * load lists everyone again.
     */
    private String searchKeyword = "";
    private PresetMemberAdapter presetMemberAdapter;
    /**
     * Shared with presetMemberAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<PaidMemberBean.ListBean> memberList = new ArrayList<>();
    private List<String> presetUserIds = new ArrayList<>();
    /**
     * User ids appointed according to the last unfiltered load; kept across searches so members
     * hidden by a filter still count at submit.
     */
    private List<Integer> appointmentIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_course_preset_member;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.seriesClassId = bundle.getString("seriesClassId");
            this.seriesChildClassId = bundle.getString("seriesChildClassId");
            this.seriesChildClassSchedulingId = bundle.getString("seriesChildClassSchedulingId");
        }
        Logcat.i("-------" + seriesClassId + "/" + seriesChildClassId + "/" + seriesChildClassSchedulingId);

        // searchKeyword is still empty here, so this load also fills appointmentIds.
        requestData(1154);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void initData() {
        mTvTitle.setText("预设会员");

        // The adapter holds memberList itself, so a refresh is clear/addAll on that list followed
        // by notifyDataSetChanged.
        presetMemberAdapter = new PresetMemberAdapter(R.layout.item_interact_course_preset_member, memberList);
        presetMemberAdapter.setOnItemClickListener(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(presetMemberAdapter);
        presetMemberAdapter.notifyDataSetChanged();

    }

    /**
     * 处理会员列表结果
     *
     * @param data 数据结果
     */
    private void handleMemberList(PaidMemberBean data) {
        //已经预约的数据
        List<Integer> appointmentList = data.getAppointment_list();
        // Only an unfiltered load lists every appointment; a search keeps the ones taken before.
        if (TextUtils.isEmpty(searchKeyword)) {
            appointmentIds.clear();
            if (appointmentList != null) {
                appointmentIds.addAll(appointmentList);
            }
        }
        // Marks each listed member whose user_id is in the appointment list as both appointed and
        // preset, so rows left untouched are submitted as still preset. Example: appointments [5,
        // 9] and listed ids 3, 5, 9 mark the rows for 5 and 9.
        if (!ListUtil.isEmpty(data.getList())) {
            for (int i = 0; i < appointmentList.size(); i++) {
                int j = appointmentList.get(i);
                for (int z = 0; z < data.getList().size(); z++) {
                    int userId = data.getList().get(z).getUser_id();
                    if (j == userId) {
                        data.getList().get(z).setAppointment(true);
                        data.getList().get(z).setPreset(true);
                    }
                }
            }
        }

        // Clears the keyword and the field together so the next load is unfiltered and the field
        // shows no stale text.
        searchKeyword = "";
        mEtSearch.setText("");
        memberList.clear();
        memberList.addAll(data.getList());

        presetMemberAdapter.setSelectedNum(data.getTotal_num());
        presetMemberAdapter.notifyDataSetChanged();

        // Switches the state layout around mRvList (see getStateTargetView) between its empty and
        // content views.
        if (memberList.size() == 0){
            layoutManager.showEmpty();
        }else{
            layoutManager.showContent();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only members with classes left (num > 0) can be toggled; unticking an appointed member
        // makes it a cancellation at submit.
        if (memberList.get(position).getNum() > 0) {
            memberList.get(position).setPreset(!memberList.get(position).isPreset());
            presetMemberAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show("剩余节数为零，暂不可预设");
        }
    }


    /**
     * 预设和取消预设
     */
    private void showPresetDialog(List presetList, List cancelList) {
        // Bottom sheet showing members to preset and to cancel in two horizontal lists; its submit
        // sends the same request as the no-cancel path.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dialog_bottom_paid_member);
        dialog.show();

        RecyclerView rvPreset = dialog.findViewById(R.id.rv_preset);
        RecyclerView rvCancel = dialog.findViewById(R.id.rv_cancel);

        TextView tvCancelSize = (TextView) dialog.findViewById(R.id.tv_cancel_size);
        TextView tvPresetSize = (TextView) dialog.findViewById(R.id.tv_preset_size);
        TextView tvSubmit = (TextView) dialog.findViewById(R.id.tv_submit);

        // Appending an empty string turns the count into text, since setText(int) would read the
        // number as a resource id.
        tvPresetSize.setText(presetList.size() + "");
        tvCancelSize.setText(cancelList.size() + "");

        PresetMemberTipsAdapter presetAdapter = new PresetMemberTipsAdapter(R.layout.item_interact_preset_user_tips, presetList);
        rvPreset.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPreset.setAdapter(presetAdapter);

        PresetMemberTipsAdapter cancelAdapter = new PresetMemberTipsAdapter(R.layout.item_interact_preset_user_tips, cancelList);
        rvCancel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCancel.setAdapter(cancelAdapter);


        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // presetUserIds was filled by the submit click that opened this sheet, so
                // requestData sends it as is.
                PresetMemberActivity.this.requestData(1144);
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.ll_title_back,R.id.ll_title_right, R.id.tv_submit, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_submit:
                // Preset is checked first, so a member lands in at most one list; it is cancelled
                // only when appointed and no longer preset, and members neither appointed nor
                // preset go nowhere.
                List<PaidMemberBean.ListBean> cancelList = new ArrayList<>();
                List<PaidMemberBean.ListBean> presetList = new ArrayList<>();
                //清除数据
                presetUserIds.clear();
                //将预约或取消预约区分展示，并判断执行预设还是取消预设
                for (int i = 0; i < memberList.size(); i++) {
                    if (memberList.get(i).isPreset()) {
                        presetUserIds.add(memberList.get(i).getUser_id() + "");
                        presetList.add(memberList.get(i));
                        continue;
                    }
                    if (memberList.get(i).isAppointment()&&(!memberList.get(i).isPreset())) {
                        cancelList.add(memberList.get(i));
                    }
                }

                // Appointed members hidden by the current search keep their preset.
                for (Integer id : appointmentIds) {
                    // Example: appointments [5, 9] with a search showing only member 5 adds 9
                    // here, while 5's choice comes from the loop above.
                    boolean listed = false;
                    for (PaidMemberBean.ListBean bean : memberList) {
                        if (bean.getUser_id() == id) {
                            listed = true;
                        }
                    }
                    if (!listed) {
                        presetUserIds.add(id + "");
                    }
                }

                Logcat.i("------------" + JSON.toJSONString(presetUserIds));

                // With nothing to cancel, a message dialog confirms instead of the bottom sheet:
                // button 0 submits, button 1 only closes it.
                if (cancelList.size() == 0) {
                    CommonDialog.with(this).setMessage("您的课程不能自由预约哦，开课前请预设好学员再开课").setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(int which, Dialog dialog, View v) {
                            if (which == 1) {
                                dialog.dismiss();
                            } else if (which == 0) {
                                PresetMemberActivity.this.requestData(1144);
                                dialog.dismiss();
                            }
                        }
                    }).build().show();
                    return;
                }
                //存在取消项则显示底部弹窗提示
                showPresetDialog(presetList, cancelList);
                break;
            case R.id.ll_title_right:

                break;
            case R.id.iv_search:
                // An empty keyword is refused, so a load started here is a filtered search that
                // leaves appointmentIds as they were.
                searchKeyword = mEtSearch.getText().toString();
                if (TextUtils.isEmpty(searchKeyword)) {
                    ToastUtil.show("请输入搜索内容");
                    return;
                }
                requestData(1154);
                break;
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);

        Map<String, String> params = new HashMap<>();
        params.put("seriesClassId", seriesClassId + "");
        params.put("seriesChildClassId", seriesChildClassId + "");

        // Tag 1154 fetches members filtered by nickname for this schedule; tag 1144 posts
        // presetUserIds as one comma-joined string. Any other tag sends nothing.
        if (eventTag == 1154) {
            params.put("nickname", "" + searchKeyword);
            params.put("schedulingId", seriesChildClassSchedulingId + "");

            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().paidMemberListUrl, params);
        } else if (eventTag == 1144) {
            params.put("seriesChildClassSchedulingId", "" + seriesChildClassSchedulingId);
            params.put("userIdString", "" + toIdString(presetUserIds));

            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(params));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().presetMemberUrl, params);
        }

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        dismissLoading();
        Logcat.i("---------------" + requestCode + "/" + result);
        ResultBean response = ResultBean.parse(result);
        // Only code "1" counts as success; another code, or a result that fails to parse, shows
        // the server message or a fallback toast.
        if (response != null && response.getCode().equals("1")) {
            if (requestCode == 1154) {
                handleMemberList(JSON.parseObject(response.getData(), PaidMemberBean.class));
            } else if (requestCode == 1144) {
                finish();
                setResult(0);
            }
        } else {
            ToastUtil.show(response != null ? response.getMsg() : "加载错误，请重试");
            // Only the list request drives the state layout; a failed preset request just shows
            // the toast.
            if (requestCode == 1154) {
                layoutManager.showError();
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String error) {
        super.onFailure(requestCode, error);
        if (requestCode == 1154){
            layoutManager.showNetError();
        }
    }

    /**
     * Strips the brackets and spaces from List.toString: [12, 34] becomes "12,34", and an empty
     * list becomes an empty string.
     */
    private String toIdString(List data) {
        return data.toString().replaceAll(" ", "").replace("[", "").replace("]", "");
    }

}
