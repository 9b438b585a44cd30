/*
 * Shows the signed-in user's tutor page: the name and rounded avatar come from the stored user,
 * and a tab strip sits over a two-page pager of AnchorFragment instances for live and goods. Tag
 * 203 is requested from initViews and again whenever a started screen returns result code 8888.
 * The edit action passes the tutorInfo field as JSON to TutorActivity with request code 0, so its
 * result comes back through onActivityResult.
 */
package com.alteria.live.ui.activity.anchor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alteria.common.util.ScreenUtil;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.TutorInfoBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.ui.activity.goods.GoodsOrderActivity;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.fragment.child.AnchorFragment;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.devkit.library.Logcat;
import vip.devkit.view.common.tab.AdvancedPagerSlidingTabStrip;

/**
 * 导师主页
 */
public class AnchorActivity extends BaseActivity {

    /**
     * A click on this view finishes the activity through onViewClicked.
     */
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
    @BindView(R.id.iv_hp)
    ImageView mIvHp;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tab_view)
    AdvancedPagerSlidingTabStrip mTabView;
    @BindView(R.id.vp_view)
    ViewPager mVpView;

    /**
     * Pages of the pager, matched by index to tabTitles: index 0 is the live fragment under 直播 and
     * index 1 is the goods fragment under 商品.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;

    /**
     * Put into the edit bundle only when it is non-null; otherwise TutorActivity gets a bundle
     * with no mTutorInfoBean key.
     */
    private TutorInfoBean tutorInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_home;
    }

    @Override
    protected void initViews() {
        // onActivityResult sends this same tag again after result code 8888.
        requestData(203);

    }

    @Override
    protected void initData() {
        mTvTitle.setText("导师中心");
        mTvTitleRight.setText("订单记录");
        mTvTitleRight.setTextSize(16);

        // When no stored user exists, the name and avatar views keep their layout defaults.
        UserBean userBean = UserUtils.getUser(this);
        if (userBean != null) {
            // Adding an empty string turns a null username into the text "null" instead of
            // throwing.
            mTvName.setText(userBean.getUsername() + "");
            //头像
            ImageLoader.of(this).loadRounded(userBean.getHeadimgurl(),mIvHp,49);
        }

        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("直播");
        tabTitles.add("商品");

        // spToPx converts 15sp to pixels for the current screen density before it reaches the tab
        // strip.
        mTabView.setTextSize(ScreenUtil.spToPx(this, 15));
        fragments.add(AnchorFragment.newInstance("live"));
        fragments.add(AnchorFragment.newInstance("goods"));

        HomePageAdapter adapter = new HomePageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mVpView.setAdapter(adapter);
        mTabView.setViewPager(mVpView);
        // The offscreen limit equals the page count (2), so both fragments stay alive while the
        // user swipes between them instead of being recreated.
        mVpView.setOffscreenPageLimit(fragments.size());
        mVpView.setCurrentItem(0);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void requestData(int eventTag) {
        // The base class handles the tag first; the map then holds the current user's id as a
        // string under user_id.
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserUtils.getUserId(this) + "");
    }

    @Override
    public void onSuccess(int requstCode, String result) {
        super.onSuccess(requstCode, result);
        Logcat.i("-------" + requstCode + "/" + result);
        // The null test below runs before getCode, so a reply that parses to null is skipped.
        ResultBean bean = JSON.parseObject(result, ResultBean.class);

        if (bean != null && bean.getCode().equals("1")) {

        }

    }

    @Override
    public void onFailure(int requstCode, String result) {
        super.onFailure(requstCode, result);
    }

    @OnClick({R.id.ll_title_back, R.id.tv_edit, R.id.ll_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_edit: //编辑
                // The bundle is sent even when tutorInfo is null; in that case it is empty.
                Bundle bundle = new Bundle();
                if (tutorInfo != null) {
                    bundle.putString("mTutorInfoBean", JSON.toJSONString(tutorInfo));
                }
                // Request code 0 is not checked on return, because onActivityResult looks only at
                // resultCode.
                openActivityForResultWithBundle(TutorActivity.class, 0, bundle);
                break;
            case R.id.ll_title_right: //订单记录
                openActivity(GoodsOrderActivity.class);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared, so any screen started for a result that returns 8888 makes
        // the page request tag 203 again.
        if (resultCode == 8888) {
            requestData(203);
        }
    }
}
