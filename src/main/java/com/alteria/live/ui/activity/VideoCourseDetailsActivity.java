/*
 * Shows one video course and plays its episodes. A tag-11 request loads the course details for
 * videoId, and setViewData fills the header, price, description web view, episode strip and
 * recommendation list. When the course has episodes, setViewData stores the first episode in
 * getVideoId and makes a tag-12 request for its play URL, which initPlayer hands to the player.
 * The buy button makes a tag-13 order request from mDetailsBean and opens the order confirmation
 * screen. Barrages arrive through the BarrageUtil loader callback and are pushed into the player.
 * A login or payment event reloads the whole page.
 */
package com.alteria.live.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alteria.common.barrage.BarrageItem;
import com.alteria.common.view.BaseLayoutManager;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.BarrageBean;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.bean.VideoCourseDetailsBean;
import com.alteria.live.bean.VideoUrlBean;
import com.alteria.live.model.BarrageEntity;
import com.alteria.live.player.ILPlayerImpl;
import com.alteria.live.player.VideoPlayer;
import com.alteria.live.ui.adapter.CourseDetailsRecommendAdapter;
import com.alteria.live.ui.adapter.CourseDetailsSeriesAdapter;
import com.alteria.live.util.BarrageUtil;
import com.alteria.live.util.LoginUserUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.WebViewUtil;
import com.alteria.live.ui.adapter.BarrageAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * 视频课程播放页
 */
public class VideoCourseDetailsActivity extends BaseActivity implements BarrageUtil.BarrageLoader {

    @BindView(R.id.player_view)
    VideoPlayer mPlayerView;
    @BindView(R.id.iv_img)
    ImageView mImageView;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_title)
    TextView mTvTitleText;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_description_switch)
    TextView mTvDescriptionSwitch;
    @BindView(R.id.iv_description_switch)
    ImageView mIvDescriptionSwitch;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.lv_list)
    ListView mLvList;
    @BindView(R.id.ll_description)
    LinearLayout mLlDescription;
    @BindView(R.id.ll_footer_layout)
    LinearLayout mLlFooterLayout;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlLayoutContent;
    @BindView(R.id.ll_common_layout)
    LinearLayout mLlCommonLayout;
    @BindView(R.id.ll_description_switch)
    LinearLayout mLlDescriptionSwitch;
    @BindView(R.id.tv_footer)
    TextView mTvFooter;
    @BindView(R.id.content)
    ScrollView mScrollView;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rl_buy_layout)
    RelativeLayout mRlBuyLayout;
    @BindView(R.id.ll_title_back)
    LinearLayout mLlTitleBack;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.tv_buy_share)
    TextView mTvBuyShare;
    @BindView(R.id.tv_buy_tips)
    TextView mTvBuyTips;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.ll_title_right)
    LinearLayout mLlTitleRight;

    /**
     * Wraps the content area so it can switch between a loading view and the content; setViewData
     * switches it to content once details arrive.
     */
    private BaseLayoutManager mLayoutManager;
    /**
     * Created in initViews before the first toRequest(11), which already calls it to fetch
     * barrages.
     */
    private BarrageUtil mBarrageUtil;
    /**
     * Raw barrage records from the last non-empty load; setBarragesCache replaces them wholesale
     * rather than appending.
     */
    private List<BarrageBean> mBarrageBeans = new ArrayList<>();

    /**
     * Last loaded course details; read later by the order request (tag 13), share() and
     * initPlayer, so those need a tag-11 response to have arrived first.
     */
    private VideoCourseDetailsBean mDetailsBean;

    /**
     * userId is the logged-in user (empty when logged out, which the barrage callbacks check),
     * videoId is the course being shown, and getVideoId is the episode whose play URL tag 12
     * fetches.
     */
    private String userId, videoId, getVideoId;

    /**
     * Episode list backing the series adapter; setViewData clears and refills it and then notifies
     * the adapter.
     */
    private List<VideoCourseDetailsBean.ActionBean> mBeanList = new ArrayList<>();
    private CourseDetailsSeriesAdapter mSeriesAdapter;
    private CourseDetailsRecommendAdapter mRecommendAdapter;
    /**
     * Recommended courses backing the list adapter, refilled and notified the same way as the
     * episode list.
     */
    private List<VideoCourseDetailsBean.RecommendVideoBean> mRecommendVideoBeans = new ArrayList<>();

    @Override
    protected void initData() {
        // videoId is only read when extras exist; without them both ids stay null and the first
        // request sends the text "null".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = LoginUserUtil.getUserId(this);
            videoId = bundle.getString("videoId");
        } else {
            Logcat.e("参数缺失");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vcourse_details;
    }

    @Override
    protected void initViews() {
        mLayoutManager = BaseLayoutManager.wrap(mLlLayoutContent);
        mLayoutManager.showLoading();
        // Must run before toRequest(11), because that request fetches barrages through
        // mBarrageUtil.
        mBarrageUtil = BarrageUtil.with(this).setBarrageLoader(this);
        toRequest(11);
        mLvList.findFocus();
        mLvList.setFocusable(false);
        mPlayerView.setXAdapter(new BarrageAdapter(this));
        initVLayout();
    }

    /**
     * Builds both adapters over the shared lists; initListeners registers a click listener on
     * mSeriesAdapter, so this has to have run by then.
     */
    private void initVLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Episodes scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvList.setLayoutManager(layoutManager);

        mSeriesAdapter = new CourseDetailsSeriesAdapter(R.layout.item_details_series, mBeanList);
        mRvList.setAdapter(mSeriesAdapter);

        mRecommendAdapter = new CourseDetailsRecommendAdapter(this, R.layout.item_user_course, mRecommendVideoBeans);
        mLvList.setAdapter(mRecommendAdapter);

    }

    @Override
    protected void initListeners() {
        // Tapping an episode switches playback only: it records that episode id and fetches its
        // play URL, leaving the course details as they are.
        mSeriesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoCourseDetailsBean.ActionBean bean = (VideoCourseDetailsBean.ActionBean) adapter.getItem(position);
                getVideoId = bean.getVideo() + "";
                showLoading();
                toRequest(12);
            }
        });
        // Tapping a recommendation replaces the course: videoId changes and tag 11 reloads every
        // section, which in turn queues the first episode of the new course.
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                VideoCourseDetailsBean.RecommendVideoBean bean = (VideoCourseDetailsBean.RecommendVideoBean) adapterView.getAdapter().getItem(position);
                if (bean != null) {
                    videoId = bean.getId() + "";
                    toRequest(11);
                }
            }
        });
        mPlayerView.setIPlayerImpl(mILPlayer);
    }

    /**
     * Runs for each tag-11 response; it refills the page and, when episodes exist, starts the
     * tag-12 request for the first one.
     */
    private void setViewData(VideoCourseDetailsBean detailsBean) {
        dismissLoading();
        if (detailsBean == null) {
            Logcat.e("request response is empty");
        } else {
            if (mTvTitleText == null) {
                Logcat.w("----------------------UI未初始化------");
            }
            mTvTitleText.setText(detailsBean.getTitle());
            mTvCourseName.setText(detailsBean.getTitle() + "");
            mTvCount.setText("共 " + detailsBean.getPitch_number() + "节  ");
            // The price is a numeric string: "0" or "0.00" gives 0 and shows the free label, while
            // e.g. "99" is greater than 0 and is formatted through the price_unit resource.
            if (Float.valueOf(detailsBean.getPrice()) > 0) {
                String price = String.format(this.getResources().getString(R.string.price_unit), detailsBean.getPrice());
                mTvPrice.setText(price);
            } else {
                mTvPrice.setText("免费");
            }
            WebViewUtil.with(this).load(mWebView, detailsBean.getContent_url());

            // A course that is free or already paid shows the player with its cover image;
            // otherwise the player is hidden and the buy bar is shown instead.
            if (detailsBean.getIs_free() == 1 || detailsBean.getIs_pay() == 1) {
                mRlBuyLayout.setVisibility(View.GONE);
                mPlayerView.setVisibility(View.VISIBLE);
                Glide.with(this).load(detailsBean.getImage_url()).into(mPlayerView.coverView);
            } else {
                mRlBuyLayout.setVisibility(View.VISIBLE);
                mPlayerView.setVisibility(View.GONE);
            }

            // Both lists are cleared before refilling, so loading a recommended course replaces
            // its lists instead of appending to them.
            mBeanList.clear();
            mRecommendVideoBeans.clear();

            mBeanList.addAll(detailsBean.getAction());
            mRecommendVideoBeans.addAll(detailsBean.getRecommendVideo());
            if (mSeriesAdapter != null) {
                mSeriesAdapter.notifyDataSetChanged();
            }
            if (mRecommendAdapter != null) {
                mRecommendAdapter.notifyDataSetChanged();
            }
            // With no episodes the strip is hidden and no play URL is requested, so the player
            // keeps only its cover.
            if (ListUtil.isEmpty(mBeanList)) {
                mRvList.setVisibility(View.GONE);
            } else {
                mRvList.setVisibility(View.VISIBLE);
                // Defaults playback to the first episode; clicking another episode later
                // overwrites this value.
                getVideoId = mBeanList.get(0).getVideo();
                toRequest(12);
            }

            mLayoutManager.showContent();
        }
    }

    @OnClick({R.id.tv_buy, R.id.ll_description_switch, R.id.ll_title_back, R.id.tv_buy_share, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy:
                // Buying needs a logged-in user because tag 13 reads the stored user; a logged-out
                // user is sent to login instead, and the later loginIn event reloads the page.
                if (!LoginUserUtil.isLogin(this)) {
                    openActivity(LoginActivity.class);
                    ToastUtil.show("请先登录");
                } else {
                    showLoadingDialog("加载中...");
                    toRequest(13);
                }
                break;
            case R.id.ll_description_switch:
                // Toggles between the short content pane and the full description pane and swaps
                // the arrow icon to match; the switch label is shown only in the collapsed state.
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
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_buy_share:
                share();
                break;
        }
    }

    /**
     * Play URL most recently handed to the player, kept as a string (a null URL becomes "null").
     */
    private String mUrl = "";

    /**
     * Fetches a play URL outside the presenter: it resets the player, makes a GET request, and on
     * code "1" sets the URL without starting playback.
     */
    @Deprecated
    private void getVideoUrl(String videoId) {
        if (mPlayerView != null) {
            Logcat.e("--------" + mPlayerView.isPlaying());
            mPlayerView.reset();
        }
        String mPlayUrl = "https://mall-api.example/mall/Aliyun_video/liveGetReplayUrl";
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId + "");
        Logcat.e("--------" + map.toString());
        OkHttpUtils.get()
                .url(mPlayUrl)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoading();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoading();
                        Logcat.w("------------------ url  :" + response);
                        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                        if (resultBean.getCode().equals("1")) {
                            VideoUrlBean urlBean = JSON.parseObject(resultBean.getData(), VideoUrlBean.class);
                            mUrl = urlBean.getPlayUrl() + "";
                            if (mPlayerView != null && !TextUtils.isEmpty(mUrl)) {
                                mPlayerView.setUrl(mUrl);
                            }
                        } else {
                            ToastUtil.show("网络错误，请重试");
                        }
                    }
                });
    }

    /**
     * Loads barrages and course details directly over OkHttp and feeds a code "1" answer to
     * setViewData, the same work that tag 11 does.
     */
    @Deprecated
    private void getData(String mUserId) {
        if (mPlayerView != null) {
            mPlayerView.reset();
        }
        mBarrageUtil.getBarrageBeans(mUserId, videoId, "0");
        String url = "https://mall-api.example/mall/Live_video/getVideoDetail";
        Map<String, String> map = new HashMap<>();
        map.put("video_id", videoId + "");
        map.put("user_id", mUserId + "");
        Logcat.e("--------" + map.toString());
        OkHttpUtils.post().url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logcat.e("-----------Exception：" + e);
                dismissLoading();
            }

            @Override
            public void onResponse(String response, int id) {
                Logcat.i("get video course data response :" + response);
                ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                if (resultBean.getCode().equals("1")) {
                    mDetailsBean = JSON.parseObject(resultBean.getData(), VideoCourseDetailsBean.class);
                    setViewData(mDetailsBean);
                } else {
                    ToastUtil.show("网络错误，请重试");
                }
            }
        });
    }

    /**
     * Posts an order directly over OkHttp with the given fields and opens the confirmation screen
     * on code "1"; the logged copy of the parameters leaves the token out.
     */
    @Deprecated
    private void validate(String mType, String mGoodsId, String mUserId, String mToken, String mUserName, String mUserMobile, String mAgentId) {
        String url = "https://mall-api.example/mall/Goods_order/addGoodsOrder";
        Map<String, String> map = new HashMap<>();
        map.put("type", mType + "");
        map.put("goods_id", mGoodsId + "");
        map.put("user_id", mUserId + "");
        map.put("token", mToken + "");
        map.put("user_name", mUserName + "");
        map.put("user_mobile", mUserMobile + "");
        map.put("agent_id", mAgentId + "");
        // 日志中不输出 token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logcat.w("创建订单提交的参数：" + logMap.toString());
        OkHttpUtils.post().url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoading();
                Logcat.i("onBarrageError Exception：" + e);
                ToastUtil.show("网络错误，请重试");
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoading();
                Logcat.i("创建订单返回的参数：" + response);
                ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
                if (resultBean.getCode().equals("1")) {
                    OrderBean orderBean = JSON.parseObject(resultBean.getData(), OrderBean.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderBean", JSON.toJSONString(orderBean));
                    openActivityWithBundle(ConfirmOrderActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Event tags: 11 loads the course details for videoId, 12 fetches the play URL for the episode
     * in getVideoId, and 13 creates an order for the loaded course. Answers arrive in
     * onSuccess under the same tag.
     */
    public void toRequest(int eventTag) {

        // Every value below is concatenated with "" so that a null id goes out as text rather than
        // being left out of the map.
        Map<String, String> map = new HashMap<>();
        if (eventTag == 11) {
            // Barrages are requested for the course id before the details request, and the player
            // is reset so an old stream stops before new data arrives.
            mBarrageUtil.getBarrageBeans(userId, videoId, "0");
            getBarrage();
            map.put("video_id", videoId + "");
            map.put("user_id", userId + "");
            presenter.request(eventTag, this, "https://mall-api.example/mall/Live_video/getVideoDetail", map);
        } else if (eventTag == 12) {
            // Resets the player before the new URL arrives, so switching episodes stops the
            // current one.
            getBarrage();
            map.put("videoId", getVideoId + "");
            presenter.request(eventTag, this, "https://mall-api.example/mall/Aliyun_video/liveGetReplayUrl", map);
        } else if (eventTag == 13) {
            // Needs a logged-in user and loaded details; the buy click checks login first, and
            // mDetailsBean comes from the earlier tag-11 response.
            UserBean mUserBean = LoginUserUtil.getLoginUserBean(this);
            // The order type is fixed to "0" and the goods id is the course id from the loaded
            // details.
            map.put("type", "0");
            map.put("goods_id", mDetailsBean.getId() + "");
            map.put("user_id", mUserBean.getId() + "");
            map.put("token", mUserBean.getToken() + "");
            map.put("user_name", mUserBean.getUsername() + "");
            map.put("user_mobile", mUserBean.getMobile() + "");
            map.put("agent_id", mUserBean.getAgentId() + "");
            presenter.post(eventTag, this, "https://mall-api.example/mall/Goods_order/addGoodsOrder", map);
        }
    }

    /**
     * Every tag lands here; loading is dismissed first, and any body that does not parse or whose
     * code is not "1" only shows the network-error toast, whatever the tag.
     */
    @Override
    public void onSuccess(int eventTag, String result) {
        super.onSuccess(eventTag, result);
        dismissLoading();
        Logcat.w("--------------" + eventTag + "/" + result);
        ResultBean bean = JSON.parseObject(result, ResultBean.class);
        if (bean != null && bean.getCode().equals("1")) {
            if (eventTag == 11) {
                mDetailsBean = JSON.parseObject(bean.getData(), VideoCourseDetailsBean.class);
                setViewData(mDetailsBean);
            } else if (eventTag == 12) {
                VideoUrlBean urlBean = JSON.parseObject(bean.getData(), VideoUrlBean.class);
                initPlayer(urlBean);
            }else if (eventTag == 13) {
                // The parsed order goes to the confirmation screen as a JSON string under the key
                // "orderBean".
                OrderBean orderBean = JSON.parseObject(bean.getData(), OrderBean.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderBean", JSON.toJSONString(orderBean));
                openActivityWithBundle(ConfirmOrderActivity.class, bundle);
            }
        } else {
            ToastUtil.show("网络错误，请重试");
        }
    }

    /**
     * Sets the URL on the player and starts playback only when the loaded course is free or paid,
     * so a locked course never autoplays.
     */
    private void initPlayer(VideoUrlBean urlBean){
        mUrl = urlBean.getPlayUrl() + "";

        if (mPlayerView != null && !TextUtils.isEmpty(mUrl)) {
            mPlayerView.setUrl(mUrl);

            if (mDetailsBean != null && (mDetailsBean.getIs_free() == 1 || mDetailsBean.getIs_pay() == 1)) {
                Logcat.i("设置自动播放");
                mPlayerView.player();
            }
        }
    }

    /**
     * On failure the only local step is to hide the loading state; the page keeps whatever it last
     * showed.
     */
    @Override
    public void onFailure(int eventTag, String msg) {
        super.onFailure(eventTag, msg);
        dismissLoading();
    }

    // 重置播放器
    private void getBarrage() {
        if (mPlayerView != null) {
            mPlayerView.reset();
        }
    }

    /**
     * Handles rotation in place: portrait shows the common layout, restores system-window fitting
     * and lets the ScrollView scroll, because its touch listener returns false and leaves the
     * event to the view.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Logcat.e(newConfig.orientation + "/" + getResources().getConfiguration().ORIENTATION_PORTRAIT);
        if (newConfig.orientation == getResources().getConfiguration().ORIENTATION_PORTRAIT) {
            mLlCommonLayout.setVisibility(View.VISIBLE);
            immersionBar.fitsSystemWindows(true).flymeOSStatusBarFontColor("#333333").statusBarDarkFont(true).init();
            mScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });

        } else if (newConfig.orientation == getResources().getConfiguration().ORIENTATION_LANDSCAPE) {
            // Landscape hides the common layout and turns off system-window fitting, leaving the
            // player on its own.
            mLlCommonLayout.setVisibility(View.GONE);
            immersionBar.fitsSystemWindows(false).flymeOSStatusBarFontColor("#333333").statusBarDarkFont(true).init();
            // 横屏时拦截滚动
            mScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returning true consumes each touch, so the ScrollView never scrolls under
                    // the full-screen player.
                    return true;
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null) {
            mPlayerView.resume();
        }
    }

    @Override
    protected void onPause() {
        // The player is paused before the superclass call and resumed after it in onResume.
        if (mPlayerView != null) {
            mPlayerView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the player and then destroys it before the activity goes away.
        if (mPlayerView != null) {
            mPlayerView.stop();
            mPlayerView.destroy();
        }
        super.onDestroy();
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    /**
     * Player callbacks for share and barrage actions; registered on the player in initListeners.
     */
    ILPlayerImpl mILPlayer = new ILPlayerImpl() {

        @Override
        public void onShare() {
            super.onShare();
            Logcat.e("----------share");
            share();
        }

        @Override
        public void onBarrage() {
            super.onBarrage();
            // An empty userId means nobody is logged in, so no barrage is sent.
            if (TextUtils.isEmpty(userId)) {
                ToastUtil.show("要先登录，才发射弹幕哦");
            } else {
                // This variant passes the player itself to BarrageUtil, which gathers the barrage
                // input from there.
                mBarrageUtil.addBarrage(userId, videoId, "0", mPlayerView, false);
            }
        }

        @Override
        public void onBarrage(String text) {
            super.onBarrage(text);
            if (TextUtils.isEmpty(userId)) {
                ToastUtil.show("要先登录，才发射弹幕哦");
            } else {
                // The typed barrage is drawn at once at the current playback position, so the
                // sender sees it without waiting for the server.
                BarrageEntity entity = new BarrageEntity();
                entity.setContent(text);
                entity.setType(0);
                entity.setShowTime(mPlayerView.getCurrentPosition());
                mPlayerView.addBarrage(entity);

                // It is then posted with the same position, white colour, the user's name and the
                // fixed flags "0" and "1".
                mBarrageUtil.addBarrage(userId, videoId, "0", mPlayerView.getCurrentPosition(), "#ffffff",
                        LoginUserUtil.getLoginUserBean(mContext).getUsername(), text, "1");
            }
        }
    };

    /**
     * Sharing needs login plus loaded details, because it passes the course id and page URL
     * (isLive "0") to the poster screen.
     */
    public void share() {
        Logcat.e("--------------- share");
        if (!LoginUserUtil.isLogin(mContext)) {
            openActivity(LoginActivity.class);
            ToastUtil.show("请先登录");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("videoId", mDetailsBean.getId() + "");
            bundle.putString("url", mDetailsBean.getUrl()+"");
            bundle.putString("isLive", "0");
            openActivityWithBundle(SharePosterActivity.class, bundle);
        }
    }

    /**
     * Loader callback for barrages: it converts each record into a BarrageEntity and adds them all
     * to the player at once; an empty result leaves the earlier cache untouched.
     */
    @Override
    public void setBarragesCache(List<BarrageBean> beans) {
        Logcat.i("弹幕数据：" + beans.toString());
        if (!ListUtil.isEmpty(beans)) {
            mBarrageBeans.clear();
            mBarrageBeans.addAll(beans);

            List<BarrageItem> modelList = new ArrayList<>();
            int mSize = mBarrageBeans.size();
            for (int i = 0; i < mSize; i++) {
                BarrageEntity entity = new BarrageEntity();
                entity.setType(0);
                entity.setName(mBarrageBeans.get(i).getDanmu_author());
                entity.setContent(mBarrageBeans.get(i).getDanmu_text());
                // 去掉小数部分
                String time = mBarrageBeans.get(i).getDanmu_time();
                // Only the integer part is kept, e.g. "12.75" becomes "12", which is parsed to 12
                // and used as the show time.
                if (time.contains(".")) {
                    time = time.substring(0, time.indexOf("."));
                }
                Logcat.w("--------------:" + time + "/" + mBarrageBeans.get(i).getDanmu_time());
                long shoeTime = Long.valueOf(time);
                entity.setShowTime(shoeTime);
                modelList.add(entity);
            }
            if (mPlayerView != null) {
                mPlayerView.addBarrages(modelList);
            }
        }
    }

    @Override
    public void onBarrageError(String method, String error) {
        Logcat.e("弹幕数据：" + method + "/" + error);
    }

    /**
     * A login or WeChat-payment result refreshes userId and reloads the details, so is_pay, the
     * buy bar and the player visibility reflect the new state.
     */
    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);
        String postTag = postResult.getTag();
        if (!TextUtils.isEmpty(postTag)
                && (postTag.equals("loginIn")
                || postTag.equals("wxPay"))) {
            userId = LoginUserUtil.getUserId(this);
            Logcat.e("登录更新数据" + LoginUserUtil.getLoginUserBean(this).toString());
            toRequest(11);
        }
    }
}
