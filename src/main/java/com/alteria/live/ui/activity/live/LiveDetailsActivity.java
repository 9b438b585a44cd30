/*
 * Shows an older live course detail screen with a list of recommended videos. initViews reads
 * "liveId", and initData puts layoutManager into its loading state around the content layout and
 * attaches a RecommendVideoAdapter over recommendVideos. The buy button picks between
 * FreeCourseActivity, LiveShowActivity (passing the detail as JSON) and a login-gated branch,
 * using the free, paid and deleted flags. Share requires login and then opens SharePosterActivity
 * with the course id and url. Both the buy and share branches read liveDetail directly, so they
 * rely on it being set before the buttons are clicked.
 */
package com.alteria.live.ui.activity.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.common.view.BaseQuickLayoutManager;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.LiveDetailBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.UserBean;
import com.alteria.live.ui.activity.FreeCourseActivity;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.adapter.RecommendVideoAdapter;
import com.alteria.live.util.UserUtils;
import com.alteria.live.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.Logcat;

/**
 * 直播详情页面
 */
@Deprecated
public class LiveDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.content)
    ScrollView mContent;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_description_switch)
    TextView mTvDescriptionSwitch;
    @BindView(R.id.iv_description_switch)
    ImageView mIvDescriptionSwitch;
    @BindView(R.id.ll_description_switch)
    LinearLayout mLlDescriptionSwitch;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    /**
     * A plain ListView, unlike the V2 screen, with its focus turned off in initData.
     */
    @BindView(R.id.lv_list)
    ListView mLvList;
    @BindView(R.id.ll_description)
    LinearLayout mLlDescription;
    @BindView(R.id.tv_footer)
    TextView mTvFooter;
    @BindView(R.id.ll_footer_layout)
    LinearLayout mLlFooterLayout;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    /**
     * Bound to ll_content_layout; initData wraps it with layoutManager to show the loading state.
     */
    @BindView(R.id.ll_content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.tv_group)
    TextView mTvGroup;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_buy_tips)
    TextView mTvBuyTips;
    @BindView(R.id.tv_live_date)
    TextView mTvLiveDate;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.ll_buy_layout)
    RelativeLayout mLlBuyLayout;
    /**
     * liveId comes from the launching intent's extras; userToken is overwritten in onEvent with
     * the result of UserUtils.getUserId.
     */
    private String liveId, userToken;
    //推荐课程
    private List<LiveDetailBean.RecommendVideoArrBean> recommendVideos = new ArrayList<>();
    //适配器
    private RecommendVideoAdapter adapter;
    //课程详情
    private LiveDetailBean liveDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_details;
    }

    @Override
    protected void initViews() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            liveId = extras.getString("liveId");
        }
    }

    @Override
    protected void initData() {
        // Each call, including a retry, creates a new layoutManager around mContentLayout and
        // starts it loading.
        layoutManager = BaseQuickLayoutManager.wrap(mContentLayout);
        layoutManager.showLoading();
        mLvList.clearFocus();
        mLvList.setFocusable(false);

        //初始化适配器
        adapter = new RecommendVideoAdapter(this, R.layout.item_user_course, recommendVideos);
        mLvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The row position indexes recommendVideos directly, so list rows must match that
                // list element for element.
                bundle.putString("videoId", "" + recommendVideos.get(position).getId());
            }
        });

        layoutManager.setOnInflateListener(new BaseQuickLayoutManager.OnInflateListener() {
            @Override
            public void onClick(int status, View view) {
                // Only status 3 together with a tv_retry click reruns setup.
                if (status == 3) {
                    if (view.getId() == R.id.tv_retry) {
                        initViews();
                        initData();
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_title_back, R.id.tv_buy, R.id.ll_description_switch, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back: //返回
                finish();
                break;
            case R.id.tv_buy: //购买
                // If either the free or the paid flag is 1, the deleted flag picks the target. Any
                // value other than 2 opens FreeCourseActivity with type "2"; exactly 2 opens
                // LiveShowActivity. For example, is_free 0, is_pay 1, is_deleted 2 leads to
                // LiveShowActivity. All other cases take the login-gated branch.
                if (liveDetail.getIs_free() == 1 || liveDetail.getIs_pay() == 1) {
                    if (liveDetail.getIs_deleted() != 2) {

                        Bundle data2 = new Bundle();
                        data2.putString("type", "2");
                        openActivityWithBundle(FreeCourseActivity.class, data2);
                    } else {
                        Bundle bundle = new Bundle();
                        // fastjson serializes the whole detail bean into a string under the "bean"
                        // key for the receiving activity to read.
                        bundle.putString("bean", JSON.toJSONString(liveDetail));
                        openActivityWithBundle(LiveShowActivity.class, bundle);
                    }
                } else {
                    //未登录
                    if (!UserUtils.isLoggedIn(this)) {
                        openActivity(LoginActivity.class);
                        ToastUtil.show("\u8bf7\u5148\u767b\u5f55");
                        return;
                    }
                    // The loading dialog appears only for a logged-in user on the branch where
                    // neither the free nor the paid flag is 1.
                    showLoadingDialog("\u52a0\u8f7d\u4e2d...");
                    UserBean userBean = UserUtils.getUser(this);
                    String video_id = "" + liveDetail.getId();
                    String user_id = "" + userBean.getUser_id(); // 用户id
                    String user_token = "" + userBean.getUser_token(); // 用户token
                    String username = "" + userBean.getUsername(); // 用户名
                    String phone = "" + userBean.getMobile(); // 手机号
                    String agent_id = "" + userBean.getAgent_id();// 分销代理id
                }
                break;
            case R.id.tv_share: //分享
                //未登录
                if (!UserUtils.isLoggedIn(this)) {
                    openActivity(LoginActivity.class);
                    ToastUtil.show("\u8bf7\u5148\u767b\u5f55");
                    return;
                }
                Bundle bundle2 = new Bundle();
                // Prefixing "" turns a null id or url into the text "null" instead of throwing.
                bundle2.putString("videoId", "" + liveDetail.getId());
                bundle2.putString("url", "" + liveDetail.getUrl());
                bundle2.putString("isLive", "1");
                openActivityWithBundle(SharePosterActivity.class, bundle2);
                break;
            case R.id.ll_description_switch: //详情
                // Toggles between the content list and the description panel based on mLlContent's
                // current visibility, swapping the switch label and icon in step.
                if (mLlContent.getVisibility() == View.VISIBLE) {
                    mLlContent.setVisibility(View.GONE);
                    mLlDescription.setVisibility(View.VISIBLE);

                    mTvDescriptionSwitch.setVisibility(View.GONE);
                    mIvDescriptionSwitch.setImageResource(R.drawable.icon_videodetails_dropdown);
                } else {
                    mLlContent.setVisibility(View.VISIBLE);
                    mLlDescription.setVisibility(View.GONE);

                    mTvDescriptionSwitch.setVisibility(View.VISIBLE);
                    mIvDescriptionSwitch.setImageResource(R.drawable.icon_more);
                }
                break;
        }
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        String tag = result.getTag();
        if (!TextUtils.isEmpty(tag)) {
            userToken = UserUtils.getUserId(this);
            if (tag.equals("loginIn")) {
                Logcat.e("\u767b\u5f55\u66f4\u65b0\u6570\u636e" + UserUtils.getUser(this).toString());
            } else if (tag.equals("wxPay")) {
                Logcat.e("\u652f\u4ed8\u6210\u529f\uff0c\u66f4\u65b0\u72b6\u6001");
            }
        }
    }
}
