/*
 * Manages one series course: it loads the series and its child courses from the server, shows them
 * in a header and a list, and lets the user preview, edit, put on or take off sale, remove child
 * courses and enter live rooms. Every server call goes through requestData with an integer tag,
 * and onSuccess dispatches on that same tag. The state-changing tags 1111, 1110 and 1109 end by
 * reissuing 1112, so the screen is redrawn from a fresh load rather than patched. Click handlers
 * first set the shared fields goodsNumber and actionType, and requestData reads them later,
 * sometimes only after a confirmation dialog.
 */
package com.alteria.live.ui.activity.course;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.alteria.common.util.ScreenUtil;
import com.alteria.common.view.BaseQuickLayoutManager;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SeriesCourseManagerBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.anchor.TutorSeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.interact.InteractLiveEditActivity;
import com.alteria.live.ui.activity.live.LivePusherConfigActivity;
import com.alteria.live.ui.adapter.SeriesCourseManagerAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CommonDialog;
import com.alteria.live.view.MyGridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.guide.core.Controller;
import vip.devkit.common.guide.model.GuidePage;
import vip.devkit.common.guide.model.HighLight;
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * 系列课管理
 */
public class SeriesCourseManagerActivity extends BaseActivity implements SeriesCourseManagerAdapter.ManageListener {

    /**
     * Wraps mRvList only, to switch the list area between its rows and the base_empty layout.
     * Loading, content and error for the whole page go through the inherited layoutManager
     * instead.
     */
    protected BaseQuickLayoutManager quickLayoutManager;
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
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @BindView(R.id.rl_layout_content)
    RelativeLayout mRlLayout;
    @BindView(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;
    /**
     * Series ID from the "series_number" extra. It is sent as "number" on every request unless a
     * tag branch overwrites it, and it stays null if the extra is missing.
     */
    private String seriesNumber;
    /**
     * Goods number of the interactive live course that request 1119 is sent for. It is set only
     * after the needed permissions are granted.
     */
    private String interactNumber;
    /**
     * Sent as "type" with tags 1111, 1110 and 1109. It is 0 when the action targets the series
     * header, and the child's own type when the action targets a list row.
     */
    private int actionType=1;
    /**
     * Target of the next put-on-sale, take-off-sale or remove request, and it replaces "number" in
     * the request map.
     */
    private String goodsNumber;
    private SeriesCourseManagerAdapter adapter;
    /**
     * Last successfully loaded series. It stays null until the first 1112 response, and the
     * preview and state buttons do nothing while it is null.
     */
    private SeriesCourseManagerBean series;
    /**
     * The adapter is given this same list instance, so the list must be refilled in place.
     * Assigning a new list here would leave the adapter showing the old rows.
     */
    private List<SeriesCourseManagerBean.ActionListBean> actionList=new ArrayList<>();
    private Controller guideController;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        // Without the extra, seriesNumber stays null and the first load is sent anyway.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            seriesNumber = bundle.getString("series_number");
        }
        requestData(1112);
    }

    @Override
    protected View getStateTargetView() {
        return mRlLayout;
    }

    @Override
    protected void initData() {
        mTvTitle.setText("系列课管理");
        quickLayoutManager = BaseQuickLayoutManager.wrap(mRvList);
        quickLayoutManager.setEmptyLayout(R.layout.base_empty);
        // layoutManager stays in the loading state until showSeries calls showContent or onFailure
        // calls showError.
        layoutManager.showLoading();
        adapter = new SeriesCourseManagerAdapter(R.layout.item_series_course_manager, actionList);
        adapter.setListener(this);
        // Puts a 20-unit divider in the theme's light background colour between child rows.
        MyGridItemDecoration decoration=new MyGridItemDecoration(1);
        decoration.setColor(ColorUtil.getColor(R.color.theme_green_background_f5));
        decoration.setDividerSize(20);
        mRvList.addItemDecoration(decoration);
        // These three calls keep the list from taking focus.
        mRvList.clearFocus();
        mRvList.setFocusable(false);
        mRvList.setFocusableInTouchMode(false);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
    }
    /**
     * Shows a one-page tutorial over the series header with a rounded highlight. Tapping outside
     * does not close it; only the iv_next view in the guide layout does.
     */
    private void showGuide() {
        GuidePage guidePage = GuidePage.newInstance()
                .addHighLight(mRlHeadLayout, HighLight.Shape.ROUND_RECTANGLE, 10, -10, null)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager_series_course,
                        R.id.iv_next);
        // The guide is built and shown on every showSeries call, which includes each reload after
        // a sale or remove action.
        guideController = NewbieGuide.with(this)
                .setLabel("seriesManagerChild")
                .setShowCounts(1)//控制显示次数
                .anchor(this.getWindow().getDecorView())
                .addGuidePage(guidePage)
                .build();
        guideController.show();
    }
    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_submit,R.id.tv_preview, R.id.tv_edit, R.id.tv_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            // The right title button has no action.
            case R.id.ll_title_right:
                break;
            // Preview passes the series goods number, not seriesNumber, under the "series_number"
            // key.
            case R.id.tv_preview:
                if (series==null){
                    return;
                }
                Bundle bundle2=new Bundle();
                bundle2.putString("series_number",""+series.getGoodsNumber());
                openActivityWithBundle(TutorSeriesCourseDetailsActivity.class,bundle2);
                break;
            // Edit and add (tv_submit) both start with request code 0. Whatever result comes back,
            // onActivityResult reloads the series.
            case R.id.tv_edit:
                Bundle bundle=new Bundle();
                bundle.putString("lessonId",""+seriesNumber);
                openActivityForResultWithBundle(EditSeriesCourseActivity.class,0,bundle);
                break;
            // For the header, actionType is 0. An unsold series (isSale 0) is put on sale at once
            // with 1111. A series already on sale is taken off with 1110, but only after
            // showSaleTipsDialog is confirmed.
            case R.id.tv_state:
                if (series==null){
                    return;
                }
                actionType=0;
                goodsNumber=series.getGoodsNumber();
                if (series.getIsSale()==0){
                    requestData(1111);
                }else {
                    showSaleTipsDialog(series.getLessonName());
                }
                break;
            case R.id.tv_submit:
                Bundle bundle1=new Bundle();
                bundle1.putString("lessonId",""+seriesNumber);
                openActivityForResultWithBundle(SeriesAddSingleSourseActivity.class,0,bundle1);
                break;
        }
    }

    /**
     * 填充课程数据
     * @param series
     */
    private void showSeries(SeriesCourseManagerBean series) {
        // A null bean leaves the previous header and list unchanged, but the guide is still shown
        // below.
        if (series!=null){
            this.series=series;
            mTvName.setText(series.getLessonName());
            // The count is the number of child courses, for example "系列|3节" for three.
            mTvCount.setText("系列|"+series.getActionList().size()+"节");
            mTvPrice.setText(ColorUtil.getString(R.string.price_unit,series.getLessonPrice()));
            // The button shows the opposite action: "下架" (take off) while isSale is 1, and "上架"
            // (put on) otherwise.
            mTvState.setText(series.getIsSale()==1?"下架":"上架");
            ImageLoader.of(mContext).loadRounded(series.getLessonImage(),mIvImg,4);
            // Only the list area switches to the empty layout; the header stays visible.
            if (ListUtil.isEmpty(series.getActionList())){
                quickLayoutManager.showEmpty();
            }else {
                quickLayoutManager.showContent();
            }
            // Clearing and then adding keeps actionList as the adapter's backing list.
            actionList.clear();
            actionList.addAll(series.getActionList());
            adapter.notifyDataSetChanged();
            layoutManager.showContent();
        }

        showGuide();
    }

    /**
     * 系列课请求
     *
     * @param what 当前请求表示
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Every request starts with "number" set to seriesNumber, and the branches below overwrite
        // it. A tag not listed here gets only the base class call.
        Map<String,String> mMap=new HashMap<>();
        mMap.put("number",seriesNumber);//课程ID
        if (eventTag==1112){
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesManageInfo,mMap);
        }else if(eventTag==1111){//系列课上下架
            mMap.put("type", "" + actionType);//课程类型
            mMap.put("number",""+goodsNumber);//课程ID
            presenter.request(eventTag, this, ApiUrls.getEndpoints().lessonPutOnSale,mMap);
        }else if (eventTag==1110){//系列课上下架确认
            mMap.put("type", "" + actionType);//课程类型
            mMap.put("number",""+goodsNumber);//课程ID
            Logcat.i("--------------"+eventTag+"/"+mMap.toString());
            presenter.request(eventTag, this, ApiUrls.getEndpoints().lessonTakeOffSale,mMap);
        }else if (eventTag==1109){//移出课程
            mMap.put("type", "" + actionType);//课程类型
            mMap.put("number",""+goodsNumber);//课程ID
            Logcat.e("--------------"+eventTag+"/"+JSON.toJSONString(mMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().seriesActionRemove,mMap);
        }else if (eventTag==1119){
            Logcat.e("--------------"+eventTag+"/"+JSON.toJSONString(mMap));
            mMap.put("number",""+interactNumber);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().interactLivePlay,mMap);
        }
    }
    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        dismissLoading();
        Logcat.i("---------------"+requestId+"/"+result);
        // The body is parsed into ResultBean first. Its data is parsed again as
        // SeriesCourseManagerBean only for tag 1112.
        ResultBean resultBean= JSON.parseObject(result,ResultBean.class);
        if (resultBean!=null&&resultBean.getCode().equals("1")){
            if (requestId==1112){
                showSeries(JSON.parseObject(resultBean.getData(),SeriesCourseManagerBean.class));
            }else if (requestId==1111){
                showLoading();
                requestData(1112);
            }else if (requestId==1110){
                showLoading();
                requestData(1112);
            }else if (requestId==1109){
                ToastUtil.show(resultBean!=null?resultBean.getMsg():"移除成功");
                showLoading();
                requestData(1112);
            }
        }else {
            ToastUtil.show(resultBean!=null?resultBean.getMsg():"加载失败，请重试");
        }
    }

    @Override
    public void onFailure(int requestId, String result) {
        super.onFailure(requestId, result);
        layoutManager.showError();
        ToastUtil.show("加载失败，请重试");
    }

    @Override
    public void onEditClick(SeriesCourseManagerBean.ActionListBean bean) {
        Bundle bundle=new Bundle();
        bundle.putString("lessonId",""+bean.getGoods_number());
        if (bean.getType()==1){
            openActivityForResultWithBundle(EditVideoCourseActivity.class,0,bundle);
        }else if (bean.getType()==2){
            if (bean.getCourse_type()==2){
                ToastUtil.show("试播课不可编辑");
                return;
            }
            openActivityForResultWithBundle(EditLiveCourseActivity.class,0,bundle);
        }else if (bean.getType()==10){
            bundle.putString("actionBean",JSON.toJSONString(bean));
            openActivityForResultWithBundle(InteractLiveEditActivity.class,0,bundle);
        }else if (bean.getType()==11){
            openActivityForResultWithBundle(EditAudioCourseActivity.class,0,bundle);
        }
    }

    @Override
    public void onStateClick(int position, SeriesCourseManagerBean.ActionListBean bean) {
        goodsNumber=bean.getGoods_number();
        actionType=bean.getType();
        if (bean.getIs_sale()==0){
            Logcat.e("------------"+goodsNumber+"/"+actionType);
            requestData(1111);
        }else {
            Logcat.e("------------"+goodsNumber+"/"+actionType);
            showSaleTipsDialog(bean.getAction_name());
        }
    }

    @Override
    public void onRemoveClick(int position, SeriesCourseManagerBean.ActionListBean bean) {
        goodsNumber=bean.getGoods_number();
        Logcat.i("------------"+goodsNumber+"/"+bean.getGoods_number());
        CommonDialog.with(this).setMessage("确定移出" + bean.getAction_name() + "这个课程").setTitle("移出确认").setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
            @Override
            public void onButtonClick(int index, Dialog dialog, View view) {
                if (index == 0) {
                    actionType=bean.getType();
                    requestData(1109);
                    dialog.dismiss();
                }
            }
        }).build().show();
    }

    @Override
    public void onLiveClick(SeriesCourseManagerBean.ActionListBean bean) {
        if (bean.getType()==2) {
            // The start time is in seconds, so the current millis are divided by 1000. The
            // difference is cast to int and then integer-divided by 60, which truncates. For
            // example, 1,850 s ahead gives 30 and passes, while 1,860 s gives 31 and is blocked. A
            // start time in the past gives a negative value and passes.
            int minute=(int)(bean.getStart_time()-System.currentTimeMillis()/1000)/60;
            if (minute>30){
                ToastUtil.show("该直播还未到开播时间，开播前半小时可以进入直播间");
                return;
            }
            // A live_status of 2 stops entry. Any other status opens the pusher config screen with
            // the bean as JSON.
            if(bean.getLive_status()==2){
                ToastUtil.show("直播已经结束");
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("PusherConfig", "" + JSON.toJSONString(bean));
                openActivityForResultWithBundle(LivePusherConfigActivity.class, 0, bundle);
            }
        }else if (bean.getType()==10){
            int minute=(int)(bean.getInteraction_start_time()-System.currentTimeMillis()/1000)/60;
            if (minute>30){
                ToastUtil.show("该直播还未到开播时间，开播前半小时可以进入直播间");
                return;
            }else {
                // Status 2 ends here with a toast. The one exception is a debuggable build with
                // the goods number below: there, four permissions are requested and the play
                // request is still sent.
                if(bean.getStatus()==2){
                    ToastUtil.show("互动直播已经结束");
                    if (AppInitializer.isDebuggable(this)&&bean.getGoods_number().equals("HD202003181435289466723817200983")){
                        List<String> per = new ArrayList<>();
                        per.add(Manifest.permission.CAMERA);
                        per.add(Manifest.permission.RECORD_AUDIO);
                        per.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        per.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        XXPermissions.with(this).permission(per).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> list, boolean allGranted) {
                                if (allGranted) {
                                    interactNumber=bean.getGoods_number();
                                    showLoading();
                                    requestData(1119);
                                }else {
                                    ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
                                }
                            }

                            @Override
                            public void onDenied(List<String> list, boolean allGranted) {
                                ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
                            }
                        });
                    }
                }else {
                    // Camera and microphone must both be granted. A partial grant arrives in
                    // onGranted with allGranted false and is treated like a denial.
                    List<String> per = new ArrayList<>();
                    per.add(Manifest.permission.CAMERA);
                    per.add(Manifest.permission.RECORD_AUDIO);
                    XXPermissions.with(this).permission(per).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> list, boolean allGranted) {
                            if (allGranted) {
                                interactNumber=bean.getGoods_number();
                                showLoading();
                                requestData(1119);
                            }else {
                                ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
                            }
                        }

                        @Override
                        public void onDenied(List<String> list, boolean allGranted) {
                            ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
                        }
                    });
                }
            }
        }
    }

    /**
     * Bottom sheet at full screen width that asks to confirm taking a course off sale; it cannot
     * be cancelled by an outside tap. Confirming sends 1110 with whatever goodsNumber and
     * actionType the caller set before opening it.
     */
    private void showSaleTipsDialog(String lessonName) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_sale_tips);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        getResources().getDisplayMetrics();
        layoutParams.width = ScreenUtil.getScreenWidth(this);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.bg_0);
        String s="确定下架“"+lessonName+"”这个课程";
        TextView tv_msg=dialog.findViewById(R.id.tv_msg);
        tv_msg.setText(s);
        // Consumes the key only for code 84. Other keys get default handling, and back does not
        // close the dialog because it is not cancelable.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == 84;
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {//确定
            @Override
            public void onClick(View v) {
                requestData(1110);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 刷新页面
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Reloads whenever any started screen returns, whatever the requestCode, resultCode or
        // data, so a cancelled edit also reloads.
        super.onActivityResult(requestCode, resultCode, data);
        requestData(1112);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_course_manager;
    }
}
