/*
 * Fetches the home recommendation feed and shows it as one vlayout list: a banner and a menu row
 * are built once in setupRecyclerView, and category sections are added on each successful load.
 * loadRecommendData issues a GET, parses the JSON reply with fastjson and passes the payload to
 * onDataLoaded. onDataLoaded removes the category adapters kept in adapters, then appends a header
 * plus a grid for each category, leaving the banner and menu in place. The first load runs when
 * the fragment first becomes visible. Pull-to-refresh repeats the same request, and layoutManager
 * switches between the loading, empty, error and content views.
 */
package com.alteria.live.ui.fragment.child;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.ScreenUtil;
import com.alteria.common.view.BaseQuickLayoutManager;
import com.alteria.live.MainActivity;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.bean.HomeRecommendBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.common.AppContext;
import com.alteria.live.listener.ItemClickListener;
import com.alteria.live.ui.activity.FreeCourseActivity;
import com.alteria.live.ui.activity.live.LiveDetailsActivity;
import com.alteria.live.ui.activity.training.EnrollActivity;
import com.alteria.live.ui.adapter.BannerDelegateAdapter;
import com.alteria.live.ui.adapter.base.BaseDelegateAdapter;
import com.alteria.live.ui.fragment.HomeFragment;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.view.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import vip.devkit.library.Logcat;
import vip.devkit.library.NetUtils;

public class HomeRecommendFragment extends BaseFragment {
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds the banner and menu adapters that are present for the whole life of the list.
     * setupRecyclerView replaces it with a new list and hands it to delegateAdapter.setAdapters.
     */
    private List<DelegateAdapter.Adapter> delegateAdapters;
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;

    /**
     * Starts empty and is filled in onDataLoaded in the same order as banners, so one click
     * position indexes both lists.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Tracks only the per-category adapters added by onDataLoaded. The next successful load
     * removes exactly these from delegateAdapter, so the banner and menu stay on screen.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    /**
     * The banner click listener reads this list by position. It is refilled on every successful
     * load.
     */
    private List<HomeRecommendBean.BannerBean> banners = new ArrayList<>();

    private BannerDelegateAdapter bannerAdapter;
    private BaseDelegateAdapter menuAdapter;
    private BaseDelegateAdapter headAdapter;


    /**
     * This list and the next two are cleared on each successful load.
     */
    private List<HomeRecommendBean.ClassifyVideoBean.VideoBean> cachedVideos = new ArrayList<>();
    private List<HomeRecommendBean.ClassifyVideoBean.VideoBean> staleVideos = new ArrayList<>();
    private List<HomeRecommendBean.ClassifyVideoBean.VideoBean> newVideos = new ArrayList<>();

    @Override
    protected void initLayoutManager() {
        layoutManager = BaseQuickLayoutManager.wrap(mRvList);
        super.initLayoutManager();
        layoutManager.setOnInflateListener(new BaseQuickLayoutManager.OnInflateListener() {
            @Override
            public void onClick(int adapterStatus, View inflate) {
                // Only the retry view reacts. With a connection it rebuilds the list and reloads.
                // Without one it offers the system settings screen. checkNetwork runs in both
                // cases.
                if (inflate.getId() == R.id.tv_retry) {
                    // setupRecyclerView, reached through onRootViewReady, shows the loading view
                    // and builds a new DelegateAdapter with fresh banner and menu adapters.
                    if (NetUtils.isConnected(activity)) {
                        initView();
                        onRootViewReady(getContentView());
                    } else {
                        CommonDialog.with(activity).setTitleAndMessage("设置网络", "是否去设置网络").setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClick(int which, Dialog dialog, View view) {
                                // ACTION_SETTINGS opens the general system settings screen. The
                                // dialog is dismissed after the settings screen has been launched.
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }).build().show();
                    }
                    checkNetwork(AppContext.getInstance());
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        Logcat.w(this.getClass().getSimpleName() + "第一次显示");

        // Data is first requested when the fragment becomes visible, not when its view is created.
        loadRecommendData();
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The loading view stays until onDataLoaded or a request callback switches to the content,
        // empty or error view.
        layoutManager.showLoading();
        delegateAdapters = new LinkedList<>();
        virtualLayoutManager = new VirtualLayoutManager(activity);

        mRvList.setLayoutManager(virtualLayoutManager);

        // A dedicated pool is used so that view types 1 to 4 can each keep up to 20 recycled
        // views.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(1, 20);
        viewPool.setMaxRecycledViews(2, 20);
        viewPool.setMaxRecycledViews(3, 20);
        viewPool.setMaxRecycledViews(4, 20);

        // The true flag makes item view types shared across sub-adapters, so adapters using the
        // same type number can reuse each other's views.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mRvList.setAdapter(delegateAdapter);
        initAdapters();
        // The order in the list is the order on screen, so the banner comes first and the menu
        // second.
        delegateAdapter.setAdapters(delegateAdapters);
        mRvList.setAdapter(delegateAdapter);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));


    }


    private void initAdapters() {
        initBannerAdapter();
        initMenuAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // The listener is attached only if bannerAdapter was already created by setupRecyclerView.
        // The click position indexes banners. Only type 2 opens a screen, a web page with a fixed
        // URL. Types 0 and 1 fill a bundle but start nothing.
        if (bannerAdapter != null)
            bannerAdapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(int viewType, View itemView, int position) {
                    Bundle bundle = new Bundle();
                    if (banners.get(position).getType() == 0) {
                        bundle.putString("videoId", banners.get(position).getVideo_id() + "");
                    } else if (banners.get(position).getType() == 1) {
                        bundle.putString("videoId", banners.get(position).getVideo_id() + "");
                    } else if (banners.get(position).getType() == 2) {
                        bundle.putString("url", "https://leancloud.cn/");
                        openActivityWithBundle(BaseWebActivity.class, bundle);
                    }

                }
            });
        // A refresh repeats the full request, and onDataLoaded then rebuilds all category
        // sections.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRecommendData();
            }
        });
    }

    private void initBannerAdapter() {
        // bannerUrls is still empty at this point. onDataLoaded fills it later.
        bannerAdapter = new BannerDelegateAdapter(activity, new LinearLayoutHelper(),
                R.layout.item_banner, bannerUrls, 0);

        delegateAdapters.add(bannerAdapter);
    }

    private void initMenuAdapter() {
        // The menu is a single item. Its four click targets are re-attached on every bind: a opens
        // FreeCourseActivity with type "1", b switches MainActivity to the live tab, c opens
        // FreeCourseActivity with type "3", and d opens EnrollActivity with an empty bundle.
        menuAdapter = new BaseDelegateAdapter(activity, new LinearLayoutHelper(), R.layout.item_home_menu, 1, 1) {
            @Override
            public void bindItem(BaseViewHolder baseViewHolder, int position) {
                super.bindItem(baseViewHolder, position);
                ((BaseViewHolder) baseViewHolder).getView(R.id.ll_menu_a).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        openActivityWithBundle(FreeCourseActivity.class, bundle);
                    }
                });
                ((BaseViewHolder) baseViewHolder).getView(R.id.ll_menu_b).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.switchToLiveTab();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");

                    }
                });
                ((BaseViewHolder) baseViewHolder).getView(R.id.ll_menu_c).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "3");
                        openActivityWithBundle(FreeCourseActivity.class, bundle);
                    }
                });
                ((BaseViewHolder) baseViewHolder).getView(R.id.ll_menu_d).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        openActivityWithBundle(EnrollActivity.class, bundle);
                    }
                });
            }

        };
        delegateAdapters.add(menuAdapter);
    }

    /**
     * Adds the title row for one category. position is the category's index in classify_video, and
     * only index 0 hides the divider, so the first section has no separator above it. headAdapter
     * is overwritten on each call, so only adapters keeps every header. A click compares the name
     * with two fixed category names: one opens FreeCourseActivity with type "2", the other selects
     * tab 1 of HomeFragment if an instance exists.
     */
    private void addHeadAdapter(HomeRecommendBean.ClassifyVideoBean classifyVideo, int position) {
        headAdapter = new BaseDelegateAdapter(activity, new LinearLayoutHelper(), R.layout.item_home_head, 1, 2) {
            @Override
            public void bindItem(BaseViewHolder baseViewHolder, int i) {

                super.bindItem(baseViewHolder, i);
                if (position == 0) {
                    ((BaseViewHolder) baseViewHolder).getView(R.id.view_divider).setVisibility(View.GONE);
                } else {
                    ((BaseViewHolder) baseViewHolder).getView(R.id.view_divider).setVisibility(View.VISIBLE);
                }
                ((BaseViewHolder) baseViewHolder).setText(R.id.tv_title, classifyVideo.getName() + "");
                ((BaseViewHolder) baseViewHolder).getView(R.id.ll_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if (classifyVideo.getName().equals("直播专区")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "2");

                            openActivityWithBundle(FreeCourseActivity.class, bundle);
                        } else if (classifyVideo.getName().equals("魅力瑜伽")) {
                            HomeFragment fragment = HomeFragment.getInstance();
                            if (fragment != null) {
                                fragment.selectTab(1);
                            }
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("plateTitle", classifyVideo.getName());
                            bundle.putString("plateId", classifyVideo.getId() + "");
                        }

                    }
                });
            }
        };
        // addAdapter appends after the adapters already present, so sections appear in the order
        // onDataLoaded adds them.
        delegateAdapter.addAdapter(headAdapter);
        adapters.add(headAdapter);

    }

    /**
     * Builds a two-column grid for a course category, with 12 dp side and bottom margins and a 12
     * dp gap between columns.
     */
    private void addCourseAdapter(HomeRecommendBean.ClassifyVideoBean classifyVideo) {
        GridLayoutHelper helper;
        helper = new GridLayoutHelper(2);
        ((GridLayoutHelper) helper).setBgColor(Color.WHITE);
        ((GridLayoutHelper) helper).setHGap(ScreenUtil.dpToPx(activity, 12.0F));
        ((GridLayoutHelper) helper).setMarginLeft(ScreenUtil.dpToPx(activity, 12.0F));
        ((GridLayoutHelper) helper).setMarginRight(ScreenUtil.dpToPx(activity, 12.0F));
        ((GridLayoutHelper) helper).setMarginBottom(ScreenUtil.dpToPx(activity, 12.0F));
        ((GridLayoutHelper) helper).setAutoExpand(false);
        // the first two items take one column each, the rest span both columns
        ((GridLayoutHelper) helper).setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // getStartPosition is this adapter's offset in the whole list. For a section
                // starting at overall position 10, items 10 and 11 take one column each and sit
                // side by side, and items from 12 on span both columns.
                if (position < getStartPosition() + 2) {
                    return 1;
                }
                return 2;
            }
        });
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(activity, helper, R.layout.item_recommend_course,
                classifyVideo.getVideo().size(), 5) {
            @Override
            public void bindItem(BaseViewHolder baseViewHolder, int i) {
                super.bindItem(baseViewHolder, i);


                HomeRecommendBean.ClassifyVideoBean.VideoBean bean = classifyVideo.getVideo().get(i);
                ImageView img = baseViewHolder.getView(R.id.iv_img);
                ImageView ivBanner = baseViewHolder.getView(R.id.iv_banner);


                // Items 0 and 1 show the course card, e.g. a price of 99 displays as "¥99".
                // Items from 2 on show the large banner layout.
                if (i < 2) {
                    String price = "¥" + bean.getPrice();
                    baseViewHolder.setText(R.id.tv_course_name, bean.getTitle())
                            .setText(R.id.tv_tutor_name, "导师：" + bean.getTutor_name())
                            .setText(R.id.tv_date, "系列 | 共" + bean.getPitch_number() + "节")
                            .setText(R.id.tv_price, price);
                    // The 5 dp padding on the inner side of each half-width card adds to the 12 dp
                    // column gap between the two cards.
                    if (i == 0) {
                        baseViewHolder.getConvertView().setPadding(0, 0, ScreenUtil.dpToPx(activity, 5.0F), 0);
                    } else if (i == 1) {
                        baseViewHolder.getConvertView().setPadding(ScreenUtil.dpToPx(activity, 5.0F), 0, 0, 0);
                    }
                    baseViewHolder.getView(R.id.ll_layout_banner).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.ll_layout).setVisibility(View.VISIBLE);
                    ImageLoader.of(context).loadRounded(bean.getImage_url(), img, 6);
                } else {
                    baseViewHolder.getView(R.id.ll_layout_banner).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.ll_layout).setVisibility(View.GONE);
                    baseViewHolder.setText(R.id.tv_banner_name, bean.getTitle());
                    ImageLoader.of(context).loadRounded(bean.getImage_url(), ivBanner, 6);

                }
            }
        };

        delegateAdapter.addAdapter(adapter);
        adapters.add(adapter);

        // Clicks open LiveDetailsActivity with the video id only when the video type is not 0.
        // Type 0 items do nothing.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int viewType, View itemView, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("videoId", classifyVideo.getVideo().get(position).getId() + "");
                if (classifyVideo.getVideo().get(position).getType() != 0) {
                    openActivityWithBundle(LiveDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Builds a two-column grid for a live category. Every item spans one column, and rows are
     * separated by a 16 dp vertical gap.
     */
    private void addLiveAdapter(HomeRecommendBean.ClassifyVideoBean classifyVideo) {

        GridLayoutHelper helper = new GridLayoutHelper(2);
        ((GridLayoutHelper) helper).setBgColor(Color.WHITE);
        ((GridLayoutHelper) helper).setHGap(ScreenUtil.dpToPx(activity, 12.0F));
        ((GridLayoutHelper) helper).setVGap(ScreenUtil.dpToPx(activity, 16.0F));
        ((GridLayoutHelper) helper).setMarginLeft(ScreenUtil.dpToPx(activity, 12.0F));
        ((GridLayoutHelper) helper).setMarginRight(ScreenUtil.dpToPx(activity, 12.0F));
        ((GridLayoutHelper) helper).setMarginBottom(ScreenUtil.dpToPx(activity, 0.0F));
        ((GridLayoutHelper) helper).setAutoExpand(false);

        BaseDelegateAdapter adapter = new BaseDelegateAdapter(activity, helper, R.layout.item_recommend_item,
                classifyVideo.getVideo().size(), 7) {

            @Override
            public void bindItem(BaseViewHolder baseViewHolder, int i) {
                super.bindItem(baseViewHolder, i);


                HomeRecommendBean.ClassifyVideoBean.VideoBean bean = classifyVideo.getVideo().get(i);
                ImageView img = baseViewHolder.getView(R.id.iv_img);

                String price = "¥" + bean.getPrice();

                baseViewHolder.setText(R.id.tv_title, bean.getTitle());
                // The tag view is shown only for videos whose type is not 0.
                if (bean.getType() == 0) {
                    baseViewHolder.setVisible(R.id.tv_tag, false);
                } else {
                    baseViewHolder.setVisible(R.id.tv_tag, true);
                }

                ImageLoader.of(context).loadRounded(bean.getImage_url(), img, 6);
            }
        };

        delegateAdapter.addAdapter(adapter);
        adapters.add(adapter);


        // The same id is passed as both videoId and liveId. Only videos whose type is not 0 open
        // LiveDetailsActivity.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int viewType, View itemView, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("videoId", classifyVideo.getVideo().get(position).getId() + "");
                bundle.putString("liveId", classifyVideo.getVideo().get(position).getId() + "");
                if (classifyVideo.getVideo().get(position).getType() != 0) {
                    openActivityWithBundle(LiveDetailsActivity.class, bundle);
                }
            }
        });

    }

    /**
     * Applies one response to the list. Both refresh states are finished first, so the spinner
     * stops whether the payload is null or not. A null payload shows the empty view and leaves the
     * previous sections on screen.
     */
    private void onDataLoaded(HomeRecommendBean data) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (data == null) {
            layoutManager.showEmpty();
        } else {

            bannerUrls.clear();
            cachedVideos.clear();
            staleVideos.clear();
            newVideos.clear();
            banners.clear();
            banners.addAll(data.getBanner());
            // Only the category adapters from the previous load are removed. The banner and menu
            // stay because they are not in adapters.
            delegateAdapter.removeAdapters(adapters);
            adapters.clear();
            delegateAdapter.notifyDataSetChanged();
            for (int i = 0; i < data.getBanner().size(); i++) {
                bannerUrls.add(data.getBanner().get(i).getImage_url());
            }
            // Each category with at least one video gets a header. Type 1 and type 2 categories
            // get the live grid, even when they have no videos. Any other type gets the course
            // grid only if it is the last category. For example, with types [1, 3, 3], the first
            // gets a header and live grid, the second a header only, and the last a header and
            // course grid.
            for (int i = 0; i < data.getClassify_video().size(); i++) {
                if (data.getClassify_video().get(i).getVideo().size() > 0) {
                    addHeadAdapter(data.getClassify_video().get(i), i);
                }
                if (data.getClassify_video().get(i).getType() == 1) {
                    addLiveAdapter(data.getClassify_video().get(i));
                } else if (data.getClassify_video().get(i).getType() == 2) {
                    addLiveAdapter(data.getClassify_video().get(i));
                } else if (i == data.getClassify_video().size() - 1) {
                    addCourseAdapter(data.getClassify_video().get(i));
                }
            }

            // The refresh is triggered once after all new adapters are appended, then the content
            // view replaces the loading view.
            delegateAdapter.notifyDataSetChanged();
            layoutManager.showContent();
        }
    }

    /**
     * Sends a GET to the recommendation endpoint with an empty parameter map.
     */
    private void loadRecommendData() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.get()
                .url(ApiUrls.getEndpoints().homeRecommendUrl)
                .params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        mRefreshLayout.finishRefresh();
                        layoutManager.showError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logcat.i("----------" + response);
                        ResultBean result = JSON.parseObject(response, ResultBean.class);
                        // Only code "1" reaches onDataLoaded. Any other code ends the refresh
                        // and shows the error view.
                        if (result.getCode().equals("1")) {
                            // The data field is parsed a second time into HomeRecommendBean.
                            HomeRecommendBean data = JSON.parseObject(result.getData(), HomeRecommendBean.class);
                            onDataLoaded(data);
                        } else {
                            mRefreshLayout.finishRefresh();
                            layoutManager.showError();
                        }
                    }

                });
    }


}
