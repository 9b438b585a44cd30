/*
 * Screen for adding one live session to a series course, identified by the "lessonId" extra. On
 * start it loads the user's listed goods into a horizontal list, where slot 0 is an empty
 * placeholder meaning "no goods", and it shows a guide over the submit button. The user then picks
 * a course type, a start time and a cover image, and types the title, price and description.
 * Submit checks these fields in a fixed order and posts a multipart form with the cover file; the
 * reply code decides between finishing, a re-login dialog or an error toast. State is shared
 * through fields: the pickers set startTime, courseType, hasCover and selectedImages, and
 * validateAndSubmit fills liveGoods before submitCourse reads all of them.
 */
package com.alteria.live.ui.activity.course;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.GoodsBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.listener.ResultListener;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.adapter.GoodsRecommendAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommonDialog;
import com.alteria.live.view.decoration.VerticalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.common.guide.NewbieGuide;
import vip.devkit.common.guide.core.Controller;
import vip.devkit.common.guide.model.GuidePage;
import vip.devkit.common.guide.model.HighLight;
import vip.devkit.common.guide.model.HighlightOptions;
import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.imagepicker.ui.ImageGridActivity;
import vip.devkit.imagepicker.view.CropImageView;
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.SystemUtils;

/**
 * The activity passes itself as the listener to httpHelper.request, so the goods-list reply comes
 * back through onSuccess or onFailure with the tag that was given there.
 */
public class AddSeriesCourseLiveActivity extends BaseActivity implements ResultListener {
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
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.et_title_tag)
    TextView mEtTitleTag;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_live_time)
    TextView mTvLiveTime;
    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;
    @BindView(R.id.sw_price)
    Switch mSwPrice;
    @BindView(R.id.rl_price_free)
    RelativeLayout mRlPriceFree;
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
    @BindView(R.id.tv_type)
    TextView mTvType;

    private TimePickerView timePickerView;//时间选择器
    /**
     * Chosen start time in epoch seconds, not milliseconds. 0 means nothing has been picked yet,
     * and validation rejects 0.
     */
    private long startTime = 0;
    /**
     * Page number sent with the goods request. onGoodsLoaded clears the list and inserts the
     * placeholder only when this is 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * Rebuilt on every submit, so it holds at most one goods number, the one for the current
     * selection.
     */
    private List<String> selectedGoodsNumbers = new ArrayList<>();
    private GoodsRecommendAdapter goodsAdapter;
    private Controller guideController;
    private String lessonId;
    /**
     * Stays -1 until the type picker is used, and validation refuses to submit while it is -1.
     */
    private int courseType = -1;//课程类型 0 正式课，2 试播课
    String courseTitle;
    String coursePrice;
    String courseDescribe;
    /**
     * Either "" or a JSON array of goods numbers, set in validateAndSubmit and sent as live_goods.
     */
    String liveGoods;

    @Override
    protected void initViews() {
        // Extras may be absent, in which case lessonId stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lessonId = bundle.getString("lessonId");
        }
        // Tag 216 is the goods-list request. onSuccess routes it to onGoodsLoaded.
        requestData(216);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_live_add;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        mTvTitle.setText("系列课添加直播");
        // The adapter is given goodsList itself, so later changes to that list show after a notify
        // call.
        goodsAdapter = new GoodsRecommendAdapter(R.layout.item_goods_recommend, goodsList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Puts a 5dp white gap between the horizontal goods items.
        VerticalDividerItemDecoration itemDecoration = new VerticalDividerItemDecoration.Builder(this)
                .margin(0).size(ScreenUtil.dpToPx(this, 5.0F))
                .color(Color.parseColor("#ffffff"))
                .build();
        mRvList.addItemDecoration(itemDecoration);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 spare views of view type 1 for reuse. Other view types keep the pool
        // default.
        recycledViewPool.setMaxRecycledViews(1, 20);
        mRvList.setRecycledViewPool(recycledViewPool);
        ((SimpleItemAnimator) mRvList.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvList.setLayoutManager(manager);
        mRvList.setAdapter(goodsAdapter);
        // The guide anchors to the decor view and highlights mTvSubmit, so it runs after the views
        // are set up.
        showGuide();
    }

    /**
     * Highlights the submit button with a rounded rectangle over a dimmed background. Because of
     * setEverywhereCancelable(false), only a click on the highlight removes the guide. The label
     * "addLiveCourse" with setShowCounts(1) ties how many times it appears to that label in the
     * guide library.
     */
    private void showGuide() {
        GuidePage guidePage = GuidePage.newInstance();
        HighlightOptions options1 = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // guideController is assigned further down, but this listener runs only on
                        // a click after show(), so the field is set by then.
                        guideController.remove();
                    }
                })
                .build();
        guidePage.addHighLightWithOptions(mTvSubmit, HighLight.Shape.ROUND_RECTANGLE, ScreenUtil.dpToPx(this, 49f), 0, options1)
                .setBackgroundColor(ColorUtil.parseColor("#99000000"))
                .setEverywhereCancelable(false)
                .setLayoutRes(R.layout.guide_layout_manager_add_video, R.id.iv_next);
        guideController = NewbieGuide.with(this)
                .setLabel("addLiveCourse")
                .setShowCounts(1)
                .anchor(getWindow().getDecorView())
                .addGuidePage(guidePage)
                .build();
        guideController.show();
    }

    /**
     * 加载监听器
     */
    @Override
    protected void initListeners() {
        // Turning the price switch on or off shows or hides the price and promotion rows together,
        // and makes the promotion switch match. So a free course is always sent with is_promote 0.
        mSwPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mRlPriceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mRlSpreadLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mSwSpread.setChecked(isChecked);
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Notifying the whole range redraws every item, so the old selection loses its
                // highlight along with the new one gaining it.
                goodsAdapter.toggleSelectedPosition(position);
                ((SimpleItemAnimator) mRvList.getItemAnimator()).setSupportsChangeAnimations(false);//屏蔽默认刷新动画
                goodsAdapter.notifyItemRangeChanged(0, goodsAdapter.getItemCount());
            }
        });

    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_type, R.id.tv_live_time, R.id.iv_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.iv_add:
                // Both storage permissions are requested together. The image grid opens only when
                // all are granted, under request code 1, which onActivityResult matches.
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this)
                        .permission(permissions)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean isAll) {
                                if (isAll) {
                                    // Sets a rectangular crop style before the picker starts.
                                    AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                                    Intent intent = new Intent(AddSeriesCourseLiveActivity.this, ImageGridActivity.class);
                                    startActivityForResult(intent, 1);
                                } else {
                                    ToastUtil.show("请开启内存卡读写权限");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean isAny) {
                                ToastUtil.show("请开启内存卡读写权限");
                            }
                        });
                break;
            case R.id.tv_submit:
                courseTitle = mEtTitle.getText().toString();
                coursePrice = mEtPrice.getText().toString();
                courseDescribe = mEtDescribe.getText().toString();
                // Passing a null code with type -1 means the invitation-code branch never requires
                // a code from this screen, and an empty code is sent.
                validateAndSubmit(courseTitle, coursePrice, courseDescribe, null, -1);
                break;
            case R.id.tv_live_time:
                // The picker is built again on every tap, so its minimum date counts from that tap.
                SystemUtils.closeSoftInput(this);
                // The picker is rebuilt on every tap, so the current time is read again each time.
                initTimePicker();
                timePickerView.show();
                break;
            case R.id.tv_type:
                showCourseTypePicker();
                break;
            default:
                break;
        }
    }

    /**
     * Set only when the picker returns at least one image. Validation stops without it, which
     * keeps selectedImages.get(0) in submitCourse backed by an element.
     */
    private boolean hasCover;
    private ArrayList<ImageItem> selectedImages;

    /**
     * Works out liveGoods first, then checks in order: type, title, start time, cover, price (only
     * when paid), invitation code (only when type is 1), description. The first check that fails
     * shows a toast and returns, leaving submit enabled. When all pass, the button is disabled
     * until the reply arrives, so it can't be sent twice.
     */
    private void validateAndSubmit(String courseTitle, String price, String courseDescribe, String invitationCode, int type) {
        selectedGoodsNumbers.clear();
        // Position 0 is the placeholder from onGoodsLoaded, so -1 and 0 both mean no goods. With
        // position 2 selected, goodsList.get(2)'s number is the single entry, and liveGoods
        // becomes a one-element JSON array.
        if (goodsAdapter != null && goodsAdapter.getSelectedPosition() != -1 && goodsAdapter.getSelectedPosition() != 0) {
            selectedGoodsNumbers.add(goodsList.get(goodsAdapter.getSelectedPosition()).getGoodsNumber());
        }

        if (ListUtil.isEmpty(selectedGoodsNumbers)) {
            Logcat.i("-----1------------------" + selectedGoodsNumbers.size());
            liveGoods = "";
        } else {
            Logcat.i("-----2------------------" + selectedGoodsNumbers.size());
            liveGoods = JSON.toJSONString(selectedGoodsNumbers);
        }

        Logcat.i("-----course_type:" + courseType);

        if (courseType == -1) {
            ToastUtil.show("请选择课程类型");
            return;
        }
        if (TextUtils.isEmpty(courseTitle)) {
            ToastUtil.show("请输入直播主题");
            return;
        }
        if (startTime == 0) {
            ToastUtil.show("请选择开播时间");
            return;
        }
        if (!hasCover) {
            ToastUtil.show("请选择直播封面");
            return;
        }
        String pricePay;
        // A paid price must be non-empty, pass RegUtil.isNumber and not parse to zero. For
        // example, "0.00" becomes 0.0 and is rejected, while "9.9" is sent exactly as typed. A
        // free course sends "0".
        if (mSwPrice.isChecked()) {
            if (TextUtils.isEmpty(price)) {
                ToastUtil.show("请输入价格");
                return;
            }
            if (!RegUtil.isNumber(price)) {
                ToastUtil.show("请输入价格");
                return;
            }
            if (Double.valueOf(price) == 0) {
                ToastUtil.show("课程价格必须大于零");
                return;
            }
            pricePay = price;
        } else {
            pricePay = "0";
        }
        String code;
        if (type == 1) {
            if (TextUtils.isEmpty(invitationCode)) {
                ToastUtil.show("请输入邀请码");
                return;
            }
            code = invitationCode;
        } else {
            code = "";
        }
        if (TextUtils.isEmpty(courseDescribe)) {
            ToastUtil.show("请输入直播描述");
            return;
        }
        // Re-enabled in both the response and error callbacks.
        mTvSubmit.setEnabled(false);
        submitCourse(courseTitle, startTime, pricePay, code, courseDescribe);
    }


    /**
     * Builds the form parameters, logs a copy of them, and posts them with the first selected
     * image as the "image" part. The loading dialog can't be cancelled, so the user waits for
     * either callback.
     */
    private void submitCourse(final String courseTitle, final long startTime, final String price, String invitationCode, final String courseDescribe) {
        showLoadingDialogCancelable("处理中...", false);
        Map<String, String> param = new HashMap<>();
        param.put("user_id", "" + UserUtils.getUserId(this));
        param.put("user_token", "" + UserUtils.getUserToken(this));
        // lessonId is sent under both "lessonId" and "number".
        param.put("lessonId", "" + lessonId);
        param.put("course_type", "" + courseType);
        param.put("number", lessonId);
        param.put("title", "" + courseTitle);
        param.put("start_time", "" + startTime);
        param.put("introduce", "" + courseDescribe);
        param.put("price", "" + price);
        param.put("invitation_code", "" + invitationCode);
        param.put("invitation_code_expire_time", "0");
        // Promotion is read from the switch at submit time: 1 when on, 0 when off.
        param.put("is_promote", "" + (mSwSpread.isChecked() ? 1 : 0));
        param.put("live_goods", "" + liveGoods);
        // 日志中不输出登录令牌
        Map<String, String> logParam = new HashMap<>(param);
        logParam.remove("user_token");
        Logcat.i("add Serices Course submit data:" + JSON.toJSON(logParam) + "/" + selectedImages.get(0).toString());
        PostFormBuilder postImageBuilder = OkHttpUtils.post().url(ApiUrls.getEndpoints().addSeriesCourseLiveUrl);

        postImageBuilder.params(param)
                .addFile("image", buildImageName(selectedImages.get(0).path), new File(selectedImages.get(0).path))//设置图片
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        dismissLoading();
                        Logcat.e("add live video exception :" + e);
                        ToastUtil.show("网络连接失败，请重试");
                        if (mTvSubmit != null) {
                            mTvSubmit.setEnabled(true);
                        }
                    }

                    public void handleResponse(String response, int id) {
                        // Submit is enabled again before the code is checked, so it is usable
                        // whatever the outcome, including the login-dialog path.
                        if (mTvSubmit != null) {
                            mTvSubmit.setEnabled(true);
                        }
                        dismissLoading();
                        Logcat.e("add Serices Course  response :" + response);
                        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                        // 10000 and 10001 both mean the session is unusable, so the user is logged
                        // out and asked to sign in. "1" is success. Anything else shows the server
                        // message, or a fixed text when the reply did not parse.
                        if (resultBean != null && (resultBean.getCode().equals("10000") || resultBean.getCode().equals("10001"))) {
                            showLoginInvalidDialog(resultBean.getCode());
                        } else if (resultBean != null && resultBean.getCode().equals("1")) {
                            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "添加成功");
                            // Result code 0 is set before finish so the caller receives it.
                            setResult(0);
                            finish();
                        } else {
                            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "创建失败，请重试");
                        }
                    }
                });
    }

    /**
     * Keeps the text from the last dot onward as the extension. "/x/pic.png" becomes
     * "live_<millis>.png", and a path with no dot gets ".jpg".
     */
    private String buildImageName(String imagePath) {
        if (imagePath.contains(".")) {
            return "live_" + System.currentTimeMillis() + imagePath.substring(imagePath.lastIndexOf("."), imagePath.length());
        } else {
            return "live_" + System.currentTimeMillis() + ".jpg";
        }
    }

    /**
     * The stored user is cleared and the HTTP setup is run again before the dialog appears, so the
     * session is dropped whichever button is pressed. Code 10001 gets the "login expired" title;
     * any other code gets the "not logged in" text. Button 0 opens LoginActivity in a new task,
     * and button 1 only dismisses the dialog.
     */
    public void showLoginInvalidDialog(String code) {
        UserUtils.clearUser(this);
        AppInitializer.create(this).initHttp();
        String title;
        String content;
        title = "未登陆或者用户不存在";
        content = "去登陆或者注册？";
        if (code.equals("10001")) {
            title = "登录失效";
            content = "是否重新登录?";
        }
        new CommonDialog(this)
                .setContent(title, content, false)
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int button, Dialog dialog, View view) {
                        if (button == 1) {
                            dialog.dismiss();
                        } else if (button == 0) {
                            Intent intent = new Intent(AddSeriesCourseLiveActivity.this, LoginActivity.class);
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
     * An empty first page returns early, so the adapter stays empty and has no placeholder.
     * Otherwise page 1 clears the list and puts an empty GoodsBean at index 0 before appending the
     * rest. For example, 3 goods give 4 entries, and submit sends no goods until one of positions
     * 1 to 3 is chosen.
     */
    private void onGoodsLoaded(List<GoodsBean> list) {
        if (pageNum == 1 && ListUtil.isEmpty(list)) {
            return;
        }
        if (pageNum == 1) {
            goodsList.clear();
            goodsList.add(new GoodsBean());
        }
        goodsList.addAll(list);
        // Resets the selection through the adapter's toggle on position 0, the placeholder.
        goodsAdapter.toggleSelectedPosition(0);
        goodsAdapter.notifyDataSetChanged();
        Logcat.i("------------" + goodsList.size());
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> param = new HashMap<>();
        if (eventTag == 216) {
            param.put("user_id", UserUtils.getUserId(this));
            param.put("size", pageSize + "");
            param.put("page", pageNum + "");
            param.put("isPutaway", "1");
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().goodsListUrl, param);
        }
    }

    @Override
    public void onSuccess(int order, String data) {
        super.onSuccess(order, data);
        Logcat.i("------------" + data);
        dismissLoading();
        // A reply that fails to parse, or has any code other than "1", shows the server message or
        // a fixed text and stops before the tag switch.
        ResultBean resultBean = JSON.parseObject(data, ResultBean.class);
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
            return;
        }
        switch (order) {
            case 216:
                // The "data" field is parsed as a JSON array of GoodsBean.
                List<GoodsBean> list = JSON.parseArray(resultBean.getData(), GoodsBean.class);
                onGoodsLoaded(list);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int order, String msg) {
        super.onFailure(order, msg);
        Logcat.i("------------" + order + "/" + msg);
        // Any transport failure gets the same generic toast, whatever the tag.
        ToastUtil.show("网络错误，请重试");
    }

    /**
     * 时间选择器
     */
    private void initTimePicker() {

        Calendar selectedDate;
        Calendar startDate;
        Calendar minDate;
        Calendar endDate;

        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy MM dd HH:mm");

        Logcat.i("----123---1----" + formatter.format(selectedDate.getTime()));

        selectedDate.setTimeInMillis(selectedDate.getTimeInMillis() + 30 * 60 * 1000);
        //开始时间要比当前时间大一点
        long time = startDate.getTimeInMillis() + 31 * 60 * 1000;
        startDate.setTimeInMillis(time);

        Logcat.i("----123----2---" + formatter.format(selectedDate.getTime()) + "/" + selectedDate.getTimeInMillis() + "/" + time);

        minDate = Calendar.getInstance();
        //结束时间
        endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        // Rebuilding the minimum from its fields with seconds set to 0 drops the seconds.
        // Milliseconds are not passed to set, so they carry over from getInstance().
        minDate.set(selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH),
                selectedDate.get(Calendar.HOUR_OF_DAY),
                selectedDate.get(Calendar.MINUTE), 0);

        timePickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(AddSeriesCourseLiveActivity.this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                mTvLiveTime.setText(format.format(date) + "");
                // Stored as milliseconds divided by 1000. For example, 1,700,000,060,000 ms
                // becomes 1,700,000,060 s. Any leftover milliseconds are dropped.
                startTime = date.getTime() / 1000;
            }
        })
                .setDate(startDate)
                .setRangDate(minDate, endDate)
                .setTitleText("直播时间选择")
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleBgColor(0x66000000)
                .build();
    }

    /**
     * Options are rebuilt on each call. Index 0 maps to type 0 and index 1 to type 2, so choosing
     * the second entry sends course_type 2.
     */
    private void showCourseTypePicker() {
        final List<String> types = new ArrayList<>();
        types.add("正式课");
        types.add("试播课");
        com.bigkoo.pickerview.view.OptionsPickerView typePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mTvType.setText(types.get(options1).toString());
                courseType = options1 == 0 ? 0 : 2;
            }
        }).setSubmitColor(ColorUtil.getColor(R.color.theme_green))
                .setCancelColor(ColorUtil.getColor(R.color.theme_green_font_1a))
                .setTextColorCenter(ColorUtil.getColor(R.color.theme_green))
                .setTextColorOut(ColorUtil.getColor(R.color.theme_green_font_1a))
                .setLineSpacingMultiplier(2.0F)
                .build();
        // Raw cast, because setPicker is generic over the option type.
        typePicker.setPicker((List) types);
        typePicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (requestCode == 1) {
                if (data != null) {
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (selectedImages.size() > 0) {
                        ImageLoader.of(this).loadRounded(selectedImages.get(0).path, mIvAdd, 6);
                        hasCover = true;
                    }
                    Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(selectedImages.toArray()));
                } else {
                    ToastUtil.show("请重新选择");
                }
            }
        }
    }
}
