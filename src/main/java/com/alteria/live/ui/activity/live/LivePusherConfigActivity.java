/*
 * Lets the user pick a video quality, a screen orientation and a goods item before a live stream
 * starts, then hands those choices on to LivePusherActivity. Setup requests the first page of
 * listed goods with tag 216 and parses the incoming "PusherConfig" JSON extra. onSuccess passes
 * the parsed goods to showGoods, which rebuilds the shared goodsList behind a horizontal adapter.
 * The quality radio labels are two-line spans that resetPixelLabels paints dark, after which the
 * checked one is repainted white. Tapping next asks for camera, microphone and storage
 * permissions, and only a full grant reaches startPusher, which writes the choices into the config
 * and opens the pusher screen.
 */
package com.alteria.live.ui.activity.live;

import android.Manifest;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.alibaba.fastjson.JSON;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.GoodsBean;
import com.alteria.live.bean.LivePusherConfigBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.pusher.PushFilePaths;
import com.alteria.live.ui.adapter.GoodsRecommendAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.decoration.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * @descroption 直播相关配置
 */
public class LivePusherConfigActivity extends BaseActivity {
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
    @BindView(R.id.rg_pixel_a)
    RadioButton mRgPixelA;
    @BindView(R.id.rg_pixel_b)
    RadioButton mRgPixelB;
    @BindView(R.id.rg_pixel_c)
    RadioButton mRgPixelC;
    @BindView(R.id.rg_pixel)
    RadioGroup mRgPixel;
    @BindView(R.id.rb_orientation_horizontal)
    RadioButton mRbOrientationHorizontal;
    @BindView(R.id.rb_orientation_vertical)
    RadioButton mRbOrientationVertical;
    @BindView(R.id.rg_orientation)
    RadioGroup mRgOrientation;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Parsed from the intent extra, then updated in startPusher and serialized again as the extra
     * for LivePusherActivity.
     */
    private LivePusherConfigBean pusherConfig;
    /**
     * Sent as the "page" parameter, and showGoods treats the value 1 as a fresh list. Nothing in
     * this class changes it, so every response is handled as the first page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Backing list shared with goodsAdapter, so adapter positions index it directly, including the
     * blank entry showGoods puts at index 0.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();
    private GoodsRecommendAdapter goodsAdapter;
    /**
     * Rebuilt on each startPusher call and holding at most one number, which is serialized as a
     * JSON array into live_goods.
     */
    private List<String> selectedGoodsNumbers = new ArrayList<>();
    /**
     * An AsyncTask instance can be executed only once, so the execute call in initData must not
     * run twice on the same activity.
     */
    private AsyncTask warmUpTask = new AsyncTask() {
        @Override
        protected Object doInBackground(Object[] params) {
            // Runs on the AsyncTask background thread, keeping this setup work off the main
            // thread.
            PushFilePaths.init(getApplicationContext());
            return null;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_pusher_config;
    }

    @Override
    protected void initViews() {
        // Asks for the first goods page; the response comes back through onSuccess or onFailure
        // with mode 216.
        requestData(216);

        Bundle bundle = getIntent().getExtras();
        // Without any extras the screen logs and closes. With extras, the config is whatever the
        // "PusherConfig" string parses to.
        if (bundle != null) {
            // pusherConfig stays null if the extra is missing or does not parse. startPusher then
            // starts the pusher with an empty bundle.
            pusherConfig = JSON.parseObject(bundle.getString("PusherConfig"), LivePusherConfigBean.class);
        } else {
            Logcat.i("参数异常");
            finish();
        }

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initData() {
        mTvTitle.setText("直播设置");

        /*商品列表*/
        goodsAdapter = new GoodsRecommendAdapter(R.layout.item_goods_recommend, goodsList);
        // Goods are shown as a horizontal strip.
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Puts a 5dp white gap between goods items.
        VerticalDividerItemDecoration divider = new VerticalDividerItemDecoration.Builder(this)
                .margin(0)
                .size(ScreenUtil.dpToPx(this, 5f))
                .color(Color.parseColor("#ffffff"))
                .build();
        mRvList.addItemDecoration(divider);
        ((SimpleItemAnimator) mRvList.getItemAnimator())
                .setSupportsChangeAnimations(false);
        // Change animations are off so that a rebind after a selection change redraws items
        // without the default cross-fade.
        mRvList.setLayoutManager(llManager);
        mRvList.setAdapter(goodsAdapter);
        warmUpTask.execute();
        // resetPixelLabels paints all three quality labels in the unselected colours. The white label for
        // the default choice must be set after it, or it would be overwritten.
        resetPixelLabels();

        // The middle option (720) is the default quality, and its white label is set directly
        // below.
        mRgPixelB.setChecked(true);
        SpannableStringBuilder ssb = SpanBuilder.with(mContext, "")
                .append("高清").setTextSize(14.0F).setForegroundColor(ColorUtil.parseColor("#ffffff"))
                .append("\n720/2700kbsp").setTextSize(10.0F).setForegroundColor(ColorUtil.parseColor("#ffffff"))
                .build();
        mRgPixelB.setText(ssb);


        // Portrait is the default, which startPusher maps to ORIENTATION_PORTRAIT.
        mRbOrientationVertical.setChecked(true);

    }

    /**
     * Gives every quality button a 14sp dark title and a 10sp grey second line. Callers then
     * overwrite the checked button's label with the same text in white.
     */
    private void resetPixelLabels() {
        SpannableStringBuilder ssb = SpanBuilder.with(mContext, "")
                .append("标清").setTextSize(14.0F).setForegroundColor(ColorUtil.parseColor("#222123"))
                .append("\n480/1800kbsp").setTextSize(10.0F).setForegroundColor(ColorUtil.parseColor("#918E93"))
                .build();
        mRgPixelA.setText(ssb);
        SpannableStringBuilder sbb = SpanBuilder.with(mContext, "")
                .append("高清").setTextSize(14.0F).setForegroundColor(ColorUtil.parseColor("#222123"))
                .append("\n720/2700kbsp").setTextSize(10.0F).setForegroundColor(ColorUtil.parseColor("#918E93"))
                .build();
        mRgPixelB.setText(sbb);
        SpannableStringBuilder sbc = SpanBuilder.with(mContext, "")
                .append("超清").setTextSize(14.0F).setForegroundColor(ColorUtil.parseColor("#222123"))
                .append("\n1080/3000kbsp").setTextSize(10.0F).setForegroundColor(ColorUtil.parseColor("#918E93"))
                .build();
        mRgPixelC.setText(sbc);
    }

    @Override
    protected void initListeners() {
        // A tap passes the position to the adapter's selection toggle, then notifies the whole
        // range so every item rebinds with the adapter's new selection state.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goodsAdapter.toggleSelectedPosition(position);
                ((SimpleItemAnimator) mRvList.getItemAnimator())
                        .setSupportsChangeAnimations(false);
                goodsAdapter.notifyItemRangeChanged(0, goodsAdapter.getItemCount());
            }
        });
        mRgPixel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // All labels are reset first so the previously checked button loses its white
                // text. Only the newly checked one is then repainted.
                resetPixelLabels();
                if (checkedId == mRgPixelA.getId()) {
                    SpannableStringBuilder ssb = SpanBuilder.with(mContext, "")
                            .append("标清").setTextSize(14.0F).setForegroundColor(ColorUtil.parseColor("#FFFFFF"))
                            .append("\n480/1800kbsp").setTextSize(10.0F).setForegroundColor(ColorUtil.parseColor("#FFFFFF"))
                            .build();
                    mRgPixelA.setText(ssb);
                } else if (group.getCheckedRadioButtonId() == mRgPixelB.getId()) {
                    SpannableStringBuilder sbb = SpanBuilder.with(mContext, "")
                            .append("高清").setTextSize(14.0F).setForegroundColor(ColorUtil.parseColor("#FFFFFF"))
                            .append("\n720/2700kbsp").setTextSize(10.0F).setForegroundColor(ColorUtil.parseColor("#FFFFFF"))
                            .build();
                    mRgPixelB.setText(sbb);
                } else if (group.getCheckedRadioButtonId() == mRgPixelC.getId()) {
                    SpannableStringBuilder sbc = SpanBuilder.with(mContext, "")
                            .append("超清").setTextSize(14.0F).setForegroundColor(ColorUtil.parseColor("#FFFFFF"))
                            .append("\n1080/3000kbsp").setTextSize(10.0F).setForegroundColor(ColorUtil.parseColor("#FFFFFF"))
                            .build();
                    mRgPixelC.setText(sbc);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reports a cancelled result, as the title back button does.
        setResult(RESULT_CANCELED);
        finish();
    }


    @OnClick({R.id.ll_title_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            // Requests camera, microphone and both storage permissions in one call. startPusher
            // runs only from the granted callback.
            case R.id.tv_next:
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.CAMERA);
                permissions.add(Manifest.permission.RECORD_AUDIO);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                XXPermissions.with(this)
                        .permission(permissions)  // 需要申请的权限
                        .request(new OnPermissionCallback() {


                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true only when every requested permission was granted. A
                                // partial grant shows the same hint as a denial.
                                if (all) {
                                    startPusher();
                                } else {
                                    ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean all) {
                                ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
                            }
                        });

                break;
        }
    }

    private void showGoods(List<GoodsBean> data) {
        // An empty first page leaves the list and adapter as they were.
        if (pageNum == 1 && ListUtil.isEmpty(data)) {//第一页没有数据
            return;
        }
        // For page 1 the list is cleared and a blank GoodsBean is inserted ahead of the server
        // items. For example, 3 goods returned give a list of 4, with position 0 being the blank
        // entry.
        if (pageNum == 1) {
            goodsList.clear();
            goodsList.add(new GoodsBean());
        }
        goodsList.addAll(data);
        // Selection is moved to position 0 after every load.
        goodsAdapter.toggleSelectedPosition(0);
        goodsAdapter.notifyDataSetChanged();
        Logcat.i("------------" + goodsList.size());
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> map = new HashMap<>();
        // Only tag 216 sends a request: the user id, page size 10, the current page, and isPutaway
        // "1".
        if (eventTag == 216) {
            map.put("user_id", UserUtils.getUserId(this));
            map.put("size", pageSize + "");
            map.put("page", pageNum + "");
            map.put("isPutaway", "1");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().goodsListUrl, map);
        }
    }

    @Override
    public void onSuccess(int mode, String result) {
        super.onSuccess(mode, result);
        Logcat.i("------------" + result);
        dismissLoading();
        // A response counts as success only when it parses and its code is "1". Otherwise the
        // server message is shown, or a fallback text when parsing gave null.
        ResultBean bean = JSON.parseObject(result, ResultBean.class);
        if (bean != null && bean.getCode().equals("1")) {//成功获取
            if (mode == 216) {
                showGoods(JSON.parseArray(bean.getData(), GoodsBean.class));
            }
        } else {//获取失败
            ToastUtil.show((bean != null ? bean.getMsg() : "加载错误，请重试"));
        }
    }

    /**
     * A network failure only shows a toast, and the goods list keeps its previous contents.
     */
    @Override
    public void onFailure(int mode, String result) {
        Logcat.i("------------" + mode + "/" + result);
        ToastUtil.show("网络错误，请重试");
    }

    private void startPusher() {
        // The selected position indexes goodsList directly. With the default selection of 0, the
        // goods number taken is the blank entry's.
        selectedGoodsNumbers.clear();
        if (goodsAdapter != null && goodsAdapter.getSelectedPosition() != -1) {
            selectedGoodsNumbers.add(goodsList.get(goodsAdapter.getSelectedPosition()).getGoodsNumber());
        }
        // Both radio groups must have a checked button before anything is launched.
        if (mRgPixel.getCheckedRadioButtonId() == -1) {
            ToastUtil.show("请选择分辨率");
            return;
        }

        if (mRgOrientation.getCheckedRadioButtonId() == -1) {
            ToastUtil.show("请选择屏幕方向");
            return;
        }

        AlivcResolutionEnum pixel = null;

        // Buttons A, B and C map to 480P, 720P and 1080P respectively.
        if (mRgPixel.getCheckedRadioButtonId() == mRgPixelA.getId()) {
            pixel = AlivcResolutionEnum.RESOLUTION_480P;
        } else if (mRgPixel.getCheckedRadioButtonId() == mRgPixelB.getId()) {
            pixel = AlivcResolutionEnum.RESOLUTION_720P;
        } else if (mRgPixel.getCheckedRadioButtonId() == mRgPixelC.getId()) {
            pixel = AlivcResolutionEnum.RESOLUTION_1080P;
        }
        // Any checked button other than the horizontal one gives portrait.
        AlivcPreviewOrientationEnum orientation = mRgOrientation.getCheckedRadioButtonId() == mRbOrientationHorizontal.getId() ? AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT : AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
        Bundle data = new Bundle();
        if (pusherConfig != null) {
            // Enum ordinals are stored rather than names, so the receiving screen must decode them
            // with the same enum order.
            pusherConfig.setOrientation(orientation.ordinal());
            pusherConfig.setPixel(pixel.ordinal());
            pusherConfig.setLive_goods(JSON.toJSONString(selectedGoodsNumbers));
            Logcat.i("-----mPusherConfig-------：" + JSON.toJSONString(pusherConfig));
            data.putString("PusherConfig", JSON.toJSONString(pusherConfig));
        }
        // This screen finishes after launching, so backing out of the pusher does not return here.
        openActivityWithBundle(LivePusherActivity.class, data);
        finish();
    }
}
