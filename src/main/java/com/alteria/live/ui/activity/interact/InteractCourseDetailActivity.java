/*
 * Shows one interactive series course, fetched by the seriesClassId extra, and handles the follow,
 * like, collect, share, buy and appointment actions on it. Each server call goes through
 * requestData with a numeric tag, and onSuccess and onFailure dispatch on that same tag. A detail
 * load (1131) runs showDetail, which stores the result in the detail field, fills the header and
 * buy bar, and rebuilds three tabs with their fragments. Later actions read and update that shared
 * detail object. Returning from any activity started for a result sets needRefresh and reloads the
 * details, so the screen takes on the server's new state.
 */
package com.alteria.live.ui.activity.interact;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.InteractCourseDetailBean;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.activity.anchor.TutorDetailsActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.interact.InteractCommentFragment;
import com.alteria.live.ui.fragment.interact.InteractCourseCatalogFragment;
import com.alteria.live.ui.fragment.interact.InteractDetailFragment;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.NotchUtils;
import com.alteria.live.util.ShareHelper;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CircleImageView;
import com.alteria.live.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;
import vip.devkit.view.common.dtextview.DrawableTextView;

/**
 * 互动系列课课程详情
 */
public class InteractCourseDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.iv_course_img)
    ImageView mIvCourseImg;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_child)
    DrawableTextView mTvChild;
    @BindView(R.id.tv_buy_count)
    DrawableTextView mTvBuyCount;
    @BindView(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;
    @BindView(R.id.iv_tutor_img)
    CircleImageView mIvTutorImg;
    @BindView(R.id.tv_tutor_name)
    TextView mTvTutorName;
    @BindView(R.id.iv_follow)
    ImageView mIvFollow;
    @BindView(R.id.tv_tutor_des)
    TextView mTvTutorDes;
    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.vp_view)
    ScrollViewPager mVpView;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_share)
    DrawableTextView mTvShare;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    @BindView(R.id.tv_collect)
    DrawableTextView mTvCollect;
    @BindView(R.id.tv_like)
    DrawableTextView mTvLike;
    @BindView(R.id.tv_appointment)
    TextView mTvAppointment;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.container_frameLayout)
    FrameLayout mContainerFrameLayout;
    @BindView(R.id.tab_title_view)
    SlidingTabLayout mTabTitleView;
    @BindView(R.id.ll_buy_layout)
    LinearLayout mLlBuyLayout;
    @BindView(R.id.sv_view)
    NestedScrollView mSvView;

    /**
     * Created once in initData and then cleared and refilled by each showDetail, so the adapter
     * always receives these same list instances.
     */
    private List<String> tabTitles;
    private List<Fragment> fragments;
    /**
     * Stays null when the intent has no extras; requestData then sends it as the text "null"
     * because it is concatenated with an empty string.
     */
    private String seriesClassId;

    /**
     * Null until the first successful detail response. The click handlers and every request tag
     * except 1131 read from it.
     */
    private InteractCourseDetailBean detail;
    /**
     * Set by onActivityResult so the next showDetail skips the first-time pager setup and notifies
     * the adapter instead; showDetail clears it again.
     */
    private boolean needRefresh;//是否需要刷新

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interact_course_detail;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read before the first request, because requestData puts this id into every call.
            seriesClassId = bundle.getString("seriesClassId");
        }
        // First detail load. The page stays in its loading state until onSuccess or onFailure
        // answers this tag.
        requestData(1131);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Only devices without a notch reset the immersion bar to pad the head layout under the
        // status bar with dark icons; notched devices keep the base class setup.
        if (!NotchUtils.hasNotch(this)) {
            immersionBar.reset()
                    .titleBar(mLlHeadLayout)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    protected View getStateTargetView() {
        // Handed to the base class as the view behind the states that this class switches through
        // layoutManager (loading, content, error and network error).
        return mSvView;
    }

    @Override
    protected void initData() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown until showDetail calls showContent or a failed 1131 response switches to an error
        // state.
        layoutManager.showLoading();

        // The share text and the buy bar stay hidden until showDetail makes them visible, once
        // detail has been filled.
        mTvShare.setVisibility(View.GONE);
        mLlBuyLayout.setVisibility(View.GONE);
        mLlHeadLayout.setBackgroundResource(R.drawable.shape_series_head_bg);

        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

    }

    /**
     * Stores the bean first so that later clicks and responses work on it. It then fills the
     * header, rebuilds the tabs, picks the buy-bar labels and, for a free course with a logged-in
     * user, sends the order request.
     */
    private void showDetail(InteractCourseDetailBean detail) {
        this.detail = detail;
        mTvName.setText(detail.getTitle());
        // For example, a plan_count of 12 gives "共12节".
        mTvChild.setText("共" + detail.getPlan_count() + "节");
        mTvBuyCount.setText("购买：" + detail.getOrder_num());
        mTvType.setText(detail.getName() + " (最多" + detail.getNumber() + "人一起上课)");
        ImageLoader.of(InteractCourseDetailActivity.this).load(detail.getImage_url(), mIvCourseImg);

        ImageLoader.of(InteractCourseDetailActivity.this).loadUserAvatar(detail.getTutor_image_url(), mIvTutorImg);
        mTvTutorName.setText(detail.getTutor_name());
        mTvTutorDes.setText("");
        // Only an is_follow of 0 shows the unfollowed icon; any other value shows the followed
        // one.
        mIvFollow.setImageResource((detail.getIs_follow() == 0) ? R.mipmap.xq_img_guanzhu : R.mipmap.xq_img_guanzhu_sel);
        // Only the value 1 counts as collected or liked; the counts come straight from the bean.
        setCollectState(detail.getIs_collection() == 1, detail.getCollect_number());
        setLikeState(detail.getIs_like() == 1, detail.getLike_number());

        // Both lists are cleared before refilling, so a reload after onActivityResult does not add
        // duplicate tabs.
        tabTitles.clear();
        tabTitles.add("简介");
        tabTitles.add("课程列表");
        tabTitles.add("评论");

        fragments.clear();
        // Each fragment gets the pager and its own tab index. The intro gets details_url, the
        // catalog gets the whole bean and the comments get goods_number.
        fragments.add(new InteractDetailFragment().setArguments(mVpView, 0, this.detail.getDetails_url()));
        fragments.add(InteractCourseCatalogFragment.newInstance().setup(mVpView, 1, detail));
        fragments.add(InteractCommentFragment.newInstance().setup(mVpView, 2, this.detail.getGoods_number()));

        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager(), fragments, tabTitles);

        // A reload takes this branch and skips the setup below. The first load attaches the
        // adapter, links the tab strip to the pager and starts on tab 0.
        if (needRefresh) {
            mTabView.postInvalidate();
            needRefresh = false;
            adapter.notifyDataSetChanged();
        } else {
            mVpView.setAdapter(adapter);
            mTabView.setViewPager(mVpView);
            mTabView.setIndicatorMargin(0, 15, 0, 0);
            // onPageSelected also calls this, so the pager's own position stays in step with the
            // page the user swipes to.
            mVpView.setCurrentPosition(0);
        }

        // An is_free of 0 is the free case here. Otherwise is_purchase 1 shows "继续购买" with the
        // appointment button, and any other value shows the price label and hides it. For example,
        // a price of 99 and a plan_count of 10 formats price_unit with "99" and then adds
        // "购买(10节)".
        if (detail.getIs_free() == 0) {
            mTvBuy.setText("免费上课");
        } else {
            if (detail.getIs_purchase() == 1) {
                //已购买
                mTvBuy.setText("继续购买");
                mTvAppointment.setVisibility(View.VISIBLE);
            } else {
                mTvBuy.setText(ColorUtil.getString(R.string.price_unit, detail.getPrice() + "") + "购买(" + detail.getPlan_count() + "节)");
                mTvAppointment.setVisibility(View.GONE);
            }
        }

        // A free course creates its order as soon as the details arrive for a logged-in user. onSuccess returns early
        // for 1148 on a free course, so no confirm screen opens.
        if (this.detail.getIs_free() == 0 && UserUtils.isLoggedIn(this)) {
            requestData(1148);
        }

        // These are revealed only now, so the buy and share buttons first appear once detail
        // exists.
        mTvShare.setVisibility(View.VISIBLE);
        mLlBuyLayout.setVisibility(View.VISIBLE);

        layoutManager.showContent();
    }

    /**
     * Picks the selected or normal icon and gives it a square 24dp bounds box.
     * setCompoundDrawables draws with the bounds already set, so without setBounds the icon would
     * not show. The label is "收藏" plus the count, for example "收藏3".
     */
    public void setCollectState(boolean state, int collectCount) {
        Drawable drawable = null;
        int pxWidth = ScreenUtil.dpToPx(mContext, 24f);
        if (state) {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_shoucang_sel);
            drawable.setBounds(0, 0, pxWidth, pxWidth);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_shoucang_nor);
            drawable.setBounds(0, 0, pxWidth, pxWidth);
        }
        mTvCollect.setCompoundDrawables(drawable, null, null, null);
        mTvCollect.setText("收藏" + collectCount);
    }

    /**
     * Works the same way as setCollectState but uses the like icons, and the label is "点赞" plus
     * the count.
     */
    public void setLikeState(boolean state, int likeCount) {
        Drawable drawable = null;
        int pxWidth = ScreenUtil.dpToPx(mContext, 24f);
        if (state) {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_dianzan_sel);
            drawable.setBounds(0, 0, pxWidth, pxWidth);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.xq_ic_dianzan_nor);
            drawable.setBounds(0, 0, pxWidth, pxWidth);
        }
        mTvLike.setCompoundDrawables(drawable, null, null, null);
        mTvLike.setText("点赞" + likeCount);
    }

    @Override
    protected void initListeners() {
        mVpView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the ScrollViewPager's stored position in step with the selected page, then
                // redraws the tab strip.
                mVpView.setCurrentPosition(position);
                mTabView.postInvalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Every action except back, share and the tutor links needs a login. Without one it shows a
     * toast, opens LoginActivity and returns before touching detail.
     */
    @OnClick({R.id.iv_follow, R.id.iv_share, R.id.ll_back, R.id.tv_buy, R.id.tv_collect, R.id.tv_like,
            R.id.ll_share, R.id.tv_share,R.id.iv_tutor_img ,R.id.tv_tutor_des, R.id.tv_tutor_name, R.id.tv_appointment})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_follow:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }
                // Following is sent at once (116). Unfollowing first asks for confirmation through
                // a dialog, which sends 115.
                if (detail.getIs_follow() == 0) {
                    requestData(116);
                } else {
                    showUnfollowDialog();
                }
                break;
            case R.id.tv_tutor_name:
            case R.id.tv_tutor_des:
            case R.id.iv_tutor_img:
                //进入用户个人主页
                bundle = new Bundle();
                bundle.putString("tutor_number", detail.getTutor_number());
                // Opened for a result, so coming back reloads the details and picks up any follow
                // change made on the tutor page.
                openActivityForResultWithBundle(TutorDetailsActivity.class, 0, bundle);
                break;
            case R.id.iv_share:
            case R.id.tv_share:
            case R.id.ll_share:
                // Logged-in users get the poster screen with the share URL and course id. Anyone
                // else shares the course URL directly through ShareHelper. The concatenation with
                // "" turns null fields into the text "null".
                if (UserUtils.isLoggedIn(this)) {
                    bundle = new Bundle();
                    bundle.putInt("shareType", 1010);
                    bundle.putString("qr_url", detail.getShare_url() + "");
                    bundle.putString("course_id", detail.getId() + "");
                    openActivityWithBundle(SharePosterActivity.class, bundle);
                } else {
                    ShareHelper.builder(InteractCourseDetailActivity.this)
                            .setShareType(ShareHelper.ShareType.URL)
                            .setTitle(detail.getTitle() + "")
                            .setContent(detail.getDescription() + "")
                            .setImagePath(detail.getImage_url())
                            .setUrl(detail.getShare_url() + "")
                            .build()
                            .share();
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_buy:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                } else {
                    // An is_sale of 2 stops the purchase with a toast; other values fall through.
                    switch (detail.getIs_sale()) {
                        case 2://已下架
                            ToastUtil.show("该课程已经下架");
                            return;
                    }

                    // A free course is taken lesson by lesson, so the user is moved to the catalog
                    // tab and asked to pick one. A paid course creates an order (1148), and a
                    // successful response opens the confirm screen.
                    if (detail.getIs_free() == 0) {
                        if (mTabView.getCurrentTab() != 1) {
                            mTabView.setCurrentTab(1);
                        }
                        ToastUtil.show("请选择目录中的课程");
                    } else {
                        requestData(1148);
                    }
                }
                break;
            case R.id.tv_collect:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                } else {
                    if (detail.getIs_collection() == 0) {
                        requestData(1152);
                    } else {
                        requestData(1153);
                    }
                    // Disabled until the response arrives, because onSuccess and onFailure both
                    // re-enable it. A second tap therefore cannot send a second toggle while one
                    // is pending.
                    mTvCollect.setEnabled(false);
                }
                break;
            case R.id.tv_like:
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                } else {
                    if (detail.getIs_like() == 0) {
                        requestData(1150);
                    } else {
                        requestData(1151);
                    }
                    // Disabled for the same reason as the collect button: it stays off until a
                    // response re-enables it.
                    mTvLike.setEnabled(false);
                }
                break;
            case R.id.tv_appointment:
                //预约
                if (!UserUtils.isLoggedIn(this)) {
                    ToastUtil.show("请先去登录");
                    openActivity(LoginActivity.class);
                    return;
                }

                // Purchased or free courses go to the catalog tab with a prompt; in any other case
                // the tap does nothing.
                if (detail.getIs_purchase() == 1 || detail.getIs_free() == 0) {
                    if (mTabView.getCurrentTab() != 1) {
                        mTabView.setCurrentTab(1);
                    }
                    ToastUtil.show("请选择目录中的课程");
                }
                break;
        }
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Every request carries seriesClassId, and each tag adds its own fields. A tag not listed
        // here sends nothing.
        Map map = new HashMap<>();
        map.put("seriesClassId", seriesClassId + "");
        if (eventTag == 1131) {//课程详情
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, this, ApiUrls.getInstance().seriesClassDetailUrl, map);
        } else if (eventTag == 116) {//关注
            // Follow and unfollow identify the tutor by tutor_number, so detail must already be
            // loaded.
            map.put("number", detail.getTutor_number() + "");
            presenter.request(eventTag, this, ApiUrls.getInstance().followAddUrl, map);
        } else if (eventTag == 115) {//取消关注
            map.put("number", detail.getTutor_number() + "");
            presenter.request(eventTag, this, ApiUrls.getInstance().followCancelUrl, map);
        } else if (eventTag == 1150) {//点赞
            // The add requests for like and collect send type "1", and their cancel requests send
            // "2".
            map.put("type", "1");
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, this, ApiUrls.getInstance().likeAddUrl, map);
        } else if (eventTag == 1151) {//取消点赞
            map.put("type", "2");
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, this, ApiUrls.getInstance().likeCancelUrl, map);
        } else if (eventTag == 1152) {//收藏
            map.put("type", "1");
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, this, ApiUrls.getInstance().collectAddUrl, map);
        } else if (eventTag == 1153) {//取消收藏
            map.put("type", "2");
            Logcat.i("---------------" + eventTag + "/" + JSON.toJSONString(map));
            presenter.request(eventTag, this, ApiUrls.getInstance().collectCancelUrl, map);
        } else if (eventTag == 1148) {//创建订单
            // Both callers send this tag only for a logged-in user, so getUser is reached only
            // after the login check.
            map.put("agent_id", UserUtils.getUser(this).getAgent_id());
            map.put("pay_type", "0");
            map.put("order_source", "3");
            presenter.request(eventTag, this, ApiUrls.getInstance().createOrderUrl, map);
        }
    }

    @Override
    public void onSuccess(int requestId, String response) {
        super.onSuccess(requestId, response);
        // Re-enabled for every response, whatever its tag or result, which ends the lock set by
        // the like and collect clicks.
        mTvLike.setEnabled(true);
        mTvCollect.setEnabled(true);
        dismissLoading();
        Logcat.i("---------------" + requestId + "/" + response);
        ResultBean result = JSON.parseObject(response, ResultBean.class);
        // A response counts as successful only when it parses and its code is "1"; anything else
        // goes to the error branch below.
        if (result != null && result.getCode().equals("1")) {
            if (requestId == 1131) {
                InteractCourseDetailBean interactCourseDetailBean = JSON.parseObject(result.getData(),
                        InteractCourseDetailBean.class);
                showDetail(interactCourseDetailBean);
            } else if (requestId == 116) {//关注
                //关注成功
                detail.setIs_follow(1);
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu_sel);
            } else if (requestId == 115) {//取消关注
                //取关成功
                detail.setIs_follow(0);
                mIvFollow.setImageResource(R.mipmap.xq_img_guanzhu);
            } else if (requestId == 1150) {//点赞
                //点赞成功
                detail.setLike_number(detail.getLike_number() + 1);
                detail.setIs_like(1);
                setLikeState(true, detail.getLike_number());
            } else if (requestId == 1151) {//取消点赞
                //取消点赞成功
                detail.setLike_number(detail.getLike_number() - 1);
                detail.setIs_like(0);
                setLikeState(false, detail.getLike_number());
            } else if (requestId == 1152) {//收藏
                //收藏成功
                detail.setCollect_number(detail.getCollect_number() + 1);
                detail.setIs_collection(1);
                setCollectState(true, detail.getCollect_number());
            } else if (requestId == 1153) {//取消收藏
                //取消收藏成功
                mTvCollect.setEnabled(true);
                detail.setCollect_number(detail.getCollect_number() - 1);
                detail.setIs_collection(0);
                setCollectState(false, detail.getCollect_number());
            } else if (requestId == 1148) {//创建订单
                Logcat.i("生成订单:" + response);
                if (detail.getIs_free() == 0) {
                    return;
                }
                OrderBean orderBean = JSON.parseObject(result.getData(), OrderBean.class);
                orderBean.setType(120);
                Bundle bundle = new Bundle();
                // Opened for a result, so returning from the confirm screen reloads the details
                // and showDetail redraws the buy bar from the new purchase flags.
                bundle.putString("orderBean", JSON.toJSONString(orderBean));
                openActivityForResultWithBundle(OrderConfirmActivity.class, 0, bundle);
            }
        } else {
            // Order-creation errors stay silent, including the automatic one for free courses.
            // Other tags show the server message, or a fixed retry text when the body did not
            // parse.
            if (requestId != 1148) {
                ToastUtil.show(result != null ? result.getMsg() : "加载错误，请重试");
            }
            // Only a failed detail load replaces the page with the error state; failed actions
            // leave the loaded content in place.
            if (requestId == 1131) {
                if (layoutManager != null) {
                    layoutManager.showError();
                }
            }
        }
    }

    @Override
    public void onFailure(int requestId, String response) {
        super.onFailure(requestId, response);
        dismissLoading();
        mTvLike.setEnabled(true);
        mTvCollect.setEnabled(true);
        // A network failure on the detail load shows the network-error state; failures on other
        // tags only re-enable the buttons.
        if (requestId == 1131) {
            if (layoutManager != null) {
                layoutManager.showNetError();
            }
        }
    }

    /**
     * Shows a confirm sheet anchored to the bottom edge. Unfollow sends 115 and closes it, and
     * cancel only closes it.
     */
    public void showUnfollowDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_unfollow);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Widened to the screen width so the bottom sheet spans the whole width.
        attributes.width = ScreenUtil.getScreenWidth(this);
        dialog.getWindow().setAttributes(attributes);

        dialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#4D000000"));
        dialog.show();

        dialog.findViewById(R.id.tv_unfollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow icon is changed only when the 115 response succeeds, not here.
                requestData(115);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from an activity started for a result, such as the tutor page or the order
        // confirm screen, reloads the details whatever the result code. This reload takes the
        // needRefresh branch in showDetail.
        needRefresh = true;
        requestData(1131);
    }
}
