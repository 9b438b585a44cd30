/*
 * Shows a live course's detail screen. initViews reads the "liveId" extra, and initData puts a
 * loading state over both the common layout and the content frame. initListeners wires list row
 * clicks and a retry action that reruns initViews then initData, so both must stay safe to call
 * more than once. Clicks on back, buy, share and the description toggle all go to onViewClicked.
 * Share and buy stop early when no course detail is held, and onEvent refreshes userToken and logs
 * when a non-empty tag arrives.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.common.loading.LoadingHelper;
import com.alteria.common.view.BaseQuickLayoutManager;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.LiveCourseDetailBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.UserBean;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.util.ShareHelper;
import com.alteria.live.util.UserUtils;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.Logcat;

@Deprecated
public class LiveDetailV2Activity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;
    /**
     * Outer scroll container that holds the course list, which is why the list's focus is turned
     * off in initData.
     */
    @BindView(R.id.content)
    ScrollView mContent;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.tv_buy_tips)
    TextView mTvBuyTips;
    @BindView(R.id.tv_live_date)
    TextView mTvLiveDate;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.ll_buy_layout)
    RelativeLayout mLlBuyLayout;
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
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.ll_description)
    LinearLayout mLlDescription;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    /**
     * A ListViewForScrollView rather than a plain ListView, because it sits inside the ScrollView
     * mContent.
     */
    @BindView(R.id.lv_list)
    ListViewForScrollView mLvList;
    @BindView(R.id.tv_footer)
    TextView mTvFooter;
    @BindView(R.id.ll_footer_layout)
    LinearLayout mLlFooterLayout;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    /**
     * liveId comes from the launching intent's extras; userToken is overwritten in onEvent with
     * the result of UserUtils.getUserId.
     */
    private String liveId, userToken;
    /**
     * Course detail read by the share and buy branches; both return without doing anything while
     * it is null.
     */
    private LiveCourseDetailBean liveCourseDetail;
    //课程
    private List<LiveCourseDetailBean> courseList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_detail_v2;
    }

    @Override
    protected void initViews() {
        // getExtras() is null when the activity was started without extras, and liveId then keeps
        // its current value (null on first start).
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            liveId = extras.getString("liveId");
        }
    }

    @Override
    protected void initData() {
        // Replaces the inherited layoutManager each time initData runs, including on retry, and
        // starts it in its loading state around mLlCommonLayout.
        layoutManager = BaseQuickLayoutManager.wrap(mLlCommonLayout);
        layoutManager.showLoading();
        // A second loading indicator over the whole content frame, separate from the one
        // layoutManager shows inside mLlCommonLayout.
        LoadingHelper.with(getContentFrame()).showLoading();

        //修复listView与ScrollView问题
        mLvList.clearFocus();
        // Clearing and disabling focus stops the list from taking focus away from the outer
        // ScrollView.
        mLvList.setFocusable(false);
    }

    @Override
    protected void initListeners() {
        // The row position is used as an index into courseList, so the list must show exactly one
        // row per element in the same order; a header row would shift every index by one.
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("videoId", "" + courseList.get(position).getImage_url());
            }
        });

        // Only status 3 combined with a click on tv_retry reruns setup; any other status or
        // clicked view is ignored.
        layoutManager.setOnInflateListener(new BaseQuickLayoutManager.OnInflateListener() {
            @Override
            public void onClick(int status, View view) {
                if (status == 3) {
                    if (view.getId() == R.id.tv_retry) {
                        initViews();
                        initData();
                    }
                }
            }
        });
    }

    /**
     * Receives clicks from all four ids listed here through the debouncing listeners set up in the
     * binding class, and branches on the clicked view's id.
     */
    @OnClick({R.id.ll_title_back, R.id.tv_buy, R.id.ll_description_switch, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back: //返回
                finish();
                break;
            case R.id.iv_share: //分享
                //未登录
                if (!UserUtils.isLoggedIn(this)) {
                    openActivity(LoginActivity.class);
                    ToastUtil.show("\u8bf7\u5148\u767b\u5f55");
                    return;
                }
                if (liveCourseDetail == null) {
                    return;
                }
                Bundle bundleShare = new Bundle();
                bundleShare.putString("videoId", "" + liveCourseDetail.getNumber());
                bundleShare.putString("url", "");
                bundleShare.putString("isLive", "1");
                //图片链接
                bundleShare.putString("imgUrl", "" + liveCourseDetail.getImage_url());
                bundleShare.putInt("type", 1);

                //使用分享组件分享
                if (liveCourseDetail != null) {
                    // Shares the course as a URL using its title and share_url, with empty body
                    // text.
                    ShareHelper.builder(this)
                            .setShareType(ShareHelper.ShareType.URL)
                            .setTitle(liveCourseDetail.getTitle())
                            .setContent("")
                            .setUrl(liveCourseDetail.getShare_url())
                            .build().share();
                }

                break;
            case R.id.tv_buy: //购买
                if (liveCourseDetail == null) {
                    return;
                }
                // When getIs_free() returns 0, LiveRoomActivity opens with an empty bundle and no
                // login check. Any other value goes through the login gate first.
                if (liveCourseDetail.getIs_free() == 0 || liveCourseDetail.getIs_free() == 0) {
                    openActivityWithBundle(LiveRoomActivity.class, new Bundle());
                } else {
                    //未登录
                    if (!UserUtils.isLoggedIn(this)) {
                        openActivity(LoginActivity.class);
                        ToastUtil.show("\u8bf7\u5148\u767b\u5f55");
                        return;
                    }
                    // The loading dialog is shown only after the login check passes, so a
                    // logged-out user never sees it.
                    showLoadingDialog("\u52a0\u8f7d\u4e2d...");
                    UserBean userBean = UserUtils.getUser(this);
                    // Prefixing "" turns every value into a String; a null field becomes the text
                    // "null" rather than throwing.
                    String video_id = "" + liveCourseDetail.getNumber();
                    String user_id = "" + userBean.getUser_id(); // 用户id
                    String user_token = "" + userBean.getUser_token(); // 用户token
                    String username = "" + userBean.getUsername(); // 用户名
                    String phone = "" + userBean.getMobile(); // 手机号
                    String agent_id = "" + userBean.getAgent_id();// 分销代理id
                }
                break;
            case R.id.ll_description_switch: //详情
                // Swaps between two states depending on whether mLlContent is visible. When
                // visible, it switches to the description panel with the dropdown icon and hides
                // the switch label; otherwise it restores the content, the label and the icon_more
                // image. The starting state comes from the layout.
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
