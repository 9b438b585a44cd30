/*
 * Search screen that loads recent and popular keywords from the server into two tag layouts. When
 * the user taps a tag or submits typed text, the screen hides the tips area and shows a five-tab
 * pager of result fragments. It then broadcasts the keyword over EventBus as a PostResult tagged
 * "searchKeyword" for those fragments. Server calls go through presenter.request with an integer
 * tag, and onSuccess uses the same tag to decide whether to refill the keyword lists or, after the
 * history is cleared, fetch them again. The mine and hot lists are shared with their adapters, so
 * they are only changed in place.
 */
package com.alteria.live.ui.activity.search;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.alteria.common.util.KeyboardUtil;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.bean.SearchKeyWordBean;
import com.alteria.live.ui.adapter.HomePageAdapter;
import com.alteria.live.ui.adapter.search.HotKeywordAdapter;
import com.alteria.live.ui.adapter.search.MineKeywordAdapter;
import com.alteria.live.ui.fragment.search.SearchAllFragment;
import com.alteria.live.ui.fragment.search.SearchCourseFragment;
import com.alteria.live.ui.fragment.search.SearchNewsFragment;
import com.alteria.live.ui.fragment.search.SearchTrainingFragment;
import com.alteria.live.ui.fragment.search.SearchTutorFragment;
import com.alteria.live.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vip.devkit.library.Logcat;
import vip.devkit.view.common.flowlayout.FlowLayout;
import vip.devkit.view.common.flowlayout.TagFlowLayout;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_search)
    RelativeLayout mLlSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_hot_search)
    TextView mTvHotSearch;
    @BindView(R.id.rl_hot_search)
    RelativeLayout mRlHotSearch;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.tag_layout)
    TagFlowLayout mTagLayout;
    @BindView(R.id.rl_history_search)
    RelativeLayout mRlHistorySearch;
    @BindView(R.id.ll_tips_layout)
    LinearLayout mLlTipsLayout;
    @BindView(R.id.tab_view)
    SlidingTabLayout mTabView;
    @BindView(R.id.vp_view)
    ViewPager mVpView;
    @BindView(R.id.tag_hot)
    TagFlowLayout mTagHot;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    /**
     * Parallel lists: the pager adapter gives the fragment at index i the title at the same index
     * i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Holds the last text submitted with the search button; tag clicks post their keyword without
     * storing it here.
     */
    private String keyword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initViews() {
        //请求类型
        requestData(1124);
    }

    @Override
    protected void initData() {
        // Clearing first keeps both lists at exactly five entries if initData runs again, so
        // titles and fragments stay paired.
        tabTitles.clear();
        fragments.clear();
        tabTitles.add("全部");
        tabTitles.add("课程");
        tabTitles.add("老师");
        tabTitles.add("教培");
        tabTitles.add("新闻");
        fragments.add(new SearchAllFragment());
        fragments.add(new SearchCourseFragment());
        fragments.add(new SearchTutorFragment());
        fragments.add(new SearchTrainingFragment());
        fragments.add(new SearchNewsFragment());
        HomePageAdapter homePageAdapter = new HomePageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mVpView.setAdapter(homePageAdapter);
        mVpView.setCurrentItem(0);
        mTabView.setViewPager(mVpView);
        // The limit equals the page count of 5, so the pager keeps every result page created
        // rather than only the neighbours of the current one.
        mVpView.setOffscreenPageLimit(fragments.size());


        // Start in tips mode with the keyword tags showing; INVISIBLE hides the results but still
        // lets them take their layout space.
        mLlContentLayout.setVisibility(View.INVISIBLE);
        mLlTipsLayout.setVisibility(View.VISIBLE);
        initKeywordTags();
    }

    /**
     * Each tag click does what the search button does, minus the empty check and keyboard hiding:
     * it switches to results mode and posts the tapped keyword.
     */
    private void initKeywordTags() {
        mineTagAdapter = new MineKeywordAdapter(this, mineTags);
        mTagLayout.setAdapter(mineTagAdapter);
        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Logcat.i("----------" + position + "/" + mineTags.get(position));
                mLlContentLayout.setVisibility(View.VISIBLE);
                mLlTipsLayout.setVisibility(View.GONE);
                //通知fragment
                EventBus.getDefault().post(new PostResult("searchKeyword", mineTags.get(position).getKey_word() + ""));
                return false;
            }
        });

        hotTagAdapter = new HotKeywordAdapter(this, hotTags);
        mTagHot.setAdapter(hotTagAdapter);
        mTagHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Logcat.i("----------" + position + "/" + hotTags.get(position));
                mLlContentLayout.setVisibility(View.VISIBLE);
                mLlTipsLayout.setVisibility(View.GONE);
                //通知fragment
                EventBus.getDefault().post(new PostResult("searchKeyword", hotTags.get(position).getKey_word() + ""));
                return false;
            }
        });
    }

    /**
     * Created once in initKeywordTags and kept; applyKeywords and the delete button only notify
     * them after changing the lists.
     */
    private MineKeywordAdapter mineTagAdapter;
    private List<SearchKeyWordBean.MineBean> mineTags = new ArrayList<>();

    private HotKeywordAdapter hotTagAdapter;
    private List<SearchKeyWordBean.HotBean> hotTags = new ArrayList<>();

    /**
     * Clears and refills the lists rather than replacing them, so the list objects handed to the
     * adapters in initKeywordTags stay the same. This relies on initKeywordTags having already created both
     * adapters.
     */
    private void applyKeywords(SearchKeyWordBean bean) {
        mineTags.clear();
        hotTags.clear();

        mineTags.addAll(bean.getMine());
        hotTags.addAll(bean.getHot());

        mineTagAdapter.notifyDataChanged();
        hotTagAdapter.notifyDataChanged();
    }

    /**
     * Single handler for the back, search and delete views, told apart by id;
     * SearchActivity_ViewBinding attaches it to those three views.
     */
    @OnClick({R.id.iv_del, R.id.iv_search, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_search:
                //1.校验
                keyword = mEtSearch.getText().toString();
                // isEmpty rejects only zero-length text, so input made only of spaces is still
                // posted as the keyword.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.show("请输入搜索的内容");
                    return;
                }

                mLlContentLayout.setVisibility(View.VISIBLE);
                mLlTipsLayout.setVisibility(View.GONE);

                //通知fragment
                EventBus.getDefault().post(new PostResult("searchKeyword", keyword + ""));

                //收起键盘
                KeyboardUtil.hideKeyboard(mEtSearch, this);
                break;
            case R.id.iv_del:
                //清除最近搜索
                mineTags.clear();
                mineTagAdapter.notifyDataChanged();
                showLoading();
                //请求类型
                requestData(1126);
                break;
        }
    }


    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Both requests send an empty parameter map; any tag other than 1124 or 1126 sends no
        // request after the super call.
        HashMap<String, String> params = new HashMap<String, String>();
        if (eventTag == 1124) {
            presenter.request(eventTag, this, ApiUrls.getEndpoints().searchKeywordUrl, params);

        } else if (eventTag == 1126) {
            presenter.request(eventTag, this, ApiUrls.getEndpoints().clearSearchHistoryUrl, params);
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        Logcat.i("----------" + response);
        dismissLoading();
        ResultBean bean = JSON.parseObject(response, ResultBean.class);
        if (bean != null) {
            // Responses are acted on only when code is "1"; for tag 1124 the data string is parsed
            // a second time as SearchKeyWordBean.
            if (bean.getCode().equals("1")) {
                if (requestCode == 1124) {
                    applyKeywords(JSON.parseObject(bean.getData(), SearchKeyWordBean.class));

                } else if (requestCode == 1126) {
                    requestData(1124);
                }
            }

        }
    }

    @Override
    public void onFailure(int requestCode, String response) {
        // Only delegates to BaseActivity; no local state or visibility is changed here.
        super.onFailure(requestCode, response);
    }

    public void selectTab(int tabNumber) {
        // mTabView is null before binding and after unbind, so a call made outside that window
        // does nothing.
        if (mTabView != null) {
            mTabView.setCurrentTab(tabNumber);
        }
    }

}
