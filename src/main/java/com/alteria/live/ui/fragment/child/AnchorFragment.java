/*
 * Shows either live-stream entries or goods entries in a grid, chosen by the "type" argument:
 * "live" or any other value. Position 0 in either mode acts as an add entry. Other positions open
 * a goods detail screen, or start the live pusher after status checks and a runtime permission
 * request. The refresh and load-more listeners only adjust pageIndex or the footer state. Login,
 * logout and network events posted to onEvent refresh the stored user id, set needRefresh or show
 * the error state.
 */
package com.alteria.live.ui.fragment.child;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hjq.permissions.XXPermissions;
import com.alteria.common.view.BaseQuickLayoutManager;
import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.bean.GoodsBean;
import com.alteria.live.bean.LivePusherListBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.common.AppContext;
import com.alteria.live.ui.activity.goods.AddGoodsActivity;
import com.alteria.live.ui.activity.goods.GoodsDetailActivity;
import com.alteria.live.ui.activity.live.LivePusherAddActivity;
import com.alteria.live.ui.activity.live.LivePusherConfigActivity;
import com.alteria.live.ui.adapter.LiveOrGoodsAdapter;
import com.alteria.live.util.NetworkUtil;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.Logcat;

/**
 * 直播列表
 */
@Deprecated
public class AnchorFragment extends BaseFragment {
    @BindView(R.id.gv_list)
    GridView mGvList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_content_layout)
    LinearLayout mLayoutContent;

    private BaseQuickLayoutManager quickLayoutManager;

    private LiveOrGoodsAdapter adapter;
    /**
     * Decides which load-more branch runs. It starts true, and this class never changes it.
     */
    private boolean canLoadMore = true;
    private String userNumber = "";
    private int pageIndex = 1;
    private int pageSize = 15;
    private List dataList = new ArrayList();
    private String contentType;
    /**
     * Set to true by the loginOut event and by the NetWorkChange "connect" event.
     */
    private boolean needRefresh;


    Bundle arguments;

    public static AnchorFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", "" + type);
        AnchorFragment fragment = new AnchorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_list;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        // "live" selects the item_live_pusher row layout, and any other type selects
        // item_anchor_goods. The type is read again in onFirstVisible and onVisible.
        contentType = getArguments().getString("type");

        if (quickLayoutManager != null) {
            quickLayoutManager.showLoading();
        }
        userNumber = UserUtils.getUserId(getActivity());
        // Enables both load-more and auto load-more, so the footer starts onLoadMore when the grid
        // is scrolled to its end.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        if (contentType.equals("live")) {
            adapter = new LiveOrGoodsAdapter(activity, R.layout.item_live_pusher, dataList, contentType);
        } else {
            adapter = new LiveOrGoodsAdapter(activity, R.layout.item_anchor_goods, dataList, contentType);
        }
        mGvList.setAdapter(adapter);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        arguments = getArguments();
        // The "" default makes a missing type read as an empty string, which takes the goods
        // branches.
        contentType = arguments.getString("type", "");

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        arguments = getArguments();
        contentType = arguments.getString("type", "");
        Logcat.w("-==================== " + getClass().getSimpleName() + "/" + contentType);
        boolean needRefresh = this.needRefresh;
        // With no network available, the error state is shown, but only if quickLayoutManager
        // exists.
        if (!NetworkUtil.isNetworkAvailable(AppContext.getInstance()) && quickLayoutManager != null) {
            quickLayoutManager.showError();
        }
    }

    @Override
    protected void initData() {
        super.initData();

        mGvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                if (contentType.equals("live")) {
                    // Position 0 opens LivePusherAddActivity for result, and its return resets
                    // pageIndex in onActivityResult.
                    if (position == 0) {
                        openActivityForResult(LivePusherAddActivity.class, 0);
                    } else {
                        LivePusherListBean item = (LivePusherListBean) parent.getAdapter().getItem(position);
                        // Status 0 and status 2 each show a toast and stop. Then live_status 0, 1,
                        // 3 or 5 starts the pusher, and live_status 2 shows a toast. Example:
                        // status 1 with live_status 3 goes to startLivePusher.
                        if (item.getStatus() == 0) {
                            ToastUtil.show("审核中");
                            return;
                        }
                        if (item.getStatus() == 2) {
                            ToastUtil.show("审核未通过");
                            return;
                        }
                        if (item.getLive_status() == 0 || item.getLive_status() == 1
                                || item.getLive_status() == 3 || item.getLive_status() == 5) {
                            startLivePusher(item);
                        } else if (item.getLive_status() == 2) {
                            ToastUtil.show("直播已经结束");
                        } else {
                            if (item.getStatus() == 2) {
                                ToastUtil.show("审核未通过");
                                return;
                            }
                        }
                    }
                } else if (contentType.equals("goods")) {
                    if (position == 0) {
                        openActivityForResult(AddGoodsActivity.class, 0);
                    } else {
                        // The goods number is passed as "goodId", and the detail screen is opened
                        // without waiting for a result.
                        bundle.putString("goodId", ((GoodsBean) parent.getAdapter().getItem(position)).getGoodsNumber());
                        openActivityWithBundle(GoodsDetailActivity.class, bundle);
                    }
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh only resets pageIndex to 1.
                pageIndex = 1;
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logcat.e("-----------加载更多");
                // When canLoadMore is set, this triggers another auto load-more and advances the
                // page. Otherwise the footer stops following the content and the load-more
                // indicator is closed.
                if (canLoadMore) {
                    mRefreshLayout.autoLoadMore();
                    pageIndex += 1;
                } else {
                    mRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 开始直播
     */
    private void startLivePusher(LivePusherListBean bean) {
        // Asks for camera, microphone and storage read/write permissions together.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        XXPermissions.with(activity).permission(permissions)
                .request(new com.hjq.permissions.OnPermission() {
                    @Override
                    public void hasPermission(List<String> permissions, boolean isAll) {
                        // The config screen opens only when all four permissions were granted. A
                        // partial grant or a denial shows the same toast instead.
                        if (isAll) {
                            Bundle bundle = new Bundle();
                            bundle.putString("pushUrl", bean.getPush_url());
                            // The bean's number is passed as "video_id", and the whole bean is
                            // also passed as a Serializable under "LivePusherListBean".
                            bundle.putString("video_id", bean.getNumber());
                            bundle.putSerializable("LivePusherListBean", bean);

                            openActivityForResultWithBundle(LivePusherConfigActivity.class, 0, bundle);
                        } else {
                            ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
                        }
                    }

                    @Override
                    public void noPermission(List<String> permissions, boolean isNeverAsk) {
                        ToastUtil.show("请开启相机、麦克风、内存卡读写权限");
                    }
                });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity, whatever its request or result code, only resets pageIndex to 1.
        pageIndex = 1;
    }

    @Override
    public void onEvent(PostResult postResult) {
        super.onEvent(postResult);

        String tag = postResult.getTag();
        // The braceless if covers the whole else-if chain, so an empty tag skips every branch.
        // NetWorkChange is matched twice, telling "error" from "connect" by the string form of
        // getResult().
        if (!TextUtils.isEmpty(tag))
            if (tag.equals("loginIn")) {
                Logcat.w("登录更新通知");
                userNumber = UserUtils.getUserId(activity);
            } else if (tag.equals("loginOut")) {
                userNumber = UserUtils.getUserId(activity);
                needRefresh = true;
            } else if (tag.equals("NetWorkChange") && postResult.getResult().toString().equals("error")) {
                if (quickLayoutManager != null) {
                    quickLayoutManager.showError();
                }
            } else if (tag.equals("NetWorkChange") && postResult.getResult().toString().equals("connect")) {
                userNumber = UserUtils.getUserId(activity);
                needRefresh = true;

            }
    }
}
