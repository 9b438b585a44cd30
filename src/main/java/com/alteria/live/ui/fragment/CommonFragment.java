/*
 * Shows one server-driven page as a stack of section adapters in a single RecyclerView, with
 * pull-to-refresh and paged load-more. initView builds the request URL and cache key from the
 * arguments. onRootViewReady sends the first page request and wires up the VirtualLayoutManager,
 * the DelegateAdapter and the refresh layout. Each reply reaches onSuccess or onFailure. A good
 * reply goes to renderPage, which on page 1 rebuilds the sections and caches the page, and on
 * later pages appends sections. The refresh, load-more, request, render and error paths all share
 * pageNumber, while banner, menu and section clicks end in activity launches.
 */
package com.alteria.live.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.bean.FragmentPageDataBean;
import com.alteria.live.bean.PageActionBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.listener.ValueListener;
import com.alteria.live.ui.activity.course.AllCourseListActivity;
import com.alteria.live.ui.activity.course.LiveCourseListActivity;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.goods.GoodsDetailActivity;
import com.alteria.live.ui.activity.interact.InteractCourseDetailActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.activity.training.EnrollActivity;
import com.alteria.live.ui.activity.training.EnrollDetailActivity;
import com.alteria.live.ui.adapter.common.PageAdvertAdapter;
import com.alteria.live.ui.adapter.common.PageBannerAdapter;
import com.alteria.live.ui.adapter.common.PageItem1Adapter;
import com.alteria.live.ui.adapter.common.PageItem2Adapter;
import com.alteria.live.ui.adapter.common.PageItem3Adapter;
import com.alteria.live.ui.adapter.common.PageItem4Adapter;
import com.alteria.live.ui.adapter.common.PageItem5Adapter;
import com.alteria.live.ui.adapter.common.PageItem6Adapter;
import com.alteria.live.ui.adapter.common.PageMenuAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.SharedPreferencesUtils;

/**
 * The fragment is its own listener for banner, menu and section clicks and for the refresh
 * layout's refresh and load-more events, so every callback shares pageNumber and adapters.
 */
public class CommonFragment extends BaseFragment implements ValueListener ,
        PageBannerAdapter.ItemClickListener<FragmentPageDataBean.BannerBean.BannerListBean>,
        PageMenuAdapter.MenuItemClickListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private String cachedData;
    private String apiName;
    private String url;
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager virtualLayoutManager;
    /**
     * Section adapters in display order. onRootViewReady replaces this list with a LinkedList.
     * renderPage clears it on page 1 and appends to it. handleLoadError treats an empty list as
     * nothing shown yet.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    /**
     * One-based page sent as the page parameter. onRefresh resets it to 1, onLoadMore raises it,
     * and handleLoadError lowers it again when a later page fails.
     */
    private int pageNumber = 1;

    /**
     * Stores the relative URL under the key mUrl and the API name under apiName. The name is
     * joined to an empty string, so a null apiName is stored as the text null.
     */
    public static CommonFragment newInstance(String url, String apiName) {
        CommonFragment chooseCourseFragment = new CommonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mUrl", url);
        bundle.putString("apiName", "" + apiName);
        chooseCourseFragment.setArguments(bundle);
        return chooseCourseFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_child;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            apiName = bundle.getString("apiName");
            // The full URL is the base from the alteria.api system property, or the built-in
            // default when that property is unset, followed by the relative mUrl argument.
            url = System.getProperty("alteria.api", "https://service.example") + bundle.getString("mUrl");
            Logcat.i("====" + url);
            // The cache key is apiName, an underscore and the full URL. renderPage writes page 1
            // under this same key, so the two must build it the same way.
            cachedData = (String) SharedPreferencesUtils.getSP(activity, apiName + "_" + url, "");
        }
    }

    @Override
    protected View getStateTargetView() {
        // Names the list as the view on which layoutManager shows its loading, content and error
        // states.
        return mRvList;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);

        // The first page is requested before the adapters exist. renderPage uses delegateAdapter
        // and the refresh layout, so the reply must be handled only after this method returns.
        requestData(1103);
        layoutManager.showLoading();

        //适配器集合
        adapters = new LinkedList<>();

        virtualLayoutManager = new VirtualLayoutManager(activity);
        mRvList.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        mRvList.setAdapter(delegateAdapter);

        //刷新
        mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        mRefreshLayout.setOnRefreshListener((OnRefreshListener) this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));//设置刷新头
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));

        mRvList.setBackgroundColor(ColorUtil.getColor(R.color.white));
    }

    @Override
    protected void onFirstVisible() {
        // Only logs; loading already started in onRootViewReady, not on first visibility.
        super.onFirstVisible();
        Logcat.e("--------onFirstVisible--" + url);

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Logcat.e("--------onVisible--" + url);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh goes back to page 1 without clearing the list. renderPage clears it only when a
        // page-1 reply arrives, so a failed refresh leaves the current content in place.
        pageNumber = 1;
        Logcat.e("onRefresh:"+pageNumber);
        requestData(1103);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page first, because requestData sends the current pageNumber as the
        // "page" parameter.
        pageNumber ++;
        Logcat.e("onLoadMore:"+pageNumber);
        requestData(1103);
    }

    /**
     * Applies one parsed page. It ends both indicators, then rebuilds everything on page 1 or
     * appends on later pages, and finally hands the whole adapters list to delegateAdapter.
     * Example: on page 1, sections of style shortcut and default get view types 1001 and 2001; the
     * same styles on page 2 get 1002 and 2002.
     */
    private void renderPage(FragmentPageDataBean chooseDataBean) {
        // Both indicators are ended because this one path serves both refresh and load-more
        // replies.
        if(mRefreshLayout!=null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        if(pageNumber == 1){
            adapters.clear();
            delegateAdapter.clear();
            delegateAdapter.notifyDataSetChanged();
            // Only page 1 is written to the cache, under the key that initView reads.
            SharedPreferencesUtils.setSP(activity, apiName + "_" + url, JSON.toJSON(chooseDataBean));
            //banner数据
            if (!ListUtil.isEmpty(chooseDataBean.getBanner().getBanner_list()))
                addBannerAdapter(0, chooseDataBean.getBanner().getBanner_list());
            // Each section becomes an optional advert adapter followed by its list adapter, chosen
            // by style_type; a style not named below adds nothing. View types are a per-style base
            // plus pageNumber, while page-1 adverts pass the section index i.
            for (int i=0; i<chooseDataBean.getList().size();i++){
                switch (chooseDataBean.getList().get(i).getStyle_type()) {
                    case "shortcut":// 导航
                        // The shortcut style adds a menu adapter over the section's own items and
                        // never an advert.
                        addMenuAdapter(pageNumber+1000,chooseDataBean.getList().get(i).getList());
                        break;
                    case "default":
                        if(chooseDataBean.getList().get(i).getAdverti()!=null)
                            addAdvertAdapter(i,chooseDataBean.getList().get(i).getAdverti());
                        addItem1Adapter(pageNumber+2000,chooseDataBean.getList().get(i));
                        break;
                    case "cropland":
                        if(chooseDataBean.getList().get(i).getAdverti()!=null)
                            addAdvertAdapter(i,chooseDataBean.getList().get(i).getAdverti());
                        addItem3Adapter(pageNumber+3000,chooseDataBean.getList().get(i));
                        break;
                    case "focus":
                        if(chooseDataBean.getList().get(i).getAdverti()!=null)
                            addAdvertAdapter(i,chooseDataBean.getList().get(i).getAdverti());
                        addItem2Adapter(pageNumber+4000,chooseDataBean.getList().get(i));
                        break;
                    case "map":
                        if(chooseDataBean.getList().get(i).getAdverti()!=null)
                            addAdvertAdapter(i,chooseDataBean.getList().get(i).getAdverti());
                        addItem4Adapter(pageNumber+5000,chooseDataBean.getList().get(i));
                        break;
                    case "square":
                        if(chooseDataBean.getList().get(i).getAdverti()!=null)
                            addAdvertAdapter(i,chooseDataBean.getList().get(i).getAdverti());
                        addItem5Adapter(pageNumber+6000,chooseDataBean.getList().get(i));
                        break;
                    // The default_tw and default_two styles are both rendered by the style-6
                    // adapter.
                    case "default_tw":
                    case "default_two":
                        if(chooseDataBean.getList().get(i).getAdverti()!=null)
                            addAdvertAdapter(i,chooseDataBean.getList().get(i).getAdverti());
                        addItem6Adapter(pageNumber+7000,chooseDataBean.getList().get(i));
                        break;
                }
            }
        }else {
            // An empty later page marks the end of the data. It returns before setAdapters and
            // showContent, so the list on screen stays as it is.
            if(ListUtil.isEmpty(chooseDataBean.getList())){
                mRefreshLayout.setNoMoreData(true);
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // Later pages keep the existing adapters and append new ones after them. Adverts here
            // pass fixed bases from 9100 to 9500, one per style.
            for (int i=0; i<chooseDataBean.getList().size();i++){
                switch (chooseDataBean.getList().get(i).getStyle_type()) {
                    case "shortcut":// 导航
                        addMenuAdapter(pageNumber+1000,chooseDataBean.getList().get(i).getList());
                        break;
                    case "default":
                        if(chooseDataBean.getList().get(i).getAdverti()!=null)
                            addAdvertAdapter(9100,chooseDataBean.getList().get(i).getAdverti());
                        addItem1Adapter(pageNumber+2000,chooseDataBean.getList().get(i));
                        break;
                    case "cropland":
                        if(chooseDataBean.getList().get(i).getAdverti()!=null)
                            addAdvertAdapter(9200,chooseDataBean.getList().get(i).getAdverti());
                        addItem3Adapter(pageNumber+3000,chooseDataBean.getList().get(i));
                        break;
                    case "focus":
                        if(chooseDataBean.getList().get(i).getAdverti()!=null)
                            addAdvertAdapter(9300,chooseDataBean.getList().get(i).getAdverti());
                        addItem2Adapter(pageNumber+4000,chooseDataBean.getList().get(i));
                        break;
                    case "map":
                        if(chooseDataBean.getList().get(i).getAdverti()!=null)
                            addAdvertAdapter(9400,chooseDataBean.getList().get(i).getAdverti());
                        addItem4Adapter(pageNumber+5000,chooseDataBean.getList().get(i));
                        break;
                    case "square":
                        if(chooseDataBean.getList().get(i).getAdverti()!=null)
                            addAdvertAdapter(9500,chooseDataBean.getList().get(i).getAdverti());
                        addItem5Adapter(pageNumber+6000,chooseDataBean.getList().get(i));
                        break;
                    case "default_tw":
                    case "default_two":
                        if(chooseDataBean.getList().get(i).getAdverti()!=null)
                            addAdvertAdapter(i,chooseDataBean.getList().get(i).getAdverti());
                        addItem6Adapter(pageNumber+7000,chooseDataBean.getList().get(i));
                        break;
                }
            }
        }
        // setAdapters gets the full list, old adapters and new, so what is displayed matches
        // adapters.
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        layoutManager.showContent();
    }

    /**
     * 轮播图
     *
     * @param type         样式类型
     * @param dataList     轮播数据
     */
    public void addBannerAdapter(int type, List<FragmentPageDataBean.BannerBean.BannerListBean> dataList) {
        // Each add method installs a new RecycledViewPool on the list, replacing the pool an
        // earlier call set. It then caps cached views for the new adapter's view type; here the
        // cap is the number of banner items.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(type, dataList.size());
        // The banner uses the type passed in, which renderPage gives as 0, and reports clicks to
        // onItemClick.
        PageBannerAdapter<FragmentPageDataBean.BannerBean.BannerListBean> mHomeTabAdapter = new PageBannerAdapter<>(activity, R.layout.item_banner, dataList, type);
        mHomeTabAdapter.setOnItemClickListener(this);
        adapters.add(mHomeTabAdapter);
    }

    /**
     * 导航
     * @param type      样式类型
     * @param listBeans 菜单数据
     */
    private void addMenuAdapter(int type,List<FragmentPageDataBean.ListBeanX.ListBean> listBeans) {
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(viewPool);
        // The pool cap equals the number of menu items.
        viewPool.setMaxRecycledViews(type, listBeans.size());
        PageMenuAdapter mPageMenuAdapter = new PageMenuAdapter(activity, R.layout.item_page_menu, listBeans, type);
        // Menu clicks come back through onMenuItemClick.
        mPageMenuAdapter.setOnMenuItemClickListener(this);
        adapters.add(mPageMenuAdapter);
    }

    /**
     *广告位
     * @param styleType 样式类型
     * @param adverti   广告数据
     */
    private void addAdvertAdapter(int styleType, FragmentPageDataBean.ListBeanX.AdvertiBean adverti) {
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(styleType, 1);
        List<FragmentPageDataBean.ListBeanX.AdvertiBean> advertiBeans = new ArrayList<>();
        // The single advert is wrapped in a one-item list for the adapter.
        advertiBeans.add(adverti);
        // The adapter's view type is styleType plus pageNumber. A 9100 base on page 2 becomes
        // 9102, and the advert for section index 3 on page 1 becomes 4.
        PageAdvertAdapter mAdvertAdapter = new PageAdvertAdapter(activity, R.layout.item_recommend_ad, advertiBeans, styleType+pageNumber);
        // Advert clicks reach onValueChanged with itemType 0.
        mAdvertAdapter.setOnPageItemClickListener(this);
        adapters.add(mAdvertAdapter);
    }

    /**
     * 样式1列表
     * @param styleType 样式类型
     * @param listBeanX 分区数据
     */
    private void addItem1Adapter(int styleType,FragmentPageDataBean.ListBeanX listBeanX) {
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(styleType, 3);
        // The section's items feed the rows, and the section itself is set as the header data.
        PageItem1Adapter mPageItem1Adapter = new PageItem1Adapter(activity, R.layout.item_page_item_1, listBeanX.getList(), styleType);
        mPageItem1Adapter.setDelegateAdapter(delegateAdapter);
        mPageItem1Adapter.setOnPageItemClickListener(this);
        mPageItem1Adapter.setHeaderBean(listBeanX);
        adapters.add(mPageItem1Adapter);
    }

    /**
     * 样式2列表
     * @param styleType 样式类型
     * @param listBeanX 分区数据
     */
    private void addItem2Adapter(int styleType,FragmentPageDataBean.ListBeanX listBeanX) {
        // Unlike the other section adapters, this one leaves the list's current pool in place.
        PageItem2Adapter mPageItem2Adapter = new PageItem2Adapter(activity, R.layout.item_page_item_2, listBeanX.getList(), styleType);
        mPageItem2Adapter.setDelegateAdapter(delegateAdapter);
        mPageItem2Adapter.setHeaderBean(listBeanX);
        mPageItem2Adapter.setOnPageItemClickListener(this);
        adapters.add(mPageItem2Adapter);
    }

    /**
     * 样式3列表，首位插入一个空的占位项
     * @param styleType 样式类型
     * @param listBeanX 分区数据
     */
    private void addItem3Adapter(int styleType,FragmentPageDataBean.ListBeanX listBeanX) {
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(styleType, 3);
        // An empty ListBean is inserted at index 0 of the section's own list, so the list changes
        // in place. The adapter sees one more item than the server sent, e.g. 4 items become 5,
        // with the blank item first.
        FragmentPageDataBean.ListBeanX.ListBean listBean = new FragmentPageDataBean.ListBeanX.ListBean();
        listBeanX.getList().add(0, listBean);
        PageItem3Adapter mPageItem3Adapter = new PageItem3Adapter(activity, R.layout.item_page_item_3, listBeanX.getList(), styleType);
        mPageItem3Adapter.setDelegateAdapter(delegateAdapter);
        mPageItem3Adapter.setHeaderBean(listBeanX);
        mPageItem3Adapter.setOnPageItemClickListener(this);
        adapters.add(mPageItem3Adapter);
    }

    /**
     * Pads the section to an odd count. When the count is even, including zero, a ListBean titled
     * yoga_live_default is appended to the section's own list, so 4 items become 5 and 0 become 1.
     * An odd count is left as is.
     */
    private void addItem4Adapter(int styleType,FragmentPageDataBean.ListBeanX listBeanX) {
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(styleType, 3);
        // 数量为偶数时补一个默认项
        if (listBeanX.getList().size()%2==0){
            FragmentPageDataBean.ListBeanX.ListBean listBean = new FragmentPageDataBean.ListBeanX.ListBean();
            listBean.setTitle("yoga_live_default");
            listBeanX.getList().add(listBean);
        }
        PageItem4Adapter mPageItem4Adapter = new PageItem4Adapter(activity, R.layout.item_page_item_4, listBeanX.getList(), styleType);
        mPageItem4Adapter.setDelegateAdapter(delegateAdapter);
        mPageItem4Adapter.setHeaderBean(listBeanX);
        mPageItem4Adapter.setOnPageItemClickListener(this);
        adapters.add(mPageItem4Adapter);
    }

    /**
     * Passes the section through setTitleBean rather than setHeaderBean, and gives this adapter no
     * delegateAdapter.
     */
    private void addItem5Adapter(int styleType,FragmentPageDataBean.ListBeanX listBeanX) {
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(styleType, 3);
        PageItem5Adapter mPageItem5Adapter = new PageItem5Adapter(activity, R.layout.item_page_item_5, listBeanX.getList(), styleType);
        mPageItem5Adapter.setTitleBean(listBeanX);
        mPageItem5Adapter.setOnPageItemClickListener(this);
        adapters.add(mPageItem5Adapter);
    }

    private void addItem6Adapter(int styleType,FragmentPageDataBean.ListBeanX listBeanX) {
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(styleType, 3);
        PageItem6Adapter mPageItem6Adapter = new PageItem6Adapter(activity, R.layout.item_page_item_6, listBeanX.getList(), styleType);
        mPageItem6Adapter.setDelegateAdapter(delegateAdapter);
        mPageItem6Adapter.setHeaderBean(listBeanX);
        mPageItem6Adapter.setOnPageItemClickListener(this);
        adapters.add(mPageItem6Adapter);
    }


    /**
     * Only tag 1103 builds a request: it sends pageNumber as the page parameter to the URL built
     * in initView. onSuccess and onFailure act on that same tag, and any other tag reaches only
     * the base class.
     */
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        Map<String, String> params = new HashMap<>(); // 传参
        switch (eventTag) {
            case 1103: {
                params.put("page", "" + pageNumber); // 传参
                presenter.sendRequest(eventTag, activity, url, params);
                break;
            }
        }
    }

    /**
     * 添加请求成功后监听
     *
     * @param eventTag 事件标识
     * @param response 返回的Json数据
     */
    @Override
    public void onSuccess(int eventTag, String response) {
        super.onSuccess(eventTag, response);
        Logcat.e("----------eventTag------" + eventTag + "/1");
        // The loading state is dismissed before parsing, so it ends whether the reply succeeds or
        // not.
        dismissLoading();
        // fastjson returns null for a null or empty response, and the check below treats that as a
        // failure.
        ResultBean result = JSON.parseObject(response, ResultBean.class);
        // Only code "1" counts as success. Any other code shows the server's message, or the
        // built-in text when parsing gave null, then ends the indicators, steps back a load-more
        // page and switches to the error state only when nothing is shown yet.
        if (result == null || !result.getCode().equals("1")) {
            handleLoadError(result != null ? result.getMsg() : "\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u91cd\u8bd5");
            return;
        }
        switch (eventTag) {
            case 1103: {
                // An empty data field on a good reply ends both indicators and shows the built-in
                // message. It renders nothing and does not move pageNumber back.
                if(TextUtils.isEmpty(result.getData())){
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    ToastUtil.show("\u6ca1\u6709\u66f4\u591a\u4e86");
                }else
                renderPage(JSON.parseObject(result.getData(), FragmentPageDataBean.class));
                break;
            }
        }
    }

    @Override
    public void onFailure(int eventTag, String msg) {
        super.onFailure(eventTag, msg);
        switch (eventTag) {
            case 1103:
                // The msg passed in is not shown; the built-in text is used instead.
                handleLoadError("\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u91cd\u8bd5");
                break;
        }
    }

    /**
     * Shared failure path for both server error codes and failed requests.
     */
    private void handleLoadError(String msg) {
        ToastUtil.show(msg);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        // Steps back one page so that the next load-more asks for the failed page again. If page 3
        // fails, pageNumber drops to 2 and the next onLoadMore requests 3. Page 1 never goes below
        // 1.
        if (pageNumber > 1) {
            pageNumber--;
        }
        // The error state replaces the list only while no section has been built; otherwise the
        // existing content stays.
        if (adapters.isEmpty()) {
            layoutManager.showError();
        }
    }

    /**
     * Routes section clicks by itemType. 0 is an advert, whose video_type is used directly as the
     * action type. 2 is a list item, whose type goes through PageActionBean.getActionType first.
     * Any other itemType opens nothing.
     */
    @Override
    public void onValueChanged(int position, int itemType, Object item) {
        if (itemType == 0) {
            FragmentPageDataBean.ListBeanX.AdvertiBean advertiBean = (FragmentPageDataBean.ListBeanX.AdvertiBean) item;
            openAction(new PageActionBean(advertiBean.getVideo_type(),advertiBean.getNumber(),advertiBean.getPc_url()));
        } else if (itemType == 1) {

        } else if (itemType == 2) {
            FragmentPageDataBean.ListBeanX.ListBean listBean = (FragmentPageDataBean.ListBeanX.ListBean) item;
            openAction(new PageActionBean(PageActionBean.getActionType(listBean.getType()),listBean.getNumber(),listBean.getUrl()));
        }
    }

    /**
     * Banner clicks map their raw type straight to a screen, each with its own bundle key: 0
     * series, 1 live room, 2 web page by URL, 3 single course, 4 training detail, 6 goods, 12
     * interactive course. Any other type opens nothing.
     */
    @Override
    public void onItemClick(int position, FragmentPageDataBean.BannerBean.BannerListBean bannerListBean) {
        Bundle bundle = new Bundle();
        switch (bannerListBean.getType()){
            case 0:// 内部系列课
                bundle.putString("series_number", bannerListBean.getNumber());
                openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                break;
            case 1://直播
                bundle.putString("live_number", bannerListBean.getNumber());
                openActivityWithBundle(LiveRoomActivity.class, bundle);
                break;
            case 2://	H5链接
                bundle.putString("url", bannerListBean.getUrl());
                openActivityWithBundle(BaseWebActivity.class, bundle);
                break;
            case 3://	内部单课
                bundle.putString("course_number", bannerListBean.getNumber());
                openActivityWithBundle(VideoDetailsActivity.class, bundle);
                break;
            case 4://	内部培训
                bundle.putString("key_num", bannerListBean.getNumber());
                openActivityWithBundle(EnrollDetailActivity.class, bundle);
                break;
            case 6: //商品
                bundle.putString("goodsNumber", bannerListBean.getNumber());
                openActivityWithBundle(GoodsDetailActivity.class, bundle);
                break;
            case 12://互动课程
                bundle.putString("seriesClassId", bannerListBean.getNumber());
                openActivityWithBundle(InteractCourseDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * Menu types 0 to 8 are turned into PageActionBean constants, e.g. 7 becomes SERIES_LIST, and
     * type 5 opens nothing. Any other type goes to openAction unchanged as the action type, so it
     * opens a screen only if it equals one of openAction's cases.
     */
    @Override
    public void onMenuItemClick(int position, FragmentPageDataBean.ListBeanX.ListBean listBeans) {
        if (listBeans.getType() == 0) {
            openAction(new PageActionBean(PageActionBean.SERIES,listBeans.getNumber(),listBeans.getUrl()));
        } else if (listBeans.getType() == 1) {
            openAction(new PageActionBean(PageActionBean.LIVE,listBeans.getNumber(),listBeans.getUrl()));
        } else if (listBeans.getType() == 2) {
            openAction(new PageActionBean(PageActionBean.WEB,listBeans.getNumber(),listBeans.getUrl()));
        } else if (listBeans.getType() == 3) {
            openAction(new PageActionBean(PageActionBean.VIDEO,listBeans.getNumber(),listBeans.getUrl()));
        } else if (listBeans.getType() == 4) {
            openAction(new PageActionBean(PageActionBean.TRAINING_LIST,listBeans.getNumber(),listBeans.getUrl()));
        } else if (listBeans.getType() == 5) {

        } else if (listBeans.getType() == 6) {
            openAction(new PageActionBean(PageActionBean.GOODS,listBeans.getNumber(),listBeans.getUrl()));
        } else if (listBeans.getType() == 7) {
            openAction(new PageActionBean(PageActionBean.SERIES_LIST,listBeans.getNumber(),listBeans.getUrl()));
        } else if (listBeans.getType() == 8) {
            openAction(new PageActionBean(PageActionBean.LIVE_LIST,listBeans.getNumber(),listBeans.getUrl()));
        }else {
            Logcat.i("----2------" + listBeans.getType());
            openAction(new PageActionBean(listBeans.getType(),listBeans.getNumber(),listBeans.getUrl()));
        }
    }

    /**
     * Launcher for menu, advert and section clicks. It picks the activity by action type and puts
     * the number or URL under a key set per screen. The three list screens get an empty bundle,
     * and an action type with no case opens nothing.
     */
    public void openAction(PageActionBean pageActionBean){
        Logcat.i("---1-------"+pageActionBean.getActionType());
        Bundle bundle = new Bundle();
        switch (pageActionBean.getActionType()) {
            case PageActionBean.SERIES: // 内部系列课
                bundle.putString("series_number", pageActionBean.getNumber());
                openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                break;
            case PageActionBean.TRAINING: // 内部培训
                bundle.putString("key_num", pageActionBean.getNumber());
                openActivityWithBundle(EnrollDetailActivity.class, bundle);
                break;
            case PageActionBean.WEB: //	H5链接
                bundle.putString("url", pageActionBean.getUrl());
                openActivityWithBundle(BaseWebActivity.class, bundle);
                break;
            case PageActionBean.SERIES_LIST: //所有课程
                openActivityWithBundle(AllCourseListActivity.class, bundle);
                break;
            case PageActionBean.LIVE://直播
                bundle.putString("live_number", pageActionBean.getNumber());
                openActivityWithBundle(LiveRoomActivity.class, bundle);
                break;
            case PageActionBean.TRAINING_LIST://培训列表
                openActivityWithBundle(EnrollActivity.class, bundle);
                break;
            case PageActionBean.GOODS://商品
                bundle.putString("goodsNumber", pageActionBean.getNumber());
                openActivityWithBundle(GoodsDetailActivity.class, bundle);
                break;
            case PageActionBean.LIVE_LIST: //直播课列表
                openActivityWithBundle(LiveCourseListActivity.class, bundle);
                break;
            case PageActionBean.VIDEO: //内部单课
                bundle.putString("course_number", pageActionBean.getNumber());
                openActivityWithBundle(VideoDetailsActivity.class, bundle);
                break;
            case PageActionBean.INTERACT://互动课程
                bundle.putString("seriesClassId", pageActionBean.getNumber());
                openActivityWithBundle(InteractCourseDetailActivity.class, bundle);
                break;
        }

    }
}
