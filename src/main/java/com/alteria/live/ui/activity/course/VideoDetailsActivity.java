/*
 * Shows one video lesson. It loads the lesson's detail from the server and uses its free, paid and
 * VIP flags to either play the video in the embedded player or show purchase buttons. It renders
 * the course head, a sticky tab bar, web content, a comment header and paged comments as sections
 * of one RecyclerView. Every server call goes through requestData with an integer tag that picks
 * the endpoint and extra parameters, and onSuccess and onFailure branch on the same tag. A 304
 * detail response runs showVideoDetail, which rebuilds the sections and sends the first 308
 * comment page; scrolling to the bottom sends further pages. Click handlers store a position or id
 * in a field before sending, so the matching response updates the right item; barrages come from
 * BarrageManager, and playback and page time are reported on pause.
 */
package com.alteria.live.ui.activity.course;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.player.OrientationUtil;
import com.alteria.common.util.JsonUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.BarrageBean;
import com.alteria.live.bean.CommentBean;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SeriesVideoDetailBean;
import com.alteria.live.listener.OnVerticalScrollListener;
import com.alteria.live.model.BarrageEntity;
import com.alteria.live.player.PlayerCallback;
import com.alteria.live.player.VideoPlayer;
import com.alteria.live.service.PageDurationReporter;
import com.alteria.live.service.UmsAgent;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;
import com.alteria.live.ui.activity.vip.OpenVipActivity;
import com.alteria.live.ui.adapter.BQCommentHeadAdapter;
import com.alteria.live.ui.adapter.BQTabAdapter;
import com.alteria.live.ui.adapter.BQVideoCourseHeadAdapter;
import com.alteria.live.ui.adapter.BarrageAdapter;
import com.alteria.live.ui.adapter.VideoCommentAdapter;
import com.alteria.live.ui.adapter.base.BaseDelegateAdapter;
import com.alteria.live.ui.fragment.child.ChildCommentFragment;
import com.alteria.live.util.BarrageManager;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ShareHelper;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommentInputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.RandomUtils;

/**
 * Registers as the listener for the course head, tab, comment header and comment adapters and for
 * BarrageManager, so section clicks and barrage results all arrive in this class.
 */
public class VideoDetailsActivity extends BaseActivity implements BQCommentHeadAdapter.OnCommentClickListener,
        BQTabAdapter.OnTabSelectListener, BQVideoCourseHeadAdapter.OnChildClickListener,
        VideoCommentAdapter.CommentActionListener, BarrageManager.BarrageListener {

    /**
     * Only ever compared with "liveRecord". That match selects the detail endpoint for 304, the
     * waiting text in playVideo and the set of report codes sent in onPause.
     */
    private String videoType;  //liveRecord  直播回放

    @BindView(R.id.player_view)
    VideoPlayer mPlayerView;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_buy_layout)
    RelativeLayout mRlBuyLayout;
    @BindView(R.id.tv_series_buy)
    TextView mTvSeriesBuy;
    @BindView(R.id.tv_single_buy)
    TextView mTvSingleBuy;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.iv_tips_share)
    ImageView mIvTipsShare;
    @BindView(R.id.iv_tips_back)
    ImageView mIvTipsBack;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_player_error)
    TextView mTvPlayerError;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout mLlBottomLayout;
    @BindView(R.id.rl_title_layout)
    RelativeLayout mRlTitleLayout;

    /**
     * The layout manager lays out each section with that section's own helper; delegateAdapter
     * joins the section adapters into one list.
     */
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;

    /**
     * Inflated in initPlayerView and handed to the player as its top bar; the collect and like
     * icons in it mirror the detail's is_user_collect and is_user_like flags.
     */
    private View topView;
    private ImageView collectIcon;
    private ImageView likeIcon;
    private TextView titleText;

    private RelativeLayout topChildLayout;
    /**
     * Holds the section adapters in display order. showVideoDetail rebuilds it and passes it to
     * delegateAdapter in one addAdapters call.
     */
    private List<DelegateAdapter.Adapter> adapterList;
    private VideoCommentAdapter commentAdapter;
    /**
     * Stays true until a comment page comes back empty or with fewer than the 15 rows requested.
     */
    private boolean hasMore = true;
    /**
     * The paging cursor: 0 asks for the first page and makes showComments replace the list;
     * otherwise it is the id of the last comment already shown.
     */
    private int lastCommentId = 0;
    /**
     * True from the moment a 308 request is sent until onSuccess or onFailure handles it, so the
     * scroll listener cannot send a second page request in between.
     */
    private boolean loading;
    /**
     * The header's comment count: set from each 308 response and incremented locally when a new
     * top-level comment is posted.
     */
    private int commentTotal = 0;

    /**
     * Set by click handlers just before a request is sent, so the matching response knows which
     * course-head item or comment to update. The two comment fields stay at -1 until the first
     * comment like click.
     */
    int collectPosition;
    int likePosition;
    int likeCommentPosition = -1;
    int likeCommentId = -1;
    /**
     * Filled from the intent extras in initViews and sent with every request that requestData
     * builds.
     */
    private String courseNumber = "";
    private String seriesNumber = "";
    /**
     * Holds the last URL that playVideo resolved; the player is only given a URL when this is
     * non-empty.
     */
    private String playUrl = "";

    /**
     * Null until the first 304 response parses; share returns early while it is null.
     */
    private SeriesVideoDetailBean videoDetail;
    /**
     * The comment adapter is built on this same list instance, so adding or clearing items here
     * and then calling notifyDataSetChanged updates the visible rows.
     */
    private List<CommentBean> comments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_series_details_video;
    }

    @Override
    protected void initViews() {
        // Without extras no detail request is made, so nothing calls showVideoDetail.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            seriesNumber = bundle.getString("series_number");
            courseNumber = bundle.getString("course_number");
            videoType = bundle.getString("type");
            // The response to this request drives the rest of the screen through showVideoDetail.
            requestData(304);

        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Keyboard handling is left to the SOFT_INPUT_ADJUST_RESIZE mode set in initData rather
        // than to the immersion bar.
        immersionBar.keyboardEnable(false).init();
    }

    @Override
    protected View getStateTargetView() {
        return mLlContentLayout;
    }

    @Override
    protected void initData() {
        // Shows the loading state until showVideoDetail switches to content or a 304 failure
        // switches to error.
        layoutManager.showLoading();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initPlayerView();
        adapterList = new LinkedList();
        virtualLayoutManager = new VirtualLayoutManager(this);
        mRvList.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(viewPool);
        // Pool sizes are keyed by view type. The section adapters pass the same numbers 1 to 5 as
        // their last constructor argument, and the comment rows (5) share one pool with the web
        // row (3) getting the largest allowance of 100.
        viewPool.setMaxRecycledViews(1, 20);
        viewPool.setMaxRecycledViews(2, 20);
        viewPool.setMaxRecycledViews(3, 100);
        viewPool.setMaxRecycledViews(4, 20);
        viewPool.setMaxRecycledViews(5, 20);
        // Passing true makes the sections' view types shared across the whole list, which is what
        // lets the pool sizes above apply per type.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);

        // At this point the delegate adapter has no sections; they are added only after the detail
        // arrives.
        refreshAdapters();

        mRvList.setAdapter(delegateAdapter);

    }

    private void initPlayerView() {
        topView = View.inflate(this, R.layout.player_layout_top, null);
        topChildLayout = topView.findViewById(R.id.rl_top_child);
        collectIcon = topView.findViewById(R.id.iv_collect);
        likeIcon = topView.findViewById(R.id.iv_like);
        titleText = topView.findViewById(R.id.tv_title);

        // Stays hidden until the player reports that its controller is shown.
        topChildLayout.setVisibility(View.GONE);
        // Barrages are requested for courseNumber right away; they arrive through onBarragesLoaded
        // and onEntityLoaded and are passed to the player.
        playHelper = new BarrageManager(this).setVideoType(2).setGoodsNumber(courseNumber).setListener(this);
        playHelper.loadBarrages();
        mPlayerView.setTopView(topView);
        mPlayerView.setIPlayerImpl(playerListener);
        mPlayerView.setXAdapter(new BarrageAdapter(this));
        mPlayerView.setVisibility(View.VISIBLE);
        // Lets the player raise onLoginRequired for guests. playVideo sets the flag again, so it
        // follows the login state after a reload.
        playerListener.setLoginRequired(!UserUtils.isLoggedIn(mContext));
    }

    private void refreshAdapters() {
        delegateAdapter.notifyDataSetChanged();
    }

    BQVideoCourseHeadAdapter courseHeadAdapter;
    BQTabAdapter tabAdapter;
    BQCommentHeadAdapter commentHeadAdapter;

    private void addCourseHeadAdapter() {
        // The course head has one item, the detail object itself, or no items when the detail is
        // null. The collect and like responses read that item back and change it in place.
        List<SeriesVideoDetailBean> data = new ArrayList<>();
        if (videoDetail != null) {
            data.clear();
            data.add(videoDetail);
        }

        courseHeadAdapter = new BQVideoCourseHeadAdapter(this, new LinearLayoutHelper()
                , R.layout.item_course_video_head, data, 1);
        courseHeadAdapter.setChildClickListener(this);
        adapterList.add(courseHeadAdapter);
    }

    private void addTabAdapter() {
        // The sticky helper keeps the tab row pinned at the top while the rest of the list scrolls
        // under it.
        StickyLayoutHelper linearHelper = new StickyLayoutHelper();
        List<Object> data = new ArrayList<>();
        data.add(videoDetail);

        tabAdapter = new BQTabAdapter(this, linearHelper
                , R.layout.item_course_video_intro_head, data, 2);
        tabAdapter.setTabSelectListener(this);
        adapterList.add(tabAdapter);
    }

    private void addWebAdapter() {
        // One row (count 1) with view type 3. bindItem loads content_url into the WebView with
        // JavaScript turned on each time the row is bound.
        BaseDelegateAdapter webAdapter = new BaseDelegateAdapter(this, new LinearLayoutHelper()
                , R.layout.item_webview, 1, 3) {
            @Override
            public void bindItem(BaseViewHolder helper, int position) {
                super.bindItem(helper, position);
                WebView webView = helper.getView(R.id.web_view);
                WebSettings settings = webView.getSettings();
                webView.loadUrl(videoDetail.getContent_url() + "");
                settings.setJavaScriptEnabled(true);
            }
        };
        webAdapter.notifyDataSetChanged();
        adapterList.add(webAdapter);
    }

    private void addCommentHeadAdapter() {
        // The header item is the detail object; showComments and a successful 310 response change
        // the count it shows.
        List<Object> commentHeads = new ArrayList<>();
        commentHeads.add(videoDetail);
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        commentHeadAdapter = new BQCommentHeadAdapter(this, layoutHelper
                , R.layout.item_home_head, commentHeads, 4);
        commentHeadAdapter.setCommentClickListener(this);
        adapterList.add(commentHeadAdapter);
    }

    private void addCommentAdapter() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // Wraps the shared comments list, so paging and local inserts only need
        // notifyDataSetChanged.
        commentAdapter = new VideoCommentAdapter(this, layoutHelper
                , R.layout.item_comment, comments, 5);
        commentAdapter.setListener(this);
        adapterList.add(commentAdapter);
    }

    @Override
    protected void initListeners() {
        // Infinite scroll. The id of the last loaded comment becomes the cursor for the next 308
        // request, and it is only sent while hasMore is true and no page is on its way.
        mRvList.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();
                // The emptiness check is needed because the cursor is read from the last element.
                // For example, if loaded ids end in 57, the next request carries last_id=57.
                if (hasMore && !loading && !comments.isEmpty()) {
                    lastCommentId = comments.get(comments.size() - 1).getId();
                    Logcat.i("加载更多：" + lastCommentId);
                    requestData(308);
                }
            }

            @Override
            public void onScrolledBy(int dx, int dy) {
                super.onScrolledBy(dx, dy);
            }
        });
    }

    /**
     * commentTotal takes the server count even when the page is empty. With lastCommentId 0 the
     * list is replaced, otherwise the page is appended. A page of 15 leaves hasMore true and one
     * of 14 ends paging, matching the size of 15 sent in requestData.
     */
    private void showComments(int commentCount, List<CommentBean> commentList) {
        commentTotal = commentCount;
        if (!ListUtil.isEmpty(commentList)) {
            if (lastCommentId == 0) {
                comments.clear();
            }
            if (commentList.size() < 15) {
                hasMore = false;
            }
            // commentHeadAdapter exists here because the first 308 request is only sent at the end
            // of showVideoDetail, after the sections are built.
            commentHeadAdapter.setCommentCount(commentCount);
            commentHeadAdapter.notifyDataSetChanged();

            comments.addAll(commentList);
            if (commentAdapter != null)
                commentAdapter.notifyDataSetChanged();
        } else {
            // An empty page leaves the list and the header untouched and stops further paging.
            hasMore = false;
        }
    }

    /**
     * A null parse result shows the error state and leaves the previous sections in place.
     */
    private void showVideoDetail(SeriesVideoDetailBean data) {
        if (data == null) {
            layoutManager.showError();
            return;
        }
        this.videoDetail = data;
        mTvPlayerError.setVisibility(View.GONE);
        if (titleText != null)
            titleText.setText(data.getTitle());
        ImageLoader.of(this).load(data.getImage_url(), mIvImg);
        // Three cases. Neither free nor paid shows the buy buttons. Free and VIP-only plays only
        // for a logged-in VIP. Anything else plays. For example, is_free 0 with is_pay 1 skips the
        // first two tests and plays; is_free 1 with is_vip_view 1 for a non-VIP shows a single VIP
        // purchase button.
        if (data.getIs_free() != 1 && data.getIs_pay() != 1) {
            mPlayerView.setVisibility(View.GONE);
            mRlBuyLayout.setVisibility(View.VISIBLE);
            mLlBottomLayout.setVisibility(View.VISIBLE);
            String price = data.getPrice();
            // Only these exact spellings of zero hide single-lesson purchase: "0.00" hides it,
            // while "0.01" shows it with the price.
            if (!TextUtils.isEmpty(price) && (price.equals("0") || price.equals("0.0") || price.equals("0.00"))) {
                mTvSingleBuy.setVisibility(View.GONE);
            } else {
                mTvSingleBuy.setVisibility(View.VISIBLE);
                mTvSingleBuy.setText(ColorUtil.getString(R.string.price_unit, data.getPrice()) + "单课购买");
            }
            mTvSeriesBuy.setVisibility(View.VISIBLE);
            // The series button prefers the series price and falls back to this lesson's own price
            // when series details or their price are missing.
            if (data.getSeries_details() != null && !TextUtils.isEmpty(data.getSeries_details().getPrice())) {
                mTvSeriesBuy.setText(ColorUtil.getString(R.string.price_unit, data.getSeries_details().getPrice()) + "系列购买");
            } else {
                mTvSeriesBuy.setText(ColorUtil.getString(R.string.price_unit, data.getPrice()) + "系列购买");
            }
        } else if (data.getIs_vip_view() == 1 && data.getIs_free() == 1) {
            //vip视频，先判断是否登录，再判断是否是vip
            if (UserUtils.isLoggedIn(this) && UserUtils.isVip(this)) {
                //是vip
                mRlBuyLayout.setVisibility(View.GONE);
                mLlBottomLayout.setVisibility(View.GONE);
                mPlayerView.setVisibility(View.VISIBLE);
                Logcat.i("------123123---------" + 1);
                playVideo(data);
            } else {
                mRlBuyLayout.setVisibility(View.VISIBLE);
                mTvSingleBuy.setVisibility(View.GONE);
                mPlayerView.setVisibility(View.GONE);
                mTvSeriesBuy.setText("购买VIP观看");
                mLlBottomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            //免费视频或购买过才能播放
            mPlayerView.setVisibility(View.VISIBLE);
            mRlBuyLayout.setVisibility(View.GONE);
            playVideo(data);
            mLlBottomLayout.setVisibility(View.GONE);

        }

        // Earlier sections are dropped before rebuilding, because showVideoDetail runs again each
        // time onActivityResult requests 304.
        adapterList.clear();
        for (int i = 0; i < delegateAdapter.getAdaptersCount(); i++) {
            delegateAdapter.removeAdapter(i);
        }
        delegateAdapter.clear();
        delegateAdapter.notifyDataSetChanged();
        // Icons follow the server flags, where 0 means the user has not liked or collected.
        likeIcon.setImageResource(data.getIs_user_like() == 0 ? R.mipmap.qp_ic_dz : R.mipmap.qp_ic_dz_sel);
        collectIcon.setImageResource(data.getIs_user_collect() == 0 ? R.mipmap.qp_ic_sc : R.mipmap.qp_ic_sc_sel);
        Logcat.w("------------" + delegateAdapter.getAdaptersCount() + "/" + adapterList.size());
        // The call order fixes the section order: course head, tab, web, comment header, comments.
        // onTabSelected's scroll offset depends on that order.
        addCourseHeadAdapter();
        addTabAdapter();
        addWebAdapter();
        addCommentHeadAdapter();
        addCommentAdapter();
        delegateAdapter.addAdapters(adapterList);
        delegateAdapter.notifyDataSetChanged();
        mRlTitleLayout.setVisibility(View.GONE);
        layoutManager.showContent();
        // Resetting the cursor makes the coming 308 response replace the comment list instead of
        // adding to the old one.
        lastCommentId = 0;
        hasMore = true;
        requestData(308);
    }

    private void playVideo(SeriesVideoDetailBean data) {
        if (playerListener != null) {
            // Refreshes the guest flag so the player asks for login only while the user is logged
            // out.
            playerListener.setLoginRequired(!UserUtils.isLoggedIn(mContext));
        }
        // The URL sits three levels deep. When either outer level is null, the player is hidden
        // and a waiting message is shown whose wording depends on whether this is a liveRecord.
        if (data.getPlay_url() != null && data.getPlay_url().getPlay_url() != null) {
            playUrl = data.getPlay_url().getPlay_url().getPlay_url() + "";
            mRlBuyLayout.setVisibility(View.GONE);
            mTvPlayerError.setVisibility(View.GONE);
            mPlayerView.setVisibility(View.VISIBLE);
            Logcat.i("---------------" + 1);
        } else {
            Logcat.i("-----------333333----" + 2);
            mRlBuyLayout.setVisibility(View.VISIBLE);
            mPlayerView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(videoType) && videoType.equals("liveRecord")) {
                mTvPlayerError.setText("直播回放生成中...");
            } else {
                mTvPlayerError.setText("视频转码...");
            }
            mTvPlayerError.setVisibility(View.VISIBLE);
        }
        // The watch record (117) is only sent when a URL is present and the user is logged in.
        if (mPlayerView != null && !TextUtils.isEmpty(playUrl)) {
            mPlayerView.setUrl(playUrl);
            ImageLoader.of(this).load(data.getImage_url(), mPlayerView.coverView);
            if (data != null && UserUtils.isLoggedIn(this)) {
                requestData(117);
                if (data.getIs_free() == 1 || data.getIs_pay() == 1)
                    Logcat.i("设置自动播放");
            }
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map myMap = new HashMap();
        myMap.put("course_number", "" + courseNumber);
        myMap.put("series_number", "" + seriesNumber);
        myMap.put("parentNumber", "" + seriesNumber);
        myMap.put("goods_number", "" + seriesNumber);
        if (eventTag == 304) {
            // The same tag 304 reaches one of two detail endpoints, and both responses are parsed
            // the same way in onSuccess.
            if (!TextUtils.isEmpty(videoType) && videoType.equals("liveRecord")) {
                presenter.request(eventTag, this, ApiUrls.getEndpoints().liveRecordDetailUrl, myMap);
            } else {
                presenter.request(eventTag, this, ApiUrls.getEndpoints().videoDetailUrl, myMap);
            }
        } else if (eventTag == 117) {
            // Watch record, collect, uncollect, like and unlike all identify the lesson by
            // courseNumber under "number" with type "2"; only the endpoint differs.
            myMap.put("number", "" + courseNumber);
            myMap.put("type", "2");
            Logcat.i("添加观看记录:" + eventTag + "/" + JSON.toJSONString(myMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().addWatchRecordUrl, myMap);
        } else if (eventTag == 112) {
            myMap.put("number", "" + courseNumber);
            myMap.put("type", "2");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().collectUrl, myMap);
        } else if (eventTag == 113) {
            myMap.put("number", "" + courseNumber);
            myMap.put("type", "2");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().cancelCollectUrl, myMap);
        } else if (eventTag == 122) {
            myMap.put("number", "" + courseNumber);
            myMap.put("type", "2");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().likeUrl, myMap);
        } else if (eventTag == 123) {
            myMap.put("number", "" + courseNumber);
            myMap.put("type", "2");
            presenter.request(eventTag, this, ApiUrls.getEndpoints().cancelLikeUrl, myMap);
        } else if (eventTag == 308) {
            myMap.put("type", "2");
            myMap.put("last_id", "" + lastCommentId);
            myMap.put("size", "15");
            // Set before sending so a scroll event that comes before the response cannot request
            // the same page again.
            loading = true;
            presenter.request(eventTag, this, ApiUrls.getEndpoints().commentListUrl, myMap);
        } else if (eventTag == 310) {
            myMap.put("type", "2");
            myMap.put("parent_id", "" + 0);
            myMap.put("name", "" + UserUtils.getUser(this).getUsername());
            myMap.put("head_pic", UserUtils.getUser(this).getHeadimgurl());
            // commentContent must already hold the dialog text; the submit handlers set it right
            // before calling with 310 or 311.
            myMap.put("content", commentContent);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().addCommentUrl, myMap);
            Logcat.i("------添加评论：" + eventTag + "/" + JSON.toJSONString(myMap));
        } else if (eventTag == 311) {
            myMap.put("type", "2");
            // replyComment is set by onItemClick before its dialog opens, so it names the comment
            // being replied to.
            myMap.put("parent_id", "" + replyComment.getId());
            myMap.put("name", "" + UserUtils.getUser(this).getUsername());
            myMap.put("head_pic", UserUtils.getUser(this).getHeadimgurl());
            myMap.put("content", commentContent);
            Logcat.i("------添加子评论：" + eventTag + "/" + JSON.toJSONString(myMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().addChildCommentUrl, myMap);
        } else if (eventTag == 324) {
            myMap.put("type", "2");
            // likeCommentId is filled by onLikeClick(int) just before this tag is sent.
            myMap.put("id", "" + likeCommentId);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().commentLikeUrl, myMap);
        } else if (eventTag == 325) {
            myMap.put("type", "2");
            myMap.put("id", "" + likeCommentId);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().cancelCommentLikeUrl, myMap);
        } else if (eventTag == 315) {
            // A single-lesson order replaces goods_number with the lesson's own number, while 312
            // keeps the series number put in the map above.
            myMap.put("goods_number", "" + videoDetail.getGoods_number());
            myMap.put("user_name", UserUtils.getUser(this).getUsername());
            myMap.put("user_mobile", UserUtils.getUser(this).getMobile());
            myMap.put("agent_id", UserUtils.getUser(this).getAgent_id());
            myMap.put("pay_type", "0");
            myMap.put("order_source", "3");
            Logcat.i("创建单视频订单:" + eventTag + "/" + JSON.toJSONString(myMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().createVideoOrderUrl, myMap);
        } else if (eventTag == 312) {
            myMap.put("user_name", UserUtils.getUser(this).getUsername());
            myMap.put("user_mobile", UserUtils.getUser(this).getMobile());
            myMap.put("agent_id", UserUtils.getUser(this).getAgent_id());
            myMap.put("pay_type", "0");
            myMap.put("order_source", "3");
            Logcat.i("添加观看记录:" + eventTag + "/" + JSON.toJSONString(myMap));
            presenter.request(eventTag, this, ApiUrls.getEndpoints().createSeriesOrderUrl, myMap);
        }
    }

    @Override
    public void onSuccess(int eventTag, String data) {
        super.onSuccess(eventTag, data);
        Logcat.i("eventTag:" + eventTag + "/" + data);
        // Every response dismisses the loading dialog that the buy buttons and onActivityResult
        // show.
        dismissLoading();
        if (eventTag == 308) {
            // Cleared before parsing, so the paging guard is released even when the server reports
            // an error code below.
            loading = false;
        }
        ResultBean resultBean = JSON.parseObject(data, ResultBean.class);
        // Only code "1" counts as success. Any other code falls to the last branch, which
        // re-enables the like and collect buttons and shows the server message.
        if (resultBean != null && resultBean.getCode().equals("1")) {
            if (eventTag == 310) {
                CommentBean commentBean = new CommentBean();
                commentBean.setComment_num(0);
                // For 310 the response data is read as the new comment's integer id.
                commentBean.setId(Integer.valueOf(resultBean.getData()));
                commentBean.setContent(commentContent);
                commentBean.setParent_id(0);
                commentBean.setUser_name(UserUtils.getUser(this).getUsername());
                commentBean.setHead_pic(UserUtils.getUser(this).getHeadimgurl());
                commentBean.setCreate_time((int) (System.currentTimeMillis() / 1000));
                commentBean.setParentCommentList(new ArrayList());

                // Inserted at index 0 so the new comment appears at the top without reloading the
                // page.
                comments.add(0, commentBean);
                commentAdapter.notifyDataSetChanged();
                if (commentHeadAdapter != null) {
                    // The header count becomes the server total plus the inserted comment.
                    commentTotal++;
                    commentHeadAdapter.setCommentCount(commentTotal);
                    commentHeadAdapter.notifyDataSetChanged();
                }
            } else if (eventTag == 311) {
            } else if (eventTag == 308) {
                // For 308 the data is a JSON object holding comment_count and comment_list.
                String commentCount = JsonUtil.getJsonString(resultBean.getData(), "comment_count");
                String list = JsonUtil.getJsonString(resultBean.getData(), "comment_list");
                List<CommentBean> commentList = JSON.parseArray(list, CommentBean.class);
                showComments(Integer.valueOf(commentCount), commentList);
            } else if (eventTag == 304) {
                SeriesVideoDetailBean videoDetailBean = JSON.parseObject(resultBean.getData(), SeriesVideoDetailBean.class);
                showVideoDetail(videoDetailBean);
            } else if (eventTag == 117) {
                Logcat.i("添加观看记录：" + eventTag);
            } else if (eventTag == 112) {
                // Re-enables collect clicks, which every click handler disables after it sends.
                collectEnabled = true;
                ToastUtil.show(resultBean.getMsg() == null ? "收藏成功" : resultBean.getMsg());
                // The course head holds only the detail object, so this is the same instance as
                // videoDetail. Flipping is_user_collect here makes the next top-bar click send the
                // opposite request. Top-bar clicks leave collectPosition at 0, the only item.
                SeriesVideoDetailBean detailBean = courseHeadAdapter.getItem(collectPosition);
                detailBean.setIs_user_collect(1);
                detailBean.setCollect_count(detailBean.getCollect_count() + 1);
                courseHeadAdapter.notifyDataSetChanged();
                collectIcon.setImageResource(R.mipmap.qp_ic_sc_sel);
            } else if (eventTag == 113) {
                collectEnabled = true;
                ToastUtil.show(resultBean.getMsg() == null ? "取消收藏成功" : resultBean.getMsg());
                SeriesVideoDetailBean detailBean = courseHeadAdapter.getItem(collectPosition);
                detailBean.setIs_user_collect(0);
                detailBean.setCollect_count(detailBean.getCollect_count() - 1);
                courseHeadAdapter.notifyDataSetChanged();
                collectIcon.setImageResource(R.mipmap.qp_ic_sc);
            } else if (eventTag == 122) {
                // The like flow matches the collect flow: re-enable, flip the shared flag and
                // adjust the count by one.
                likeEnabled = true;
                ToastUtil.show(resultBean.getMsg() == null ? "点赞" : resultBean.getMsg());
                SeriesVideoDetailBean detailBean = courseHeadAdapter.getItem(likePosition);
                detailBean.setIs_user_like(1);
                detailBean.setLike_count(detailBean.getLike_count() + 1);
                courseHeadAdapter.notifyDataSetChanged();
                likeIcon.setImageResource(R.mipmap.qp_ic_dz_sel);
            } else if (eventTag == 123) {
                likeEnabled = true;
                ToastUtil.show(resultBean.getMsg() == null ? "取消点赞成功" : resultBean.getMsg());
                SeriesVideoDetailBean detailBean = courseHeadAdapter.getItem(likePosition);
                detailBean.setIs_user_like(0);
                detailBean.setLike_count(detailBean.getLike_count() - 1);
                courseHeadAdapter.notifyDataSetChanged();
                likeIcon.setImageResource(R.mipmap.qp_ic_dz);
            } else if (eventTag == 324) {
                // likeCommentPosition is the position within the comment adapter that onLikeClick
                // stored; the count moves by one and is_like flips.
                int like_number = commentAdapter.getItem(likeCommentPosition).getLike_number();
                commentAdapter.getItem(likeCommentPosition).setLike_number(like_number + 1);
                commentAdapter.getItem(likeCommentPosition).setIs_like(1);
                commentAdapter.notifyDataSetChanged();
                ToastUtil.show(resultBean.getMsg() == null ? "点赞成功" : resultBean.getMsg());

            } else if (eventTag == 325) {
                int like_number = commentAdapter.getItem(likeCommentPosition).getLike_number();
                commentAdapter.getItem(likeCommentPosition).setLike_number(like_number - 1);
                commentAdapter.getItem(likeCommentPosition).setIs_like(0);
                commentAdapter.notifyDataSetChanged();
                ToastUtil.show(resultBean.getMsg() == null ? "取消点赞成功" : resultBean.getMsg());
            } else if (eventTag == 315) {
                Logcat.i("创建系列订单:" + data);
                OrderBean orderBean = JSON.parseObject(resultBean.getData(), OrderBean.class);
                // A single-lesson order gets type 1 and a series order type 0 before being passed
                // as JSON to OrderConfirmActivity. Its result comes back through onActivityResult,
                // which reloads the detail.
                orderBean.setType(1);
                Bundle bundle = new Bundle();
                bundle.putString("orderBean", JSON.toJSONString(orderBean));
                openActivityForResultWithBundle(OrderConfirmActivity.class, 0, bundle);
            } else if (eventTag == 312) {
                Logcat.i("创建系列订单:" + data);
                OrderBean orderBean = JSON.parseObject(resultBean.getData(), OrderBean.class);
                orderBean.setType(0);
                Bundle bundle = new Bundle();
                bundle.putString("orderBean", JSON.toJSONString(orderBean));
                openActivityForResultWithBundle(OrderConfirmActivity.class, 0, bundle);
            }
        } else {
            // Any server-side failure re-enables both toggles so the user can try again.
            likeEnabled = true;
            collectEnabled = true;
            ToastUtil.show(resultBean == null || resultBean.getMsg() == null ? "网络错误，请重试" : resultBean.getMsg());
        }
    }

    @Override
    public void onFailure(int eventTag, String msg) {
        super.onFailure(eventTag, msg);
        // Failures release the same flags as onSuccess. Only a failed detail load (304) switches
        // the page to its error state, since nothing else has been drawn yet.
        dismissLoading();
        if (eventTag == 308) {
            loading = false;
        }
        ToastUtil.show("网络错误，请重试");
        likeEnabled = true;
        collectEnabled = true;
        if (layoutManager != null && eventTag == 304) {
            layoutManager.showError();
        }
    }

    CommentBean replyComment;

    @Override
    public void onItemClick(int position) {
        // The click position counts across all sections; findOffsetPosition turns it into an index
        // inside the comment section, which is also the index into comments.
        final int adapterPosition = delegateAdapter.findOffsetPosition(position);
        replyComment = comments.get(adapterPosition);
        new CommentInputDialog(this)
                .setOnSubmitListener(new CommentInputDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        // The reply is sent and then added to the parent comment locally, with its
                        // reply count raised by one, without waiting for the response.
                        commentContent = content;
                        requestData(311);

                        CommentBean.ParentCommentListBean commentBean = new CommentBean.ParentCommentListBean();
                        commentBean.setComment_num(0);
                        commentBean.setContent(content);
                        commentBean.setUser_name(UserUtils.getUser(VideoDetailsActivity.this).getUsername());
                        commentBean.setHead_pic(UserUtils.getUser(VideoDetailsActivity.this).getHeadimgurl());
                        commentBean.setCreate_time((int) (System.currentTimeMillis() / 1000));
                        comments.get(adapterPosition).getParentCommentList().add(commentBean);
                        comments.get(adapterPosition).setComment_num(comments.get(adapterPosition).getComment_num() + 1);
                        commentAdapter.notifyDataSetChanged();

                    }
                }).build().show();
    }

    @Override
    public void onReplyClick(int position) {
        // The sheet receives the comment's position; its reply count is later updated through the
        // "comment" case in onEvent, which carries a position and count.
        int replyPosition = delegateAdapter.findOffsetPosition(position);
        Logcat.i("--------onItemChildClick---------" + replyPosition);
        commentFragment = ChildCommentFragment.newInstance(replyPosition, courseNumber, commentAdapter.getItem(replyPosition));
        commentFragment.show(getSupportFragmentManager(), "commtent_" + replyPosition);
    }

    @Override
    public void onLikeClick(int position) {
        // Whether like (324) or unlike (325) is sent depends on the comment's current is_like
        // value.
        likeCommentPosition = delegateAdapter.findOffsetPosition(position);
        Logcat.i("--------onCommenetLike---------" + position);
        likeCommentId = commentAdapter.getItem(likeCommentPosition).getId();
        if (commentAdapter.getItem(likeCommentPosition).getIs_like() == 0) {
            requestData(324);
        } else {
            requestData(325);
        }
    }

    @Override
    public void onTabSelected(View clickView, int position) {
        // Tab 0 scrolls to the top. Every other tab adds 2: tab 1 goes to item 3, the comment
        // header, after the course head, tab and web rows.
        if (position == 0) {
            mRvList.scrollToPosition(0);
        } else {
            mRvList.scrollToPosition(position + 2);
        }
    }

    @Override
    public void onCommentClick() {
        if (!UserUtils.isLoggedIn(this)) {
            ToastUtil.show("请先去登录");
            return;
        }
        new CommentInputDialog(this)
                .setOnSubmitListener(new CommentInputDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        commentContent = content;
                        requestData(310);
                    }
                }).build().show();
    }

    /**
     * Set false after each lesson collect or like click, and set true again by the matching
     * response or by any failure, so a second tap while one is pending sends nothing.
     */
    boolean collectEnabled = true;
    boolean likeEnabled = true;

    @Override
    public void onCollectClick(int position, SeriesVideoDetailBean model) {
        Logcat.i("--------onCollect---------" + position);
        if (!UserUtils.isLoggedIn(this)) {
            ToastUtil.show("请先去登录");
            return;
        }
        collectPosition = position;
        if (model != null && collectEnabled) {
            if (model.getIs_user_collect() == 0) {
                requestData(112);
            } else {
                requestData(113);
            }
        }
        collectEnabled = false;
    }

    @Override
    public void onLikeClick(int position, SeriesVideoDetailBean model) {
        Logcat.i("--------onLike---------" + position);
        if (!UserUtils.isLoggedIn(this)) {
            ToastUtil.show("请先去登录");
            return;
        }
        likePosition = position;
        if (model != null && likeEnabled) {
            if (model.getIs_user_like() == 0) {
                requestData(122);
            } else {
                requestData(123);
            }
        }
        likeEnabled = false;
    }

    @Override
    public void onSeriesClick(SeriesVideoDetailBean model) {
        Bundle bundle = new Bundle();
        // Opens the series page only when the series has a goods number.
        if (!TextUtils.isEmpty(model.getSeries_details().getGoods_number())) {
            bundle.putString("series_number", "" + model.getSeries_details().getGoods_number());
            openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Portrait keeps content inside the system bars; any other orientation lets the content
        // draw under them.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            immersionBar.fitsSystemWindows(true).init();
        } else {
            immersionBar.fitsSystemWindows(false).init();
        }
    }


    /**
     * A field initializer, so it exists before initPlayerView registers it with the player.
     */
    PlayerCallback playerListener = new PlayerCallback() {
        @Override
        public void onLoginRequired() {
            super.onLoginRequired();
            ToastUtil.show("请先登录");
            openActivityForResult(LoginActivity.class, 0);
        }

        @Override
        public void onPlayStarted() {
            super.onPlayStarted();
            if (topChildLayout != null)
                topChildLayout.setVisibility(View.GONE);
            if (mTvShare != null)
                mTvShare.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPlayStopped() {
            super.onPlayStopped();
            if (mTvShare != null)
                mTvShare.setVisibility(View.GONE);
        }

        @Override
        public void onControllerVisibilityChanged(boolean isShow) {
            super.onControllerVisibilityChanged(isShow);
            Logcat.i("show player ui");

            // The top bar's child layout follows the controller's visibility.
            if (topChildLayout != null)
                if (isShow) {
                    topChildLayout.setVisibility(View.VISIBLE);
                } else {
                    topChildLayout.setVisibility(View.GONE);
                }
        }

        @Override
        public void onFullScreenChanged(boolean idDismiss) {
            super.onFullScreenChanged(idDismiss);
            if (idDismiss && topChildLayout != null)
                topChildLayout.setVisibility(View.GONE);
        }


        @Override
        public void onViewClick(View view) {
            super.onViewClick(view);

            switch (view.getId()) {
                case R.id.iv_collect:
                    if (!UserUtils.isLoggedIn(VideoDetailsActivity.this)) {
                        ToastUtil.show("请先去登录");
                        return;
                    }
                    if (videoDetail != null && collectEnabled) {
                        if (videoDetail.getIs_user_collect() == 0) {
                            requestData(112);
                        } else {
                            requestData(113);
                        }
                    }
                    collectEnabled = false;
                    break;
                case R.id.iv_like:
                    if (!UserUtils.isLoggedIn(VideoDetailsActivity.this)) {
                        ToastUtil.show("请先去登录");
                        return;
                    }
                    if (videoDetail != null && likeEnabled) {
                        if (videoDetail.getIs_user_like() == 0) {
                            requestData(122);
                        } else {
                            requestData(123);
                        }
                    }
                    likeEnabled = false;
                    break;
                case R.id.iv_share:
                    share();
                    break;
                case R.id.iv_back:
                    //直接返回
                    if (OrientationUtil.getOrientation(VideoDetailsActivity.this) == 0) {
                        finish();
                    } else {
                        mPlayerView.exitFullScreen();
                    }
                    break;
            }
        }

        @Override
        public void onSendBarrageClick() {
            super.onSendBarrageClick();
            if (!UserUtils.isLoggedIn(VideoDetailsActivity.this)) {
                ToastUtil.show("请先去登录");
                return;
            }
            new CommentInputDialog(VideoDetailsActivity.this)
                    .setOnSubmitListener(new CommentInputDialog.OnSubmitListener() {
                        @Override
                        public void onSubmit(String content) {
                            // The barrage is stamped with the player's current position.
                            playHelper.sendBarrage(content, Long.valueOf(mPlayerView.getCurrentPosition()));
                        }
                    }).build().show();
        }
    };


    /**
     * Created in initPlayerView; it loads barrages at start and sends new ones from the player's
     * input dialog.
     */
    BarrageManager playHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity started for a result here (login, VIP purchase, order confirmation) reloads
        // the detail whatever its result code, so access flags and play URL are refreshed.
        showLoading();
        requestData(304);
    }

    @Override
    public void onBarrageError(String msg, String data) {

    }

    /**
     * The buy buttons send guests to login without waiting for a result; a non-VIP user on a
     * VIP-only free lesson is sent to the VIP page instead.
     */
    @OnClick({R.id.ll_back, R.id.iv_tips_share, R.id.iv_tips_back, R.id.tv_share, R.id.tv_single_buy, R.id.tv_series_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.iv_tips_back:
                finish();
                break;
            case R.id.tv_share:
            case R.id.iv_tips_share:
                share();
                break;
            case R.id.tv_series_buy:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                // This matches the purchase branch in showVideoDetail that relabels this button as
                // a VIP purchase.
                if (videoDetail.getIs_vip_view() == 1 && videoDetail.getIs_free() == 1 && !UserUtils.isVip(this)) {
                    openActivityForResult(OpenVipActivity.class, 0);
                    return;
                }
                // Both order types are only sent when the detail has series details.
                if (videoDetail.getSeries_details() == null)
                    return;
                showLoading();
                requestData(312);
                break;
            case R.id.tv_single_buy:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                if (videoDetail.getSeries_details() == null)
                    return;
                showLoading();
                requestData(315);
                break;
        }
    }

    /**
     * Logged-in users get a poster screen built from the goods number and content URL; guests
     * share the lesson URL directly with its title, description and image.
     */
    private void share() {
        Logcat.i("分享");
        if (videoDetail == null) {
            return;
        }
        if (UserUtils.isLoggedIn(this)) {
            Bundle bundle = new Bundle();
            bundle.putInt("shareType", 1003);
            bundle.putString("main_code", "");
            bundle.putString("number", "" + videoDetail.getGoods_number());
            bundle.putString("qr_url", "" + videoDetail.getContent_url());
            openActivityWithBundle(SharePosterActivity.class, bundle);
        } else {
            ShareHelper.builder(this)
                    .setShareType(ShareHelper.ShareType.URL)
                    .setTitle(videoDetail.getTitle() + "")
                    .setContent(videoDetail.getDescription() + "")
                    .setUrl(videoDetail.getUrl())
                    .setImagePath(videoDetail.getImage_url())
                    .build().share();
        }
    }

    @Override
    public void onEntityLoaded(BarrageEntity entity) {
        Logcat.w("--------------:弹幕缓存" + entity.getContent());
        if (mPlayerView != null)
            mPlayerView.addBarrage(entity);
    }

    @Override
    public void onBarragesLoaded(List<BarrageBean> barrageBeanList) {
        Logcat.w("--------------:弹幕缓存" + barrageBeanList.size());
        if (!ListUtil.isEmpty(barrageBeanList)) {
            List<BarrageEntity> barrageEntityList = new ArrayList<>();
            for (int i = 0, len = barrageBeanList.size(); i < len; i++) {
                BarrageEntity barrageEntity = new BarrageEntity();
                barrageEntity.setType(0);
                barrageEntity.setName(barrageBeanList.get(i).getDanmu_author());
                barrageEntity.setContent(barrageBeanList.get(i).getDanmu_text());
                String time = barrageBeanList.get(i).getDanmu_time();
                if (!TextUtils.isEmpty(time) && time.contains(".")) {
                    time = time.substring(0, time.indexOf("."));
                    barrageEntity.setShowTime(Long.valueOf(time));
                } else {
                    barrageEntity.setShowTime(RandomUtils.getRandom(1, 10000));
                }
                Logcat.i("-------barrageEntity-------:" + time + "/" + barrageBeanList.get(i).getDanmu_time());
                barrageEntityList.add(barrageEntity);
            }
            if (mPlayerView != null) {
                Logcat.i("-----barrageEntity---------:" + barrageEntityList.size());
                mPlayerView.addBarrages(barrageEntityList);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayerView != null)
            mPlayerView.resume();
    }

    @Override
    protected void onPause() {
        if (!TextUtils.isEmpty(videoType) && videoType.equals("liveRecord")) {
            if (mPlayerView.getCurrentPosition() / 1000 > 0) {
                PageDurationReporter.submitPageDuration(this, seriesNumber, courseNumber, mPlayerView.getCurrentPosition() / 1000, UmsAgent.startTime, 3);
                PageDurationReporter.submitPageDuration(this, seriesNumber, courseNumber, 1, UmsAgent.startTime, 11);
            }
            PageDurationReporter.submitPageDuration(this, seriesNumber, courseNumber, UmsAgent.duration, UmsAgent.startTime, 8);
        } else {
            if (mPlayerView.getCurrentPosition() / 1000 > 0) {
                PageDurationReporter.submitPageDuration(this, seriesNumber, courseNumber, mPlayerView.getCurrentPosition() / 1000, UmsAgent.startTime, 1);
                PageDurationReporter.submitPageDuration(this, seriesNumber, courseNumber, 1, UmsAgent.startTime, 9);
            }
            PageDurationReporter.submitPageDuration(this, seriesNumber, courseNumber, UmsAgent.duration, UmsAgent.startTime, 5);
        }
        super.onPause();
        if (mPlayerView != null)
            mPlayerView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is stopped and released before the activity is torn down.
        if (mPlayerView != null) {
            mPlayerView.stop();
            mPlayerView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        String tag = result.getTag();
        if (tag == null) {
            return;
        }
        switch (tag) {
            case "comment": {
                ToastUtil.show("刷新评论");
                // The position indexes the comments list directly, the same index onReplyClick
                // passes to the reply sheet.
                int position = Integer.parseInt(JsonUtil.getJsonString(result.getResult().toString(), "position"));
                int commentCount = Integer.parseInt(JsonUtil.getJsonString(result.getResult().toString(), "comment_num"));
                comments.get(position).setComment_num(commentCount);
                if (commentAdapter != null)
                    commentAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    /**
     * commentFragment keeps the last opened reply sheet. commentContent carries the dialog text
     * into requestData for 310 and 311 and into the comment built after a 310 success.
     */
    ChildCommentFragment commentFragment;
    String commentContent;


}
