/*
 * Loads an existing live course by its lessonId and fills the edit form with it. The user can then
 * change the cover, time, price, promotion and one linked goods item; the form is validated and
 * posted as a multipart request. On open, two tagged requests run: tag 245 fetches the course
 * detail that fillCourseData applies, and tag 216 fetches the goods list that showGoodsList puts
 * behind a blank first row. validateAndSubmit reads the shared state (startTime, hasCover,
 * selectedImages and the adapter's selected position) before submitCourse sends it.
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

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.EditLiveCourseBean;
import com.alteria.live.bean.GoodsBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.adapter.GoodsRecommendAdapter;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.RegUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommonDialog;
import com.alteria.live.view.decoration.VerticalDividerItemDecoration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.imagepicker.ui.ImageGridActivity;
import vip.devkit.imagepicker.view.CropImageView;
import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.SystemUtils;

public class EditLiveCourseActivity extends BaseActivity {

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
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.sw_price)
    Switch mSwPrice;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.rl_price_layout)
    RelativeLayout mRlPriceLayout;
    @BindView(R.id.et_describe)
    EditText mEtDescribe;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_live_time)
    TextView mTvLiveTime;
    @BindView(R.id.sw_spread)
    Switch mSwSpread;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;


    /**
     * True once a cover exists, either from the loaded course or from a picked image;
     * validateAndSubmit refuses to send without it.
     */
    private boolean hasCover;
    /**
     * Result of the image picker; only its first item is shown and uploaded. Stays null until a
     * picture is chosen, and then no file part is sent.
     */
    private ArrayList<ImageItem> selectedImages;
    /**
     * Course number read from the launch extras; sent as goods_number when loading, and as both
     * goods_number and number when saving.
     */
    private String lessonId;
    private GoodsRecommendAdapter goodsAdapter;
    /**
     * Start time to send; 0 means none chosen and blocks submission. The picker writes it in
     * seconds, and fillCourseData copies the server's start_time as is.
     */
    private long startTime = 0;
    /**
     * Paging for the goods request; showGoodsList branches on pageNum, replacing the list on page
     * 1 and appending on later pages.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * The same list instance is handed to the adapter, so clearing or adding here changes what the
     * adapter shows once it is notified.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * Goods numbers collected per submit; cleared at the start of each validateAndSubmit, so it
     * holds at most one entry.
     */
    private List<String> goodsNumbers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_live_add;
    }

    @Override
    protected void initViews() {
        // Both requests depend on lessonId, so they are sent only when the launch intent has
        // extras; otherwise the form stays empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            lessonId = extras.getString("lessonId");
            // Tag 245 loads the course detail and tag 216 the first page of listed goods;
            // onSuccess routes each reply by the same tag.
            requestData(245);
            requestData(216);
        }
    }

    @Override
    protected void initData() {
        mTvTitle.setText("编辑直播");
        // The adapter must exist before initListeners attaches its item click listener to it.
        goodsAdapter = new GoodsRecommendAdapter(R.layout.item_goods_recommend, goodsList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Puts a 5 dp white gap between the horizontal goods items.
        VerticalDividerItemDecoration decoration = new VerticalDividerItemDecoration.Builder(this)
                .margin(0).size(ScreenUtil.dpToPx(this, 5.0F)).color(Color.parseColor("#ffffff")).build();
        mRvList.addItemDecoration(decoration);
        // A separate pool that keeps up to 20 recycled holders of view type 1.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(1, 20);
        mRvList.setRecycledViewPool(pool);
        ((SimpleItemAnimator) mRvList.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvList.setLayoutManager(manager);
        mRvList.setAdapter(goodsAdapter);

        // Setting type 0 here lets the type check in validateAndSubmit pass; the type row on this
        // screen cannot change it.
        courseType = 0;
        mTvType.setText("正式课");
    }

    @Override
    protected void initListeners() {
        mSwPrice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The price and promotion rows are visible only while the paid switch is on (the
                // layout starts them gone). A state change made by fillCourseData's setChecked also
                // fires this.
                mRlPriceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                findViewById(R.id.rl_spread_layout).setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // A tap toggles that row's selected position in the adapter, then every row is rebound so
        // the previous selection redraws too. Row 0 is the blank placeholder, which
        // validateAndSubmit treats as no goods.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goodsAdapter.toggleSelectedPosition(position);
                ((SimpleItemAnimator) mRvList.getItemAnimator()).setSupportsChangeAnimations(false);
                goodsAdapter.notifyItemRangeChanged(0, goodsAdapter.getItemCount());
            }
        });
    }

    /**
     * Applies a loaded course to the form; a null bean leaves the form as it is.
     */
    private void fillCourseData(EditLiveCourseBean liveCourse) {
        if (liveCourse != null) {
            courseType = 0;
            mTvType.setText("正式课");
            mEtTitle.setText(liveCourse.getTitle());
            mEtDescribe.setText(liveCourse.getIntroduce());
            mEtPrice.setText(liveCourse.getPrice());
            // Promotion is on only when is_promote equals 1; any other value turns it off.
            mSwSpread.setChecked(liveCourse.getIs_promote() == 1);
            mTvLiveTime.setText(DateFormatterUtil.getDateByFormat(Long.valueOf(liveCourse.getStart_time()), "yyyy年MM月dd日 HH:mm"));
            ImageLoader.of(this).loadRounded(liveCourse.getImage_url(), mIvAdd, 6);
            // Taken unchanged from the server, so submitting without picking a new time resends
            // the loaded start time.
            startTime = liveCourse.getStart_time();

            // The existing image counts as a cover, so an edit can be saved without picking a new
            // picture.
            hasCover = true;


            // Only an empty price and these three spellings of zero count as free. For example,
            // "0.00" turns the switch off, while "0.000" or "9.9" turns it on and shows the price
            // rows through the listener.
            String price = liveCourse.getPrice();
            if (TextUtils.isEmpty(price) || price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                mSwPrice.setChecked(false);
            } else {
                mSwPrice.setChecked(true);
            }
        }
    }

    @OnClick({R.id.ll_title_back, R.id.ll_title_right, R.id.tv_submit, R.id.iv_add, R.id.tv_live_time, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            // Both storage permissions must be granted before the picker opens; a partial grant
            // lands in onGranted with allGranted false and shows the same hint as a denial.
            case R.id.iv_add:
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this)
                        .permission(permissions)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> list, boolean allGranted) {
                                if (allGranted) {
                                    // The crop style is set before launching the picker; request
                                    // code 1 is matched again in onActivityResult.
                                    AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                                    Intent picker = new Intent(EditLiveCourseActivity.this, ImageGridActivity.class);
                                    startActivityForResult(picker, 1);
                                } else {
                                    ToastUtil.show("请开启内存卡读写权限");
                                }
                            }

                            @Override
                            public void onDenied(List<String> list, boolean flag) {
                                ToastUtil.show("请开启内存卡读写权限");
                            }
                        });
                break;
            case R.id.tv_live_time:
                // The picker is built again on every tap, so its allowed range starts from the time
                // of that tap. The keyboard is closed first.
                SystemUtils.closeSoftInput(this);
                initTimePicker();
                timePicker.show();

                break;
            // Form text is copied into the fields and passed on; validateAndSubmit receives a null
            // invitation code and -1 as its own courseType parameter.
            case R.id.tv_submit:
                courseTitle = mEtTitle.getText().toString();
                coursePrice = mEtPrice.getText().toString();
                courseDescribe = mEtDescribe.getText().toString();
                validateAndSubmit(courseTitle, coursePrice, courseDescribe, null, -1);
                break;
            // The type cannot be changed here; the toast says a formal course can't become a trial
            // course.
            case R.id.tv_type:
                ToastUtil.show("正式课程不能修改为试播课");
                break;
        }
    }

    /**
     * -1 means no type chosen and blocks submission; initData and fillCourseData both set it to 0.
     */
    private int courseType = -1;
    /**
     * Built again by initTimePicker on each tap of the time row.
     */
    private TimePickerView timePicker;
    String courseTitle, coursePrice, courseDescribe;
    /**
     * JSON array holding the chosen goods number, or empty text when none is chosen; rebuilt on
     * every submit and sent as live_goods.
     */
    String liveGoodsJson;

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast. Only when
     * every check passes does it lock the submit button, show a non-cancelable loading dialog and
     * call submitCourse. The courseType parameter shadows the field: the field is the one tested
     * for -1, while the parameter decides whether an invitation code is required.
     */
    private void validateAndSubmit(String courseTitle, String coursePrice, String courseDescribe, String invitationCode, int courseType) {
        goodsNumbers.clear();
        // Positions -1 and 0 both mean no goods, since 0 is the blank row showGoodsList inserts
        // first. With position 2 selected, goodsNumbers gets the second real item's number and
        // liveGoodsJson becomes a one-element JSON array.
        if (goodsAdapter != null && goodsAdapter.getSelectedPosition() != -1 && goodsAdapter.getSelectedPosition() != 0) {
            goodsNumbers.add(goodsList.get(goodsAdapter.getSelectedPosition()).getGoodsNumber());
        }
        if (ListUtil.isEmpty(goodsNumbers)) {
            liveGoodsJson = "";
        } else {
            liveGoodsJson = JSON.toJSONString(goodsNumbers);
        }
        if (this.courseType == -1) {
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
        // A paid course needs numeric text whose value is not zero, so "0.00" is rejected; a free
        // course sends "0" whatever the price box holds.
        if (mSwPrice.isChecked()) {
            if (TextUtils.isEmpty(coursePrice)) {
                ToastUtil.show("请输入价格");
                return;
            }
            if (!RegUtil.isNumber(coursePrice)) {
                ToastUtil.show("请输入价格");
                return;
            }
            if (Double.valueOf(coursePrice) == 0) {
                ToastUtil.show("课程价格必须大于零");
                return;
            }
        } else {
            coursePrice = "0";
        }
        // With courseType 1 an invitation code is required; any other value, including the -1
        // passed from the submit tap, sends an empty code.
        if (courseType == 1) {
            if (TextUtils.isEmpty(invitationCode)) {
                ToastUtil.show("请输入邀请码");
                return;
            }
        } else {
            invitationCode = "";
        }
        if (TextUtils.isEmpty(courseDescribe)) {
            ToastUtil.show("请输入直播描述");
            return;
        }

        // The button is disabled before the request so repeated taps cannot post twice; both
        // callbacks in submitCourse enable it again.
        mTvSubmit.setEnabled(false);
        showLoadingDialogCancelable("提交中...", false);
        submitCourse(courseTitle, startTime, coursePrice, invitationCode, courseDescribe);
    }


    /**
     * Sends the form as a multipart POST, with the text fields as params and the picked cover, if
     * any, as a file part named image. course_type comes from the field, not from
     * validateAndSubmit's parameter.
     */
    private void submitCourse(String courseTitle, long startTime, String coursePrice, String inviteCode, String courseDescribe) {
        Map<String, String> params = new HashMap<>();
        // Prefixing with "" turns each value into a string, so a null becomes the text "null";
        // number is put without the prefix, so it stays null when lessonId is.
        params.put("user_id", "" + UserUtils.getUserId(this));
        params.put("user_token", "" + UserUtils.getUserToken(this));
        params.put("goods_number", "" + lessonId);
        params.put("number", lessonId);
        params.put("title", "" + courseTitle);
        params.put("course_type", "" + courseType);
        params.put("start_time", "" + startTime);
        params.put("introduce", "" + courseDescribe);
        params.put("price", "" + coursePrice);
        params.put("invitation_code", "" + inviteCode);
        params.put("invitation_code_expire_time", "0");
        // is_promote is 1 or 0, taken from the promotion switch.
        params.put("is_promote", "" + (mSwSpread.isChecked() ? 1 : 0));
        params.put("live_goods", "" + liveGoodsJson);
        Logcat.i("add Serices Course submit data:" + params.toString() + "/" + (0));
        final Map<String, File> fileParams = new HashMap<>();
        // Only the first picked image is sent, under a fresh file name; with no pick the map stays
        // empty and no image file is attached.
        if (!ListUtil.isEmpty(selectedImages)) {
            fileParams.put(buildImageFileName(selectedImages.get(0).path), new File(selectedImages.get(0).path));
        }
        OkHttpUtils.post()
                .url(ApiUrls.getEndpoints().editLiveCourseUrl)
                .params(params)
                .files("image", fileParams)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String o, int i) {
                        handleResponse(o, i);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissLoading();
                        Logcat.e("add live video exception :" + e);
                        ToastUtil.show("网络连接失败，请重试");
                        mTvSubmit.setEnabled(true);
                    }

                    // Runs on a success reply. Codes 10000 and 10001 open the login dialog, code 1
                    // shows the server message and closes the screen, and any other code shows the
                    // server message and keeps the form open.
                    public void handleResponse(String response, int i) {
                        mTvSubmit.setEnabled(true);
                        dismissLoading();
                        Logcat.e("add Serices Course  response :" + response);
                        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                        if (resultBean.getCode().equals("10000") || resultBean.getCode().equals("10001")) {
                            showLoginInvalidDialog(resultBean.getCode());
                        } else {
                            if (resultBean.getCode().equals("1")) {
                                ToastUtil.show(resultBean != null ? resultBean.getMsg() : "添加成功");
                                setResult(RESULT_CANCELED);
                                finish();
                            } else {
                                ToastUtil.show(resultBean != null ? resultBean.getMsg() : "创建失败，请重试");
                            }
                        }
                    }

                });

    }

    /**
     * Builds an upload name from the current time plus the path's text from its last dot on. For
     * example, "/pics/a.png" gives "live_<millis>.png", and a path with no dot gets ".jpg".
     */
    private String buildImageFileName(String path) {
        if (path.contains("."))
            return "live_" + System.currentTimeMillis() + path.substring(path.lastIndexOf("."), path.length());
        return "live_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Clears the stored user and re-initialises HTTP before asking to log in; code 10001 switches
     * to the expired-login wording, and any other code uses the not-logged-in wording.
     */
    public void showLoginInvalidDialog(String code) {
        UserUtils.clearUser(this);
        AppInitializer.create(this).initHttp();
        String title = "未登陆或者用户不存在";
        String message = "去登陆或者注册？";
        if (code.equals("10001")) {
            title = "登录失效";
            message = "是否重新登录?";
        }

        new CommonDialog(EditLiveCourseActivity.this)
                .setContent(title, message, false)
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int button, Dialog dialog, View view) {
                        // Button 1 only closes the dialog; button 0 opens LoginActivity in a new
                        // task and then closes it.
                        if (button == 1) {
                            dialog.dismiss();
                        } else if (button == 0) {
                            Intent intent = new Intent(EditLiveCourseActivity.this, LoginActivity.class);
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
     * Page 1 with items replaces the list with a blank first row plus the items, so adapter
     * positions are one ahead of the server list. Page 1 with no items leaves the old list as it
     * is, and later pages append without a blank row.
     */
    private void showGoodsList(List<GoodsBean> parseArray) {
        if (pageNum == 1 && !ListUtil.isEmpty(parseArray)) {
            goodsList.clear();
            goodsList.add(new GoodsBean());
            goodsList.addAll(parseArray);
            goodsAdapter.notifyDataSetChanged();
            Logcat.i("------------" + goodsList.size());
        } else if (pageNum == 1 && ListUtil.isEmpty(parseArray)) {
            return;
        } else if (pageNum > 1) {
            goodsList.addAll(parseArray);
            goodsAdapter.notifyDataSetChanged();
            Logcat.i("------------" + goodsList.size());
        }
    }

    /**
     * Builds the request for a tag and sends it through httpHelper; tags other than 216 and 245
     * send nothing beyond what the base class does.
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map params = new HashMap<>();
        if (eventTag == 216) {
            params.put("user_id", UserUtils.getUserId(this));
            params.put("size", "" + pageSize);
            params.put("page", "" + pageNum);
            // Together with the current page and page size, isPutaway 1 asks for one page of
            // goods.
            params.put("isPutaway", "1");
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().goodsListUrl, params);
        } else if (eventTag == 245) {
            params.put("goods_number", "" + lessonId);
            httpHelper.request(eventTag, this, ApiUrls.getEndpoints().liveCourseDetailUrl, params);
        }
    }

    /**
     * A reply whose code is not 1 shows the server message and stops; otherwise the data is parsed
     * by tag, 216 as a goods list and 245 as the course detail.
     */
    @Override
    public void onSuccess(int page, String response) {
        super.onSuccess(page, response);
        Logcat.i("------------" + response);
        dismissLoading();
        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
            return;
        }
        if (page == 216) {
            List<GoodsBean> info = JSON.parseArray(resultBean.getData(), GoodsBean.class);
            showGoodsList(info);
        } else if (page == 245) {
            fillCourseData(JSON.parseObject(resultBean.getData(), EditLiveCourseBean.class));
        }
    }

    /**
     * A failure of either tagged request only shows a toast, and the form keeps whatever it had.
     */
    @Override
    public void onFailure(int page, String response) {
        super.onFailure(page, response);
        Logcat.i("------------" + page + "/" + response);
        ToastUtil.show("网络错误，请重试");
    }

    /**
     * The range starts 30 minutes after now, cut to the whole minute, and ends on 31 December
     * 2100, since month 11 is December. The wheel opens at now plus 31 minutes. Tapping at
     * 14:05:20 gives a range from 14:35:00 and an initial pick of 14:36:20.
     */
    private void initTimePicker() {
        Calendar now = Calendar.getInstance();
        Calendar nowPlus = Calendar.getInstance();
        Calendar minTime = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy MM dd HH:mm");
        Logcat.i("----123---1----" + simpleDateFormat.format(now.getTime()));
        nowPlus.setTimeInMillis(now.getTimeInMillis() + 30 * 60 * 1000);
        minTime.setTimeInMillis(now.getTimeInMillis() + 31 * 60 * 1000);
        Logcat.i("----123----2---" + simpleDateFormat.format(nowPlus.getTime()) + "/" + nowPlus.getTimeInMillis() + "/" + minTime.getTimeInMillis());
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        endDate.set(2100, 11, 31);
        startDate.set(nowPlus.get(Calendar.YEAR), nowPlus.get(Calendar.MONTH), nowPlus.get(Calendar.DATE), nowPlus.get(Calendar.HOUR_OF_DAY), nowPlus.get(Calendar.MINUTE), 0);
        // The setType flags show year, month, day, hour and minute wheels and hide seconds.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                mTvLiveTime.setText("" + simpleDateFormat.format(date));
                // Stored in seconds by dividing the picked millis by 1000.
                startTime = date.getTime() / 1000;
            }
        })
                .setDate(minTime)
                .setRangDate(startDate, endDate)
                .setTitleText("直播时间选择")
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleBgColor(0x66000000)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only for request code 1 from the cover picker together with result code 1004;
        // anything else is ignored.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // An empty result leaves the previous cover and hasCover untouched.
                if (selectedImages.size() > 0) {
                    ImageLoader.of(this).loadRounded(new File(selectedImages.get(0).path), mIvAdd, 6);
                    hasCover = true;
                }
                Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(selectedImages.toArray()));
            } else {
                // A result with no data at all asks the user to pick again.
                ToastUtil.show("请重新选择");
            }

        }
    }
}
