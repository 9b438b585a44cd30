/*
 * Loads an existing interactive live lesson by its lessonId and lets the user change its title,
 * description, price, start time, cover, promotion switch and interaction type, then posts the
 * form back. initViews requests the lesson (tag 1108). onSuccess passes it to loadLiveBean, which
 * fills the fields and only then requests the type list (tag 1122), so loadTypes can preselect the
 * lesson's saved type. Submitting runs submitForm's checks in a fixed order, then submitLive sends
 * a multipart request whose reply either closes the screen, opens a login dialog or shows the
 * server message. startTime, hasCover, selectedImages and typeList are shared by the time picker,
 * image picker, type grid and submission.
 */
package com.alteria.live.ui.activity.interact;

import android.Manifest;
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
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.EditInteractLiveBean;
import com.alteria.live.bean.InteractLiveTypeBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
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
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.StringUtil;
import vip.devkit.library.SystemUtils;

/**
 * Describe: 编辑互动直播
 **/
public class InteractLiveEditActivity extends BaseActivity {


    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.et_title_tag)
    TextView mEtTitleTag;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_live_time)
    TextView mTvLiveTime;
    @BindView(R.id.gv_type)
    GridView mGvType;
    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.tv_spread_tag)
    TextView mTvSpreadTag;
    @BindView(R.id.sw_spread)
    Switch mSwSpread;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.rl_price_layout)
    RelativeLayout mRlPriceLayout;
    @BindView(R.id.rl_spread_layout)
    RelativeLayout mRlSpreadLayout;

    /**
     * Built over typeList in initData; loadTypes and the grid click listener change that list in
     * place and then call notifyDataSetChanged, so no new adapter is ever made.
     */
    private InteractTypeAdapter typeAdapter;

    private TimePickerView timePicker;
    /**
     * Becomes true when a cover exists, either the server image from loadLiveBean or a picked one
     * in onActivityResult; submitForm stops while it is false.
     */
    private boolean hasCover;
    /**
     * Null until the image picker returns; only its first item is uploaded, so an edit without a
     * new pick sends no file.
     */
    private ArrayList<ImageItem> selectedImages;

    /**
     * Zero means no time chosen, which submitForm rejects; a picked time is stored in seconds, and
     * the loaded start_time is stored as received.
     */
    private long startTime = 0;
    private List<InteractLiveTypeBean> typeList = new ArrayList<>();
    private String lessonId;
    private EditInteractLiveBean liveBean;

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Without extras lessonId stays null and no request is made, so the form stays empty.
        if (bundle != null) {
            lessonId = bundle.getString("lessonId");
            requestData(1108);
            showLoading();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_interact_live_add;
    }

    @Override
    protected void initData() {
        mTvTitle.setText("编辑互动直播课");

        typeAdapter = new InteractTypeAdapter(this, R.layout.item_interact_add_type, typeList);
        mGvType.setAdapter(typeAdapter);
    }

    /**
     * 填充直播编辑信息
     */
    private void loadLiveBean(EditInteractLiveBean homeInfo) {
        // A null lesson, for example from unparsable data, leaves the form untouched and never
        // requests the type list.
        if (homeInfo != null) {
            liveBean = homeInfo;
            mEtTitle.setText(homeInfo.getTitle());
            mEtDescribe.setText(homeInfo.getContent());
            mEtPrice.setText(homeInfo.getPrice());
            mSwSpread.setChecked(homeInfo.getIs_sale() == 1);
            mTvLiveTime.setText(DateFormatterUtil.getDateByFormat(homeInfo.getStart_time(), "yyyy年MM月dd日 HH:mm"));
            ImageLoader.of(this).load(homeInfo.getImage_url(), mIvAdd);
            startTime = homeInfo.getStart_time();
            hasCover = true;
            mSwSpread.setChecked(homeInfo.getIs_promote() == 1);

            // The types are fetched only after liveBean is set, so loadTypes can match each type
            // id against the lesson's interaction_type_id.
            requestData(1122);
        }

    }

    private void loadTypes(List<InteractLiveTypeBean> types) {
        // The list is replaced, not merged. Every type whose id equals the lesson's type id is
        // marked, and getSelectedTypeId later takes the first marked one.
        typeList.clear();
        typeList.addAll(types);
        Logcat.i("----------");
        for (int i = 0; i < typeList.size(); i++) {
            if (liveBean != null && typeList.get(i).getId() == liveBean.getInteraction_type_id()) {
                typeList.get(i).setSelect(true);
            }
        }
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initListeners() {
        mGvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag before marking the tapped item keeps at most one type
                // selected. Tapping a type priced 50 sets the hint to "最低设置50元/人". The minimum is
                // only shown in the hint, not checked on submit.
                for(int i=0;i<typeList.size();i++){
                    typeList.get(i).setSelect(false);
                }
                typeList.get(position).setSelect(true);
                mEtPrice.setHint("最低设置" + typeList.get(position).getPrice() + "元/人");
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_add, R.id.tv_live_time, R.id.tv_submit, R.id.ll_title_back, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.iv_add:
                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // The picker opens only when the callback's boolean is true; otherwise, and on
                // refusal, the user only sees a toast.
                XXPermissions.with(this)
                        .permission(permissionList)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> deniedList, boolean always) {
                                //已获取权限
                                if (always) {
                                    //设置可以裁剪,不裁剪不需要
                                    AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                                    Intent intent2 = new Intent(InteractLiveEditActivity.this, ImageGridActivity.class);
                                    // Request code 1 is the one onActivityResult checks for.
                                    startActivityForResult(intent2, 1);
                                } else {
                                    ToastUtil.show("请开启内存卡读写权限");
                                }
                            }

                            @Override
                            public void noPermission(List<String> rejectedList, boolean never) {
                                ToastUtil.show("请开启内存卡读写权限");
                            }
                        });
                break;
            case R.id.tv_live_time:
                SystemUtils.closeSoftInput(InteractLiveEditActivity.this);
                // The picker is built on each tap, so its floor and range count from that tap.
                initTimePicker();
                timePicker.show();
                break;
            case R.id.tv_submit:
                // The text is read at tap time. Passing a null invite code and saleType -1 means
                // submitForm's invite-code check does not apply on this screen.
                title = mEtTitle.getText().toString();
                price = mEtPrice.getText().toString();
                describe = mEtDescribe.getText().toString();
                submitForm(title, price, describe, null, -1);
                break;
        }
    }

    String title, describe, price;

    private void showToast(String txt) {
        ToastUtil.show(txt);
    }

    /**
     * 提交表单
     */
    private void submitForm(String title, String price, String describe, String inviteCode, int saleType) {
        // The first failing check shows its toast and returns, so the user sees one message at a
        // time, in this order: title, time, cover, type, price, description.
        if (StringUtil.isEmpty(title)) {
            showToast("请输入直播主题");
            return;
        }
        if (startTime == 0) {
            showToast("请选择开播时间");
            return;
        }
        if (!hasCover) {
            showToast("请选择直播封面");
            return;
        }
        // getSelectedTypeId returns null when no type is selected, so this catches an empty selection.
        if (TextUtils.isEmpty(getSelectedTypeId())) {
            showToast("请选择类型");
            return;
        }
        if (StringUtil.isEmpty(price)) {
            showToast("请输入价格");
            return;
        } else {
            // Non-numeric text and exactly zero are rejected here.
            if (!RegUtil.isNumber(price)) {
                showToast("请输入价格");
                return;
            }
            if (Double.valueOf(price) == 0) {
                showToast("课程价格必须大于零");
                return;
            }
        }
        if (saleType == 1) {
            if (StringUtil.isEmpty(inviteCode)) {
                showToast("请输入邀请码");
                return;
            }
        }
        if (StringUtil.isEmpty(describe)) {
            showToast("请输入直播描述");
            return;
        }
        // Disabling the button before the request stops a second tap from sending again; both
        // onError and handleResponse enable it again.
        mTvSubmit.setEnabled(false);
        showLoadingDialogCancelable("提交中...", false);

        submitLive(title, startTime, price, describe);
    }

    /**
     * 获取直播开放类型
     */
    private String getSelectedTypeId() {
        // Returns the id of the first selected type as a string, or null when none is selected.
        String type = null;
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).isSelect()) {
                type = typeList.get(i).getId() + "";
                return type;
            }
        }
        return type;
    }

    /**
     * 提交直播
     */
    private void submitLive(String title, long startTime, String price, String describe) {
        // The lesson is identified by lessonId under "number". start_time is in seconds,
        // is_promote is 1 or 0 from the switch, and is_free is always "0".
        Map<String, String> map = new HashMap<>();
        map.put("user_id", UserUtils.getUserId(this) + "");
        map.put("user_token", UserUtils.getUserToken(this) + "");
        map.put("number", lessonId + "");
        map.put("title", title + "");
        map.put("content", describe + "");
        map.put("start_time", startTime + "");
        map.put("price", price + "");
        map.put("is_promote", (mSwSpread.isChecked() ? 1 : 0) + "");
        map.put("is_free", "0");
        map.put("interaction_type_id", getSelectedTypeId() + "");
        Logcat.i("add Serices Course submit data:" + map.toString() + "/");

        Map<String, File> fileMap = new HashMap<>();
        // The file key is the image's name, or the current time in milliseconds plus ".jpg" when
        // the name is empty, so a clock reading of 12345 gives "12345.jpg".
        if (!ListUtil.isEmpty(selectedImages)) {
            Logcat.i("-------------------" + JSON.toJSONString(selectedImages));
            fileMap.put(StringUtil.isEmpty(selectedImages.get(0).name) ? System.currentTimeMillis() + ".jpg" : selectedImages.get(0).name, new File(selectedImages.get(0).path));
        }
        // Sends the text fields and the optional cover as one multipart POST, with the file under
        // the field "image_url".
        com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(ApiUrls.getEndpoints().URL_SERIES_ADD_INTERACT_LIVE)
                .params(map)
                .files("image_url", fileMap)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // A network failure dismisses the loading dialog, shows a retry toast and
                        // enables the button again so the user can resubmit.
                        dismissLoading();
                        Logcat.e("add live video exception :" + e);
                        ToastUtil.show("网络连接失败，请重试");
                        if (mTvSubmit != null) {
                            mTvSubmit.setEnabled(true);
                        }
                    }

                    public void handleResponse(String response, int id) {
                        if (mTvSubmit != null) {
                            mTvSubmit.setEnabled(true);
                        }
                        dismissLoading();
                        Logcat.e("add Serices Course  response :" + response);
                        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                        // Codes "10000" and "10001" open the login dialog. "1" shows the server
                        // message and closes the screen. Any other code shows the message and
                        // leaves the form open for another try.
                        if (resultBean.getCode().equals("10000") || resultBean.getCode().equals("10001")) {
                            showLoginInvalidDialog(resultBean.getCode());
                        } else if (resultBean.getCode().equals("1")) {
                            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "添加成功");

                            // The caller receives result code 0 before the activity finishes.
                            setResult(0);
                            finish();
                        } else {
                            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "创建失败，请重试");
                        }
                    }
                });
    }

    /**
     * The stored user is cleared and the app initializer is run again before the dialog shows.
     * Code 10001 uses the expired-login wording; any other code keeps the not-logged-in wording.
     * Button 0 opens LoginActivity in a new task, and button 1 only dismisses.
     */
    public void showLoginInvalidDialog(String errCode) {
        UserUtils.clearUser(this);
        AppInitializer.create(this).init();
        String title = "未登陆或者用户不存在";
        String message = "去登陆或者注册？";
        if (errCode.equals("10001")) {
            title = "登录失效";
            message = "是否重新登录?";
        }
        new CommonDialog(this)
                .setContent(title, message, false)
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {

                    @Override
                    public void onButtonClick(int i, Dialog dialog, View view) {
                        if (i == 1) {
                            dialog.dismiss();
                        } else if (i == 0) {
                            Intent intent = new Intent(InteractLiveEditActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                })
                .build().show();
    }

    private void initTimePicker() {
        // Both calendars start from now. The floor is 1800 seconds later and the wheel's opening
        // position 1860 seconds later, so built at 10:00 the range starts at 10:30 and the wheel
        // opens at 10:31.
        Calendar minCalendar = Calendar.getInstance();
        Calendar nowCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM dd HH:mm");

        Logcat.i("----123---1----" + sdf.format(minCalendar.getTime()));
        minCalendar.setTimeInMillis(minCalendar.getTimeInMillis() + 1800 * 1000);//比当前时间大30分钟
        nowCalendar.setTimeInMillis(nowCalendar.getTimeInMillis() + 1860 * 1000);
        Logcat.i("----123----2---" + sdf.format(minCalendar.getTime()) + "/" + minCalendar.getTimeInMillis() + "/" + nowCalendar.getTimeInMillis());
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //时间选择器 ，自定义设置前后年份
        endDate.set(2100, 11, 31);
        // The range start copies the floor's fields down to the minute with seconds set to 0.
        selectedDate.set(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH), minCalendar.get(Calendar.HOUR_OF_DAY), minCalendar.get(Calendar.MINUTE), 0);
        //时间选择器
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // minCalendar is fixed when the picker is built, so the 30-minute floor counts
                // from the tap that opened it, not from the moment of choosing. Built at 10:00,
                // the floor is 10:30, and 10:20 is refused.
                if (date.getTime() < minCalendar.getTimeInMillis()) {
                    ToastUtil.show("请选择大于当前时间半小时以上");
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                    mTvLiveTime.setText("" + sdf.format(date));
                    // The picked Date is in milliseconds and is divided by 1000 to store seconds,
                    // the unit submitLive sends.
                    startTime = date.getTime() / 1000;
                }
            }
        }).setDate(nowCalendar).setRangDate(selectedDate, endDate).setTitleText("直播时间选择").setType(new boolean[]{true, true, true, true, true, false}).setTitleBgColor(0x66000000).build();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        // Tag 1108 asks for the lesson with its number and type "10". Tag 1122 sends an empty map
        // for the type list. Any other tag only reaches the base class.
        if (eventTag == 1108) {
            map.put("number", lessonId + "");
            map.put("type", "10");
            HttpHelper.request(eventTag, this, ApiUrls.getEndpoints().URL_INTERACT_LIVE_INFO, map);
        } else if (eventTag == 1122) {
            HttpHelper.request(eventTag, this, ApiUrls.getEndpoints().URL_INTERACT_TYPE_LIST, map);
        }
    }

    @Override
    public void onSuccess(int id, String execute) {
        super.onSuccess(id, execute);
        Logcat.i("------------" + execute);
        // The loading indicator is dismissed for every reply. Only code "1" is parsed further, by
        // tag: a lesson object for 1108, a type array for 1122.
        dismissLoading();
        ResultBean resultBean = JSON.parseObject(execute, ResultBean.class);
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (id == 1108) {
                EditInteractLiveBean info = JSON.parseObject(resultBean.getData(), EditInteractLiveBean.class);
                loadLiveBean(info);
            } else if (id == 1122) {
                List<InteractLiveTypeBean> typs = JSON.parseArray(resultBean.getData(),InteractLiveTypeBean.class);
                loadTypes(typs);
            }
        } else {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
        }
    }

    @Override
    public void onFailure(int id, String errorMsg) {
        super.onFailure(id, errorMsg);
        Logcat.i("------------" + id + "/" + errorMsg);
        // Network failure here only shows a toast, and the form keeps whatever was already loaded.
        ToastUtil.show("网络错误，请重试");
    }

    /**
     * 接受图片选择框返回的照片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 for request code 1 is handled. The chosen images arrive under
        // "extra_result_items".
        if (resultCode == 1004) {
            if (requestCode == 1) {
                if (data != null) {
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // An empty list keeps the existing cover and leaves hasCover unchanged.
                    if (selectedImages.size() > 0) {
                        Glide.with(this).load(Uri.fromFile(new File(selectedImages.get(0).path))).into(mIvAdd);
                        hasCover = true;
                    }

                    Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(selectedImages.toArray()));
                } else {
                    ToastUtil.show("请重新选择");
                }
            }
        }
    }

    /**
     * Draws each interaction type with its name and maximum class size, using white text when
     * selected.
     */
    public class InteractTypeAdapter extends SimpleArrayAdapter<InteractLiveTypeBean> {

        public InteractTypeAdapter(Context context, int resId, List<InteractLiveTypeBean> items) {
            super(context, resId, items);
        }

        @Override
        public void convert(ItemViewHolder holder, InteractLiveTypeBean interactTypeBean, int position) {
            holder.setText(R.id.tv_name, "" + interactTypeBean.getName())
                    .setText(R.id.tv_count, "最多" + interactTypeBean.getNumber() + "人上课")
                    .setTextColor(R.id.tv_name, ColorUtil.parseColor(interactTypeBean.isSelect() ? "#FFFFFF" : "#222123"))
                    .setTextColor(R.id.tv_count, ColorUtil.parseColor(interactTypeBean.isSelect() ? "#FFFFFF" : "#918E93"));
            // Position 0 takes the left-edge background, the last position the right-edge one, and
            // all others the middle one, so three types show left, middle and right. A single type
            // is at position 0, so it gets the left style because that branch is tested first.
            if (position == 0) {
                holder.getView().setBackgroundResource(interactTypeBean.isSelect() ? R.drawable.selector_live_type_left_s : R.drawable.selector_live_type_left_n);
            } else if (position == items.size() - 1) {
                holder.getView().setBackgroundResource(interactTypeBean.isSelect() ? R.drawable.selector_live_type_right_s : R.drawable.selector_live_type_right_n);
            } else {
                holder.getView().setBackgroundResource(interactTypeBean.isSelect() ? R.drawable.selector_live_type_middle_s : R.drawable.selector_live_type_middle_n);
            }
        }
    }

}
