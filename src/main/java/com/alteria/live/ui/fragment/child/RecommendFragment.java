/*
 * Builds the home recommend screen. It requests the recommend payload with event tag 302 and
 * parses it with fastjson. It then rebuilds a vlayout DelegateAdapter from a banner, a fixed menu
 * row, and one optional ad plus one video list for each classified section. Each pull-to-refresh
 * sends the same request, and each successful response tears down every sub-adapter and builds
 * them again. Taps on banners and ads go through openTarget by a numeric type code. Video rows and
 * menu entries open their activities directly. The loading layout stays until a response or
 * failure arrives.
 */
package com.alteria.live.ui.fragment.child;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.bean.RecommendBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.listener.ItemClickListener;
import com.alteria.live.ui.activity.ClassCourseActivity;
import com.alteria.live.ui.activity.PlateCourseActivity;
import com.alteria.live.ui.activity.anchor.FamousTutorActivity;
import com.alteria.live.ui.activity.course.AllCourseListActivity;
import com.alteria.live.ui.activity.course.LiveCourseListActivity;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.goods.GoodsDetailActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.activity.training.EnrollActivity;
import com.alteria.live.ui.activity.training.EnrollDetailActivity;
import com.alteria.live.ui.adapter.BannerDelegateAdapter;
import com.alteria.live.ui.adapter.base.BaseSingleDelegateAdapter;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * Des: 首页
 */
public class RecommendFragment extends BaseFragment {


    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLlContentLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Image URLs fed to the banner adapter, one per banner bean in the same order. It is cleared
     * on every rebuild because addBannerAdapter only appends.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Sub-adapters collected in display order while one response is handled. It is handed to
     * delegateAdapter in one addAdapters call, so the order of adds here is the top-to-bottom
     * order on screen.
     */
    private List<DelegateAdapter.Adapter> delegateAdapters;
    /**
     * The single RecyclerView adapter that stacks every sub-adapter. It is also used inside video
     * rows to turn a global position into a position within a section.
     */
    private DelegateAdapter delegateAdapter;
    private VirtualLayoutManager virtualLayoutManager;
    private List<String> pendingItems = new ArrayList<>();

    /**
     * The first home request uses tag 302. Pull-to-refresh reuses the same tag, and 302 is the
     * only tag requestData sends a request for.
     */
    @Override
    protected void initView() {
        super.initView();
        requestData(302);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rv;
    }

    @Override
    protected View getStateTargetView() {
        return mRvList;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        // The loading layout is set before showLoading. A finished request, successful or not,
        // switches to content.
        layoutManager.setLoadingLayout(R.layout.base_loading);
        layoutManager.showLoading();
        // delegateAdapters and delegateAdapter are created here, and handleRecommendData
        // dereferences both. This must therefore run before the first response is handled.
        initRecyclerView();

    }

    private void initRecyclerView() {
        delegateAdapters = new LinkedList<>();
        virtualLayoutManager = new VirtualLayoutManager(activity);
        mRvList.setLayoutManager(virtualLayoutManager);
        // The VirtualLayoutManager is passed in so each sub-adapter's LayoutHelper can lay out its
        // own range of rows.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mRvList.setAdapter(delegateAdapter);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        // A footer is set even though nothing loads more. handleRecommendData puts it into its
        // no-more-data state on every successful load.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        mRvList.setBackgroundColor(ColorUtil.getColor(R.color.white));

    }

    @Override
    protected void initData() {
        super.initData();

        //刷新加载
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(302);
            }
        });
    }

    /**
     * 处理数据
     */
    private void handleRecommendData(RecommendBean data) {
        // A null model changes nothing: the list, the refresh indicator and the loading layout all
        // stay as they were.
        if (data != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            // Old state is dropped first. Without it, banner URLs and sub-adapters from the
            // previous response would be appended to the new ones on every refresh.
            bannerList.clear();
            pendingItems.clear();
            delegateAdapters.clear();

            for (int i = 0; i < delegateAdapter.getAdaptersCount(); i++) {
                delegateAdapter.removeAdapter(i);
            }
            // Empties the DelegateAdapter before new sub-adapters are added, so a refresh replaces
            // the sections instead of stacking a second copy under the first.
            delegateAdapter.clear();
            delegateAdapter.notifyDataSetChanged();
            // The build order sets the screen order: banner (if any), then the menu row, then for
            // each section its ad (if any) followed by its video list.
            addBannerAdapter(data.getBanner());
            addMenuAdapter(data);
            addClassifyVideos(data.getClassify_video());
            delegateAdapter.addAdapters(delegateAdapters);
            delegateAdapter.notifyDataSetChanged();
            Logcat.i("-----------------" + delegateAdapter.getAdaptersCount() + "/" + delegateAdapters.size());
            // Content is shown only after the new adapters are in place.
            layoutManager.showContent();
        }
    }

    /**
     * 首部Banner
     */
    private void addBannerAdapter(final List<RecommendBean.BannerBean> bannerBeans) {
        // A null or empty banner list adds no banner adapter, so the list starts with the menu
        // row.
        if (!ListUtil.isEmpty(bannerBeans)) {
            for (int i = 0; i < bannerBeans.size(); i++) {
                bannerList.add(bannerBeans.get(i).getImage_url());
            }

            Logcat.i("-----mBannerList--------" + bannerList.size());

            // The banner adapter gets id 0, the menu gets 1, ads get section index + 10 and video
            // lists get section index + 20.
            BannerDelegateAdapter bannerDelegateAdapter = new BannerDelegateAdapter(activity, new LinearLayoutHelper(), R.layout.item_banner, bannerList, 0);
            bannerDelegateAdapter.setBannerHeight(150);
            bannerDelegateAdapter.notifyDataSetChanged();
            bannerDelegateAdapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(int adapterId, View v, int position) {
                    // position indexes bannerBeans directly. This works because each banner bean
                    // added exactly one URL to bannerList, in order.
                    RecommendBean.BannerBean item = bannerBeans.get(position);
                    openTarget(item.getType(), item.getSeries_number(), item.getNumber(), item.getUrl());
                }
            });
            Logcat.i("-----mBannerList--------" + bannerList.size() + "/" + bannerDelegateAdapter.getItemCount());
            delegateAdapters.add(bannerDelegateAdapter);
        }
    }

    String liveNumber;

    /**
     * 添加固定栏目
     */
    private void addMenuAdapter(RecommendBean data) {
        // The sub-adapter renders one row per list item, so a single empty-string placeholder
        // yields exactly one menu row. The item value itself is never read in convert.
        List pendingItems = new ArrayList();
        pendingItems.add("");
        BaseSingleDelegateAdapter singleCustomLayoutHelper = new BaseSingleDelegateAdapter<String>(activity, new LinearLayoutHelper(), R.layout.item_home_menu, pendingItems, 1) {
            @Override
            public void convert(BaseViewHolder helper, String item, final int position) {

                // Four of the five menu entries open a screen. Menu c only shows a toast message.
                helper.getView(R.id.ll_menu_a).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(AllCourseListActivity.class);
                    }
                });
                helper.getView(R.id.ll_menu_b).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(LiveCourseListActivity.class);
                    }
                });
                helper.getView(R.id.ll_menu_c).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.show("中国瑜伽星");
                    }
                });
                helper.getView(R.id.ll_menu_d).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(FamousTutorActivity.class);
                    }
                });
                helper.getView(R.id.ll_menu_e).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(EnrollActivity.class);
                    }
                });

            }
        };
        delegateAdapters.add(singleCustomLayoutHelper);
    }

    /**
     * 添加不定栏目
     */
    private void addClassifyVideos(final List<RecommendBean.ClassifyVideoBean> classifyVideo) {
        // Each section adds its ad (when present) before its videos, so the ad sits directly above
        // that section's title.
        for (int i = 0; i < classifyVideo.size(); i++) {
            if (classifyVideo.get(i).getAdverti() != null) {
                addAdvertiAdapter(classifyVideo.get(i).getAdverti(), i);
            }
            addVideoAdapter(classifyVideo.get(i), i);
        }
    }

    /**
     * 广告位
     */
    private void addAdvertiAdapter(final RecommendBean.ClassifyVideoBean.AdvertiBean advertiBean, int Id) {
        // One-element list, so each ad is exactly one row.
        List pendingItems = new ArrayList();
        pendingItems.add(advertiBean);
        // The adapter id is the section index + 10; for example the section at index 2 gets id 12.
        BaseSingleDelegateAdapter<RecommendBean.ClassifyVideoBean.AdvertiBean> singleCustomLayoutHelper = new BaseSingleDelegateAdapter<RecommendBean.ClassifyVideoBean.AdvertiBean>(activity, new LinearLayoutHelper(), R.layout.item_recommend_ad, pendingItems, Id + 10) {
            @Override
            public void convert(BaseViewHolder helper, RecommendBean.ClassifyVideoBean.AdvertiBean item, final int position) {
                ImageLoader.of(activity).loadRounded(item.getImage_url(), (ImageView) helper.getView(R.id.iv_ad), 4);
            }
        };
        singleCustomLayoutHelper.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int adapterId, View v, int position) {
                // The click uses the captured advertiBean rather than position, since the adapter
                // has only this one item. Ads pass video_type as the openTarget type, while
                // banners pass their type field.
                openTarget(advertiBean.getVideo_type(), advertiBean.getSeries_number(), advertiBean.getNumber(), advertiBean.getUrl());
            }
        });
        delegateAdapters.add(singleCustomLayoutHelper);
    }

    /**
     * 展示视频子栏目
     */
    private void addVideoAdapter(final RecommendBean.ClassifyVideoBean classifyVideo, int Id) {
        final List<RecommendBean.ClassifyVideoBean.VideoBean> videos = new ArrayList<>();
        // The section's videos are copied into a list owned by this adapter. The click listener
        // reads that same list, so positions in the adapter and in the click handler match.
        videos.addAll(classifyVideo.getVideo());
        // Id is the section index + 20; for example section index 2 gets 22.
        BaseSingleDelegateAdapter singleCustomLayoutHelper = new BaseSingleDelegateAdapter<RecommendBean.ClassifyVideoBean.VideoBean>(activity, new LinearLayoutHelper(), R.layout.item_recommend_child, videos, Id + 20) {
            @Override
            public void convert(BaseViewHolder helper, RecommendBean.ClassifyVideoBean.VideoBean item, final int position) {
                RelativeLayout topLayout = helper.getView(R.id.rl_title_layout);
                // findOffsetPosition turns the row's global adapter position into its position
                // within this section. 0 therefore means the first video of this section, even
                // with the banner, menu and earlier sections above it.
                int position2 = delegateAdapter.findOffsetPosition(helper.getAdapterPosition());

                // only the first item of a section shows the section title
                if (position2 == 0) {
                    topLayout.setVisibility(View.VISIBLE);
                } else {
                    topLayout.setVisibility(View.GONE);
                }

                // Whether the header is clickable and the "more" link is shown depends on the type
                // of the row being bound. A live item (type 1) disables the header and hides the
                // link.
                if (item.getType() == 1) {
                    helper.getView(R.id.rl_title_layout).setEnabled(false);
                    helper.getView(R.id.tv_more).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.rl_title_layout).setEnabled(true);
                    helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                }

                // The price is first formatted through the price_unit string resource. A price of
                // "0", "0.0" or "0.00" is then replaced by the free label. For example "0.00"
                // shows the free label in theme_text_5, while "9.9" is shown formatted in
                // theme_text_4. Other spellings of zero, such as "0.000", keep the formatted
                // price.
                String price = String.format(ColorUtil.getString(R.string.price_unit, item.getPrice()));
                if (item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00")) {
                    price = "免费";
                }
                helper.setText(R.id.tv_title, classifyVideo.getName())
                        .setText(R.id.tv_course_name, item.getTitle())
                        .setText(R.id.tv_tutor_name, item.getTutor_name())
                        .setText(R.id.tv_price, price)
                        .setText(R.id.tv_child_number, "系列 I 共" + item.getSection_count() + "节")
                        .setVisible(R.id.tv_child_number, item.getType() == 0)
                        .setVisible(R.id.iv_live, item.getType() == 1)
                        .setTextColor(R.id.tv_price, ColorUtil.getColor(price.equals("免费") ? R.color.theme_text_5 : R.color.theme_text_4));
                ImageLoader.of(activity).loadRoundedPlain(item.getImage_url(), (ImageView) helper.getView(R.id.iv_img), 4);
                // The live GIF is loaded into every row. Its visibility was already set from type
                // == 1 above.
                ImageLoader.of(activity).load(R.drawable.gif_live_recommend, (ImageView) helper.getView(R.id.iv_live));
                helper.getView(R.id.rl_title_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Zone type 1 does nothing. Types 2 and 3 open the plate or class course
                        // list with the section id and name as strings. Any other zone type also
                        // does nothing.
                        if (classifyVideo.getZone_type() == 1) {

                        } else if (classifyVideo.getZone_type() == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putString("classId", "" + classifyVideo.getId());
                            bundle.putString("classTitle", "" + classifyVideo.getName());
                            openActivityWithBundle(PlateCourseActivity.class, bundle);
                        } else if (classifyVideo.getZone_type() == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putString("classId", "" + classifyVideo.getId());
                            bundle.putString("classTitle", "" + classifyVideo.getName());
                            openActivityWithBundle(ClassCourseActivity.class, bundle);
                        }
                    }
                });

            }
        };
        singleCustomLayoutHelper.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int adapterId, View v, int position) {
                Bundle bundle = new Bundle();
                // A series item (type 0) opens series details keyed by its goods number. Every
                // other type opens the live room with the series number and live number.
                if (videos.get(position).getType() == 0) {
                    bundle.putString("series_number", "" + videos.get(position).getGoods_number());
                    openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                } else {
                    // liveNumber keeps the number of the last live item opened from a video row.
                    liveNumber = videos.get(position).getNumber();
                    bundle.putString("series_number", videos.get(position).getSeries_number());
                    bundle.putString("live_number", liveNumber);
                    openActivityWithBundle(LiveRoomActivity.class, bundle);
                }


            }
        });
        Logcat.i("-----setItemViewUI--------" + bannerList.size() + "/" + singleCustomLayoutHelper.getItemCount());
        delegateAdapters.add(singleCustomLayoutHelper);
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        HashMap<String, String> params = new HashMap<>();
        // Only tag 302 sends a request, and it carries no parameters. Any other tag only reaches
        // the superclass call.
        if (eventTag == 302) {
            presenter.request(eventTag, activity, ApiUrls.getEndpoints().homeRecommend, params);
        }
    }

    @Override
    public void onSuccess(int eventTag, String str) {
        super.onSuccess(eventTag, str);
        Logcat.i("HOME_RECOMMEND:" + str);
        ResultBean result = JSON.parseObject(str, ResultBean.class);
        // Success is code "1". Its data string is parsed again as a RecommendBean before the list
        // is rebuilt.
        if (result != null && result.getCode().equals("1")) {
            if (eventTag == 302) {
                RecommendBean model = JSON.parseObject(result.getData(), RecommendBean.class);
                handleRecommendData(model);
            }
        } else if (result != null) {
            ToastUtil.show(result.getMsg());
            mRefreshLayout.finishRefresh();
            layoutManager.showContent();
        }
    }

    @Override
    public void onFailure(int eventTag, String errorMsg) {
        super.onFailure(eventTag, errorMsg);
        // A failed request stops the refresh indicator and leaves the loading state. The content
        // that was already shown remains.
        mRefreshLayout.finishRefresh();
        layoutManager.showContent();
    }


    /**
     * 跳转
     */
    private void openTarget(int type, String seriesNumber, String number, String url) {
        // Maps a numeric target type to a detail screen and fills its bundle. Types 0, 1, 2, 3, 4
        // and 6 are handled; any other value, 5 included, opens nothing.
        Bundle bundle = new Bundle();
        switch (type) {
            case 0: //系列课程
                // Type 0 passes number, not seriesNumber, as the series_number extra. Types 1 and
                // 3 pass seriesNumber under that key.
                bundle.putString("series_number", number);
                openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                break;
            case 1: //直播
                bundle.putString("series_number", seriesNumber);
                bundle.putString("live_number", number);
                openActivityWithBundle(LiveRoomActivity.class, bundle);
                break;
            case 2: //h5地址
                bundle.putString("url", url);
                openActivityWithBundle(BaseWebActivity.class, bundle);
                break;
            case 3: //单节课程
                bundle.putString("series_number", seriesNumber);
                bundle.putString("course_number", number);
                openActivityWithBundle(VideoDetailsActivity.class, bundle);
                break;
            case 4: //运动报名
                bundle.putString("key_num", number);
                openActivityWithBundle(EnrollDetailActivity.class, bundle);
                break;
            case 6: //商品
                bundle.putString("goodsNumber", number);
                openActivityWithBundle(GoodsDetailActivity.class, bundle);
                break;
        }

    }
}
