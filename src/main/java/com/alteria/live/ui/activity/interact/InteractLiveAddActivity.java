/*
 * Screen for creating an interactive live lesson inside a series. It loads the available
 * interaction types into a single-select grid, lets the user pick a start time and a cover image,
 * then validates the form and posts it with the image as a multipart upload. The series number
 * comes from the launching intent, and the type list arrives through the presenter's onSuccess
 * callback. The state gathered along the way (startTime, hasCover, selectedImages and the selected
 * type) is read only when Submit runs submitForm, and every check there must pass before postLive
 * is called. A login-invalid response clears the stored user and offers to open the login screen.
 */
package com.alteria.live.ui.activity.interact;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.InteractLiveTypeBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommonDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.imagepicker.ui.ImageGridActivity;
import vip.devkit.imagepicker.view.CropImageView;
import vip.devkit.library.Logcat;
import vip.devkit.library.StringUtil;
import vip.devkit.library.SystemUtils;

/**
 * 新建互动直播课
 */

public class InteractLiveAddActivity extends BaseActivity{
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.et_title_tag)
    TextView mEtTitleTag;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_live_time)
    TextView mTvLiveTime;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.gv_type)
    GridView mGvType;
    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.rl_price_layout)
    RelativeLayout mRlPriceLayout;
    @BindView(R.id.tv_spread_tag)
    TextView mTvSpreadTag;
    @BindView(R.id.sw_spread)
    Switch mSwSpread;
    @BindView(R.id.rl_spread_layout)
    RelativeLayout mRlSpreadLayout;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Read from the launching intent's lessonId extra and sent as series_number.
     */
    private String seriesNumber;
    /**
     * Chosen start time in seconds since the epoch; 0 means no time has been picked yet, which
     * blocks submission.
     */
    private long startTime = 0;
    /**
     * Built again by initTimePicker on every tap of the time field.
     */
    private TimePickerView timePicker;
    /**
     * Set once an image comes back from the picker; submitForm checks it, so postLive can read
     * selectedImages.get(0).
     */
    private boolean hasCover;
    private ArrayList<ImageItem> selectedImages;
    private TypeAdapter typeAdapter;
    /**
     * Shared by the grid adapter and the selection logic; each item's select flag marks the chosen
     * type.
     */
    private List<InteractLiveTypeBean> typeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_interact_live_add;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            seriesNumber = bundle.getString("lessonId");
        }

        // Starts the type-list request with tag 1122, and onSuccess fills the grid with the
        // result.
        requestData(1122);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("新建互动直播课");
        typeAdapter = new TypeAdapter(this,R.layout.item_interact_add_type,typeList);
        mGvType.setAdapter(typeAdapter);

    }

    /**
     * Replaces the contents in place instead of swapping the list object, because typeAdapter was
     * built around this same list instance.
     */
    private void setTypeList(List<InteractLiveTypeBean> list){
        typeList.clear();
        typeList.addAll(list);
        typeAdapter.notifyDataSetChanged();
    }


    /**
     * Returns the id of the first selected type as text, or null when nothing is selected. The
     * grid keeps at most one item selected, so the first is the only one.
     */
    private String getSelectedTypeId(){
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).isSelect()){
                return typeList.get(i).getId()+"";
            }
        }
        return null;
    }


    @Override
    protected void initListeners() {
        mGvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing every flag before setting the tapped one keeps the selection to a
                // single type. The price hint then shows that type's minimum; for example, a price
                // of 50 gives the hint 最低设置50元/人.
                for (int j = 0; j < typeList.size(); j++) {
                    typeList.get(j).setSelect(false);
                }
                typeList.get(i).setSelect(true);
                mEtPrice.setHint("最低设置"+typeList.get(i).getPrice()+"元/人");
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Filled from the form on each Submit tap and passed on to submitForm.
     */
    String title,price,describe;

    @OnClick({R.id.ll_title_back, R.id.tv_live_time, R.id.iv_add, R.id.rl_price_layout, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            // Every tap builds the picker through initTimePicker; both branches hide the keyboard
            // first.
            case R.id.tv_live_time:
                SystemUtils.closeSoftInput(InteractLiveAddActivity.this);
                initTimePicker();
                timePicker.show();
                break;
            // Asks for storage read and write. Only when both are granted does it set rectangular
            // cropping and open the image grid with request code 1, which onActivityResult
            // matches.
            case R.id.iv_add:
                List<String> list = new ArrayList<>();
                list.add("android.permission.READ_EXTERNAL_STORAGE");
                list.add("android.permission.WRITE_EXTERNAL_STORAGE");
                XXPermissions.with(this).permission(list).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> list, boolean all) {

                        if (all) {
                            AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                            Intent intent = new Intent(InteractLiveAddActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, 1);
                        } else {
                            ToastUtil.show("请开启内存卡读写权限");
                        }

                    }

                    @Override
                    public void noPermission(List<String> list, boolean all) {
                        ToastUtil.show("请开启内存卡读写权限");
                    }

                });
                break;
            case R.id.rl_price_layout:

                break;
            case R.id.tv_submit:
                title = mEtTitle.getText().toString();
                price = mEtPrice.getText().toString();
                describe = mEtDescribe.getText().toString();

                // null and -1 are passed for is_prompt and free, so the invite-code check in
                // submitForm does not apply.
                submitForm(title,price,describe,null,-1);

                break;
        }
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, so the user
     * sees one message per tap: title, start time, cover, type, price, invite code when free is 1,
     * then description. Only when all checks pass does it show a non-cancelable loading dialog and
     * call postLive.
     */
    private void submitForm(String title, String price, String describe, String is_prompt, int free){

        if (StringUtil.isEmpty(title)) {
            ToastUtil.show("请输入直播主题");
            return ;
        }

        if (startTime == 0){
            ToastUtil.show("请选择开播时间");
            return ;
        }

        if (!hasCover) {
            ToastUtil.show("请选择直播封面");
            return ;
        }

        if(TextUtils.isEmpty(getSelectedTypeId())){
            ToastUtil.show("请选择类型");
            return ;
        }

        if (StringUtil.isEmpty(price)) {
            ToastUtil.show("请输入价格");
            return ;
        }
        if (!RegUtil.isNumber(price)) {
            ToastUtil.show("请输入价格");
            return ;
        }
        // A numeric price that parses to zero, such as 0 or 0.00, is rejected here.
        if (Double.valueOf(price) == 0){
            ToastUtil.show("课程价格必须大于零");
            return ;
        }

        if (free == 1 && StringUtil.isEmpty(is_prompt)) {
            ToastUtil.show("请输入邀请码");
            return ;
        }

        if (StringUtil.isEmpty(describe)) {
            ToastUtil.show("请输入直播描述");
            return ;
        }

        showLoadingDialogCancelable("提交中...", false);
        postLive(title, startTime, price, describe);

    }

    /**
     * Builds every form field as a string. is_promote is 1 when the spread switch is on and 0
     * otherwise, and is_free is always 0.
     */
    private void postLive(String title, long start_time, String price, String describe) {
        Map<String, String> params = new HashMap<>();

        params.put("user_id", UserUtils.getUserId(this) + "");
        params.put("user_token", UserUtils.getUserToken(this) + "");
        params.put("series_number",seriesNumber+"");
        params.put("title", title + "");
        params.put("content", describe + "");
        params.put("start_time", start_time + "");
        params.put("price", price + "");
        params.put("is_promote", (mSwSpread.isChecked() ? 1 : 0) + "");
        params.put("is_free",0 + "");
        params.put("interaction_type_id",getSelectedTypeId()+"");

        Logcat.i("add Serices Course submit data:" + JSON.toJSONString(params)
                + "/" + selectedImages.get(0).toString());


        // The cover is sent as the image_url file part. Its name is the picked item's name, or,
        // when that is empty, the current millisecond count plus a dot and the item's mimeType.
        com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.getEndpoints().interactLiveAdd)
                .params(params)
                .addFile("image_url",!StringUtil.isEmpty(selectedImages.get(0).name) ? selectedImages.get(0).name
                                        : System.currentTimeMillis() + "." + selectedImages.get(0).mimeType,
                        new java.io.File(selectedImages.get(0).path))
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int anInt) {
                        // On a network error this closes the loading dialog and re-enables the
                        // submit view if that view is still bound.
                        dismissLoading();
                        Logcat.e("add live video exception :" + e);
                        ToastUtil.show("网络连接失败，请重试");
                        if (mTvSubmit != null) mTvSubmit.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String s, int anInt) {
                        handleResponse(s, anInt);
                    }

                    public void handleResponse(String s, int i) {
                        if (mTvSubmit != null) mTvSubmit.setEnabled(true);
                        dismissLoading();
                        Logcat.e("add Serices Course  response :" + s);

                        // Code 10000 or 10001 means the login is not valid and opens the login
                        // dialog. Code 1 means success, which returns result code 0 to the caller
                        // and closes the screen. Any other code shows the server message.
                        ResultBean mResult = JSON.parseObject(s, ResultBean.class);
                        if (!mResult.getCode().equals("10000") && !mResult.getCode().equals("10001")) {
                            if (mResult.getCode().equals("1")) {
                                ToastUtil.show(mResult != null ? mResult.getMsg() : "添加成功");
                                setResult(0);
                                finish();
                            } else {
                                ToastUtil.show(mResult != null ? mResult.getMsg() : "创建失败，请重试");
                            }
                        }else{
                            showLoginInvalidDialog(mResult.getCode());
                        }
                    }


                });
    }

    /**
     * Clears the stored user and rebuilds the HTTP setup before asking. Code 10001 gets the
     * expired-login wording, and any other code gets the not-logged-in wording.
     */
    public void showLoginInvalidDialog(String result){
        UserUtils.clearUser(this);

        AppInitializer.create(this).initHttp();
        String msg = "未登陆或者用户不存在";
        String msg2 = "去登陆或者注册？";
        if (result.equals("10001")) {
            msg = "登录失效";
            msg2 = "是否重新登录?";
        }
        new CommonDialog(this)
                .setContent(msg, msg2, false)
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int flag, Dialog dialog, View view) {
                        // Flag 1 only closes the dialog; flag 0 opens LoginActivity in a new task
                        // and then closes the dialog.
                        if (flag == 1) {
                            dialog.dismiss();
                        } else if (flag == 0) {
                            //还没有登陆，去登陆
                            Intent intent = new Intent(InteractLiveAddActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Rebuilds the picker with the earliest start 30 minutes from now and the default selection 31
     * minutes from now. For example, if it opens at 10:00:20, the earliest allowed start is
     * 10:30:20, the range floor is 10:30:00 with the seconds zeroed, and the wheel opens on 10:31.
     */
    private void initTimePicker(){
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM dd HH:mm");
        Logcat.i("----123---1----"+sdf.format(selectedDate.getTime()));
        startDate.setTimeInMillis(selectedDate.getTimeInMillis()+30*60*1000);//最早可选的开播时间
        long time = endDate.getTimeInMillis()+31*60*1000;
        endDate.setTimeInMillis(time);
        Logcat.i("----123----2---"+sdf.format(startDate.getTime())+"/"+startDate.getTimeInMillis()+"/"+time);

        Calendar maxDate = Calendar.getInstance();
        // Calendar months start at 0, so 11 is the twelfth month; this value is the far end of the
        // selectable range.
        maxDate.set(2100, 11, 31);
        // Copies startDate down to the minute and zeroes the seconds, so the lower bound matches
        // the picker, which shows no seconds.
        selectedDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.HOUR_OF_DAY),
                startDate.get(Calendar.MINUTE), 0);

        //时间选择器
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //获取到选中的日期
                if (date.getTime() < startDate.getTimeInMillis()){
                    ToastUtil.show("请选择大于当前时间半小时以上");
                }else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                    mTvLiveTime.setText(format.format(date)+"");
                    // Stored in seconds and the leftover milliseconds are dropped; for example,
                    // 1,800,500 ms becomes 1,800 s.
                    startTime = date.getTime()/1000;
                }
            }
        })
                .setDate(endDate)//默认选中的时间
                .setRangDate(selectedDate,maxDate)//设置可选范围，日历实体
                .setTitleText("直播时间选择")
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分，不显示秒
                .setTitleBgColor(0x66000000)
                .build();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);

        Map<String, String> params = new HashMap<>();

        // Only tag 1122 sends a request, to the interaction type list, with no parameters.
        if (eventTag == 1122) {

            presenter.request(eventTag, this, ApiUrls.getEndpoints().interactTypeList, params);
        }
    }

    @Override
    public void onSuccess(int eventTag, String result) {
        super.onSuccess(eventTag, result);
       Logcat.i("------------eventTag:" + eventTag + "/" + result);
        dismissLoading();
        ResultBean mResult = JSON.parseObject(result, ResultBean.class);

        // Code 1 means the data field holds a JSON array of types, which replaces the grid
        // contents. Otherwise the server message is shown, and for tag 1122 the layout manager
        // switches to its error view.
        if (mResult != null && mResult.getCode().equals("1")){
            setTypeList(JSON.parseArray(mResult.getData(),InteractLiveTypeBean.class));
        }else {
            ToastUtil.show(mResult != null ? mResult.getMsg() : "操作失败，请重试");
            if (layoutManager != null){
                if (eventTag == 1122) {
                    Logcat.e("-----1--" + eventTag + "/" + (mResult != null ? mResult.getMsg() : null));
                    layoutManager.showError();
                }
            }
        }
    }

    @Override
    public void onFailure(int eventTag, String result) {
        super.onFailure(eventTag, result);
        // A failed type-list request also switches to the error view when a layout manager exists.
        if (layoutManager != null){
            if (eventTag == 1122) {
                layoutManager.showError();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1004 is the result code checked for the picker launched with request code 1, and the
        // chosen items come back under extra_result_items.
        if (resultCode == 1004 && requestCode == 1) {
            if (null != data) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                // Only a non-empty selection shows the first image in the add button and marks the
                // cover as chosen.
                if(selectedImages.size()>0){
                    Glide.with(this)
                            .load(Uri.fromFile(new File(selectedImages.get(0).path)))
                            .into(mIvAdd);
                    hasCover = true;
                }
                Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(selectedImages.toArray()));
            } else {
                ToastUtil.show("请重新选择");
            }
        }
    }

    /**
     * Draws each type as one segment of a row. The name and capacity text turn white when the type
     * is selected, and the background uses the left, right or middle drawable depending on
     * position.
     */
    public class TypeAdapter extends SimpleArrayAdapter<InteractLiveTypeBean>{

        public TypeAdapter(Context context, int layoutId, List<InteractLiveTypeBean> items) {
            super(context, layoutId, items);
        }


        @Override
        public void convert(ItemViewHolder holder, InteractLiveTypeBean getItem, int position) {
            holder.setText(R.id.tv_name, "" + getItem.getName())
                    .setText(R.id.tv_count, "最多"+ getItem.getNumber() +"人上课")
                    .setTextColor(R.id.tv_name, ColorUtil.parseColor(getItem.isSelect()?"#FFFFFF":"#222123"))
                    .setTextColor(R.id.tv_count, ColorUtil.parseColor(getItem.isSelect()?"#FFFFFF":"#918E93"));

            // Position 0 takes the left style before the last-item check, so a list with one item
            // uses the left drawable.
            if (position == 0){
                holder.getView().setBackgroundResource(getItem.isSelect()?R.drawable.selector_live_type_left_s:R.drawable.selector_live_type_left_n);
            }else if (position == items.size()-1){
                holder.getView().setBackgroundResource(getItem.isSelect()?R.drawable.selector_live_type_right_s:R.drawable.selector_live_type_right_n);
            }else {
                holder.getView().setBackgroundResource(getItem.isSelect()?R.drawable.selector_live_type_middle_s:R.drawable.selector_live_type_middle_n);
            }
        }
    }

}
