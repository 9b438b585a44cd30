/*
 * Collects the fields of a new live broadcast (title, start time, cover image, free or paid price,
 * introduction, an optional recommended goods item and a divide percentage) and checks them before
 * asking for confirmation. initData builds the time picker, the horizontal goods list and the
 * divide spinner, and initListeners wires goods selection and divide selection; onViewClicked
 * routes every bound click. The cover arrives through onActivityResult, which sets coverSelected,
 * and the picker callback stores the accepted time in the liveTime field as epoch seconds. Tapping
 * the title-bar save view runs validateAndCreate, which reads both of those and then hands off to
 * confirmCreate.
 */
package com.alteria.live.ui.activity.live;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.KeyboardUtil;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.GoodsBean;
import com.alteria.live.bean.GoodsProportionBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.adapter.GoodsRecommendAdapter;
import com.alteria.live.ui.adapter.base.ItemViewHolder;
import com.alteria.live.ui.adapter.base.SimpleArrayAdapter;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.CommonDialog;
import com.alteria.live.view.decoration.VerticalDividerItemDecoration;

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
 * Fields marked with BindView are assigned by LivePusherAddActivity_ViewBinding and set back to
 * null by its unbind, so they are only usable between those two calls.
 */
@Deprecated
public class LivePusherAddActivity extends BaseActivity {
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.et_title_tag)
    TextView mEtTitleTag;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_time_tag)
    TextView mTvTimeTag;
    @BindView(R.id.tv_live_time)
    TextView mTvLiveTime;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.rg_view)
    RadioGroup mRgView;
    @BindView(R.id.rb_free)
    RadioButton mRbFree;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.rl_price_layout)
    RelativeLayout mRlPriceLayout;
    @BindView(R.id.et_Introduction_tag)
    TextView mEtIntroductionTag;
    @BindView(R.id.et_Introduction)
    EditText mEtIntroduction;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    @BindView(R.id.rb_price)
    RadioButton mRbPrice;
    @BindView(R.id.tv_price_tag)
    TextView mTvPriceTag;
    @BindView(R.id.spinner_view)
    Spinner mSpinnerView;
    @BindView(R.id.ll_price_layout)
    LinearLayout mLlPriceLayout;
    @BindView(R.id.tv_promption_tips)
    TextView mTvTips;

    private GoodsRecommendAdapter goodsAdapter;
    private SimpleArrayAdapter<GoodsProportionBean.MarketingDivideBean> divideAdapter;
    /**
     * selectedDivide holds the divide value of the spinner's current row, so it stays 0 while the
     * seed row is chosen.
     */
    private int pageNum = 1, pageSize = 10, selectedDivide = 0;
    private TimePickerView timePicker;
    private String placeholder = "";
    /**
     * Cleared and refilled on each save attempt with at most one entry, the goods number of the
     * selected row when that number is non-empty.
     */
    private List<String> goodsNumbers = new ArrayList<>();
    /**
     * Backing list handed to goodsAdapter; the adapter's selected position is an index into this
     * same list.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();
    /**
     * Seeded in initData with a single row of 0, which the spinner shows as "无".
     */
    private List<GoodsProportionBean.MarketingDivideBean> divideList = new ArrayList<>();
    /**
     * Holds the items returned by the image picker; only the first one is shown as the cover.
     */
    private ArrayList<ImageItem> selectedImages;
    /**
     * Set to true once the picker returns at least one image and never reset here;
     * validateAndCreate refuses to continue while it is false.
     */
    private boolean coverSelected;
    /**
     * Epoch seconds of the last time accepted by the picker, 0 until one is accepted;
     * validateAndCreate sends this value on, not the displayed text.
     */
    private long liveTime;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs the base setup first, then sets the bar color and applies it with init().
        immersionBar.barColor("#f2f2f2").init();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        mTvTitle.setText("添加直播");
        mTvTitleRight.setText("保存");
        mTvTitleRight.setTextColor(Color.parseColor("#F24D49"));
        mLlCommonLayout.setBackgroundColor(getResources().getColor(R.color.d_f2));

        // Built here so timePicker exists from the start; each tv_live_time click rebuilds it so
        // its minimum follows the current time.
        initTimePicker();// 直播时间选择
        // 直播商品
        goodsAdapter = new GoodsRecommendAdapter(R.layout.item_goods_recommend, this.goodsList);
        // Horizontal manager so the recommended goods scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Adds a 5dp white gap between goods items, with no margin at the ends of the divider.
        VerticalDividerItemDecoration itemDecoration = new VerticalDividerItemDecoration.Builder(this)
                .margin(0)
                .size(ScreenUtil.dpToPx(this, 5.0F))
                .color(Color.parseColor("#ffffff"))//设置分割线的颜色
                .build();
        mRvList.addItemDecoration(itemDecoration);
        mRvList.setLayoutManager(layoutManager);
        mRvList.setAdapter(goodsAdapter);
        // 分成比例
        divideList.add(new GoodsProportionBean.MarketingDivideBean(0));
        // Each row shows its divide with a percent sign, for example 15 becomes "15%", while 0 is
        // shown as "无".
        divideAdapter = new SimpleArrayAdapter<GoodsProportionBean.MarketingDivideBean>(LivePusherAddActivity.this, R.layout.item_goods_sp, divideList) {
            @Override
            public void convert(ItemViewHolder holder, GoodsProportionBean.MarketingDivideBean item, int position) {
                int divide = item.getDivide();
                holder.setText(R.id.tv_name, divide != 0 ? divide + "%" : "无");
            }
        };
        mSpinnerView.setAdapter(divideAdapter);

    }

    @Override
    protected void initListeners() {
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection state lives in the adapter; validateAndCreate reads it back through
                // getSelectedPosition and treats -1 as no selection.
                goodsAdapter.toggleSelectedPosition(position);
                // A full refresh redraws every row so the selection change becomes visible.
                goodsAdapter.notifyDataSetChanged();
            }
        });
        mSpinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row object from the spinner's own adapter, so the value always matches
                // divideList at that position.
                selectedDivide = ((GoodsProportionBean.MarketingDivideBean) parent.getAdapter().getItem(position))
                        .getDivide();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_pusher_add;
    }

    @OnClick({R.id.ll_title_back, R.id.tv_live_time, R.id.iv_add, R.id.rb_free, R.id
            .ll_title_right, R.id.rb_price, R.id.tv_promption_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                KeyboardUtil.hideKeyboardForActivity(this);
                finish();
                break;
            // Save in the title bar: raw texts are read here and all checking happens in
            // validateAndCreate.
            case R.id.ll_title_right:

                String title = mEtTitle.getText().toString();
                String price = mEtPrice.getText().toString();
                String introduction = mEtIntroduction.getText().toString();
                // The displayed time text is only used to check that a time was picked; its "请选择"
                // placeholder counts as not picked.
                String time = mTvLiveTime.getText().toString();
                Logcat.i(title + "/" + price + "/" + introduction + "/");
                validateAndCreate(title, price, introduction, time, coverSelected);

                break;

            case R.id.tv_live_time:
                // The keyboard is closed first so it does not cover the wheel picker. The picker
                // is rebuilt, which moves the minimum time to half an hour after now.
                SystemUtils.closeSoftInput(this);
                initTimePicker();
                timePicker.show();
                break;
            // Request code 1 is matched in onActivityResult together with result code 1004.
            case R.id.iv_add:
                // 修改默认的裁剪参数
                AppInitializer.configureCrop(CropImageView.Style.RECTANGLE);
                Intent intent = new Intent(this, ImageGridActivity.class);
                // 进入相册
                startActivityForResult(intent, 1);
                break;
            case R.id.rb_free:
                // Hiding the price block matches validateAndCreate, which forces the price to "0"
                // for the free option.
                mLlPriceLayout.setVisibility(View.GONE);
                break;
            case R.id.rb_price:
                mLlPriceLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_promption_tips:
                showPromotionTipsDialog();
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and stops: title, time,
     * cover, charge type, price unless free, then introduction. For example, a free broadcast with
     * an empty price field still passes, because the price becomes "0".
     */
    private void validateAndCreate(String title, String price, String introduction, String
            liveTime, boolean bool) {
        if (StringUtil.isEmpty(title)) {
            ToastUtil.show("请输入直播主题");
        } else if (StringUtil.isEmpty(liveTime) || liveTime.equals("请选择")) {
            ToastUtil.show("请选择直播时间");
        } else if (!bool) {
            ToastUtil.show("请选择直播封面图");
        } else if (mRgView.getCheckedRadioButtonId() == -1) {
            ToastUtil.show("请选择收费类型");
        } else {
            // The free option wins over any typed price, so stale text in the hidden price field
            // is ignored.
            if (mRgView.getCheckedRadioButtonId() == mRbFree.getId()) {
                price = "0";
            } else if (StringUtil.isEmpty(price)) {
                ToastUtil.show("请输入价格");
                return;
            }
            if (StringUtil.isEmpty(introduction)) {
                ToastUtil.show("请输入直播简介题");
                return;
            }
            // Cleared first so repeated save taps do not pile up goods numbers.
            goodsNumbers.clear();
            // Only the one selected row is taken, and a row whose goods number is empty adds
            // nothing.
            if (goodsAdapter != null && goodsAdapter.getSelectedPosition() != -1) {
                if (!TextUtils.isEmpty(goodsList.get(goodsAdapter.getSelectedPosition())
                        .getGoodsNumber())) {
                    goodsNumbers.add(goodsList.get(goodsAdapter.getSelectedPosition()).getGoodsNumber());
                }
            }
            // The time passed on is the liveTime field in seconds turned into a string, not the
            // formatted text; the parameter named liveTime shadows that field inside this method.
            confirmCreate(this.liveTime + "", price, title, introduction);
        }
    }

    /**
     * Asks for confirmation in a CommonDialog; button 0 shows the loading dialog before
     * dismissing, any other button only dismisses.
     */
    private void confirmCreate(String liveTime, String price, String title, String
            introduction) {
        CommonDialog.with(this)
                .setTitleAndMessage("添加直播", "确定创建？")
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(int which, Dialog dialog, View v) {
                        if (which == 0) {
                            showLoadingDialog("直播创建处理中...");
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Builds a new picker each call, bounded by a minimum half an hour after now; the default is a
     * minute later so it starts inside the allowed range.
     */
    private void initTimePicker() {
        final Calendar minTime = Calendar.getInstance();
        Calendar defaultTime = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy MM dd HH:mm");

        // Logs the current time before the half-hour offset is added.
        Logcat.i("----123---1----" + simpleDateFormat.format(minTime.getTime()));
        // Adds 30 * 60 * 1000 = 1,800,000 ms, that is 30 minutes.
        minTime.setTimeInMillis(minTime.getTimeInMillis() + 30 * 60 * 1000L);
        // Adds 31 * 60 * 1000 = 1,860,000 ms, one minute past the minimum. At 10:00:40 the minimum
        // is 10:30:40 and the default 10:31:40.
        long defaultTimeMaillins = defaultTime.getTimeInMillis() + 31 * 60 * 1000L;
        defaultTime.setTimeInMillis(defaultTimeMaillins);

        Logcat.i("----123----2---" + simpleDateFormat.format(minTime.getTime()) + "/" + minTime.getTimeInMillis() + "/" + defaultTimeMaillins);


        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // Upper bound of the selectable range, fixed in code; Calendar months count from 0.
        endDate.set(2100, 11, 31);
        // The range start copies minTime down to the minute with seconds set to 0, so at 10:00:40
        // it becomes 10:30:00.
        startDate.set(minTime.get(Calendar.YEAR), minTime.get(Calendar.MONTH), minTime.get
                (Calendar.DAY_OF_MONTH), minTime.get(Calendar.HOUR_OF_DAY), minTime.get(Calendar
                .MINUTE), 00);

        //时间选择器
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Compares with minTime as captured when this picker was built, so the limit is
                // half an hour after the moment the picker was opened.
                if (date.getTime() < minTime.getTimeInMillis()) {
                    ToastUtil.show("请选择大于当前时间半小时以上");
                } else {
                    SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                    mTvLiveTime.setText(simpleFormat.format(date) + "");
                    // Stored in seconds: 1,800,000 ms becomes 1800.
                    liveTime = date.getTime() / 1000;
                }
            }
        })
                .setDate(defaultTime)
                .setRangDate(startDate, endDate)
                .setTitleText("直播时间选择")
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleBgColor(0x66000000)
                .build();
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map map = new HashMap();

    }

    @Override
    public void onSuccess(int tag, String text) {
        super.onSuccess(tag, text);
        Logcat.i("------------" + tag + "/" + text);
        dismissLoading();
        // A code of "1" counts as success; otherwise the server message is shown, or a fallback
        // text when parsing gives null.
        ResultBean resultBean = JSON.parseObject(text, ResultBean.class);
        if (resultBean != null && resultBean.getCode().equals("1")) {

        } else
            ToastUtil.show(resultBean != null ? resultBean.getMsg() : "加载错误，请重试");
    }

    @Override
    public void onFailure(int tag, String text) {
        Logcat.i("------------" + tag + "/" + text);
        ToastUtil.show("网络错误，请重试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 9999 forwards to requestData with 604, whatever the result
        // code.
        if (requestCode == 9999) {
            requestData(604);
        }

        // Both codes must match: 1 is the request sent from the iv_add click and 1004 is the
        // picker's result code.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                // The picker returns its selection under "extra_result_items" as a serializable
                // list.
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");

                // Only the first image is loaded into mIvAdd, through Glide from a file URI, and
                // only then does the cover count as chosen.
                if (selectedImages.size() > 0) {
                    File file = new File(selectedImages.get(0).path);
                    Glide.with(this).load(Uri.fromFile(file)).into(mIvAdd);
                    coverSelected = true;
                }
                Logcat.i("选择的图片数据：PHOTO_PICKER" + Arrays.toString(selectedImages.toArray()));

            } else {
                ToastUtil.show("请重新选择");
            }
        }
    }

    /**
     * Shows a bottom sheet style dialog: full screen width, height fitting its content, docked at
     * the bottom, with a transparent window background so only the inflated layout is drawn.
     */
    private void showPromotionTipsDialog() {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mContext, R.layout.dialog_promotion_tips, null);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current window attributes so only width and height change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ScreenUtil.getScreenWidth(mContext);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This local mTvTips shadows the bound field of the same name and refers to the text view
        // inside the dialog.
        TextView mTvTips = (TextView) dialog.findViewById(R.id.tv_tips);
        mTvTips.setText(getResources().getString(R.string.dialog_promotion_tips_2));
        dialog.show();
    }
}
