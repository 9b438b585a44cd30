/*
 * Shows one product's details and lets the user share it, open a goods list for the item's number,
 * or place an order. initViews reads goodsNumber from the launch extras and sends request 219.
 * initData builds a RecyclerView whose DelegateAdapter holds two sections: a banner-and-price
 * block and a web view of the details page. When the 219 reply arrives, detailBean and imageUrls
 * are filled and showDetail gives both sections an item. Tapping buy while logged in sends request
 * 223, and a successful reply opens OrderConfirmActivity with the parsed order; a scroll listener
 * fades the header in as the list moves.
 */
package com.alteria.live.ui.activity.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.ClientInfo;
import com.alteria.common.util.ScreenUtil;
import com.alteria.common.web.AgentWeb;
import com.alteria.live.R;
import com.alteria.live.api.ApiUrls;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.GoodsDetailBean;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.listener.OnVerticalScrollListener;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;
import com.alteria.live.ui.adapter.base.BaseDelegateAdapter;
import com.alteria.live.util.RoundBannerLoader;
import com.alteria.live.util.ShareHelper;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import vip.devkit.view.common.banner.BannerV;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity {


    /**
     * Header, list and bottom bar views, set by GoodsDetailActivity_ViewBinding and reset to null
     * when it unbinds.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_all_goods)
    TextView mTvAllGoods;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.rl_bottom_layout)
    LinearLayout mRlBottomLayout;


    /**
     * Filled by addGoodsDataAdapter and addWebAdapter. setupRecyclerView points it at a fresh list first, so
     * both sections land in the list handed to the delegate adapter.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Created in setupRecyclerView; the delegate lays out the sections in the order they were
     * added to adapters.
     */
    private VirtualLayoutManager virtualLayoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Section adapters created in addGoodsDataAdapter and addWebAdapter; showDetail sets each
     * one's item count to 1 once detailBean is assigned.
     */
    private BaseDelegateAdapter goodsDataAdapter,webAdapter;
    /**
     * Product number from the launch extras, sent as goodsNumber in request 219 and as
     * goods_number in request 223.
     */
    private String goodsNumber;
    /**
     * Data of the last successful 219 reply, null until then, so the share and all-goods clicks
     * return early before it arrives.
     */
    private GoodsDetailBean detailBean;
    /**
     * Filled from detailBean's image list by showDetail and handed to the banner on each bind.
     */
    private List<String> imageUrls=new ArrayList<>();
    private List<DelegateAdapter.Adapter> extraAdapters = new ArrayList<>();
    private String downloadUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.alteria.live&channel=YOUR_CHANNEL_ID&fromcase=60001";


    @Override
    protected void initViews() {
        // Without extras no request is sent, so nothing moves the list off the loading state set
        // in setupRecyclerView.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsNumber=bundle.getString("goodsNumber");
            // 请求商品详情
            requestData(219);
        }
    }
    /*------------------------定制初始化方法----------------------------*/
    @Override
    protected void initImmersionBar() {
        // Marks the header as the title bar and starts with dark status bar text; the scroll
        // listener later switches the text colour.
        super.initImmersionBar();
        // 初始化沉浸式
        immersionBar.reset()
                .titleBar(mRlHeadLayout)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected View getStateTargetView() {
        // Returns the list as the view that the loading, content and error states are applied to.
        return mRvList;
    }
    @Override
    protected void initData() {
        setupRecyclerView();
    }

    /**
     *-------------------------------动态向RecyclerView中添加Adapter---------------------------
     */
    private void setupRecyclerView(){
        // 显示加载状态
        layoutManager.showLoading();

        //创建VirtualLayoutManager对象，这个对象会控制布局
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // VirtualLayoutManager lets each section adapter supply its own LayoutHelper.
        virtualLayoutManager = new VirtualLayoutManager(this);
        mRvList.setLayoutManager(virtualLayoutManager);

        // The shared pool keeps at most 20 spare holders of view type 1 and 5 of type 2; other
        // types keep the pool's default limit.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(1, 20);
        recycledViewPool.setMaxRecycledViews(2,5);


        //创建DelegateAdapter对象
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        // Attached here while it is still empty, then attached again after setAdapters below.
        mRvList.setAdapter(delegateAdapter);

        // Must be set before initAdapters, because the add methods append to this field, which
        // starts null.
        this.adapters=adapters;
        //调用initAdapters方法，添加列表适配器
        initAdapters();

        // Hands over the filled list, with the banner section first and the web section second,
        // because initAdapters adds them in that order.
        delegateAdapter.setAdapters(adapters);
        mRvList.setAdapter(delegateAdapter);
    }



    /**
     * --------------------------添加各个部分的adapter----------------------------------------
     */
    private void initAdapters(){

        //添加商品轮播图和基本信息
        addGoodsDataAdapter();
        //添加详情
        addWebAdapter();

    }


    /**
     * 添加商品轮播图和基本信息
     */
    private void addGoodsDataAdapter(){

        // Header section with one banner-and-price item; its bind reads detailBean, which
        // showDetail assigns before giving this section its item.
        goodsDataAdapter=new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.item_goods_data, 0, 0) {
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                super.bindItem(holder, position);
                BannerV bannerView=(BannerV)holder.getView(R.id.banner_view);

                // price_unit is a format string, and the price fills its placeholder.
                String text = String.format(getResources().getString(R.string.price_unit), detailBean.getPrice());

                holder.setText(R.id.tv_goods_name,detailBean.getTitle())
                      .setText(R.id.tv_goods_price,text);
                // Each bind resets the banner with the current image URLs and restarts it,
                // auto-playing every 3000 ms.
                bannerView.setImages(imageUrls);
                bannerView.setBannerStyle(1);
                bannerView.setImageLoader(new RoundBannerLoader(0));
                bannerView.isAutoPlay(true);
                bannerView.setDelayTime(3000);
                bannerView.setIndicatorGravity(7);
                bannerView.start();
            }
        };
        // Added first, so it sits above the details web view.
        adapters.add(goodsDataAdapter);
    }




    /**
     * 添加详情
     */
    private void addWebAdapter(){
        // Details section; its single item hosts the web page at detailBean's details URL.
        webAdapter = new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.item_goods_web, 0, 1) {
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                super.bindItem(holder, position);

                // The first bind builds a web view inside ll_web_layout and loads the details URL;
                // later binds keep it. -1 is MATCH_PARENT for both width and height.
                ViewGroup webParent = (ViewGroup) holder.getView(R.id.ll_web_layout);
                if (webParent.getChildCount() > 0) {
                    return;
                }
                AgentWeb agentWeb = AgentWeb.with(GoodsDetailActivity.this)
                        .setAgentWebParent(webParent, new LinearLayout.LayoutParams(-1, -1))
                        .closeIndicator()
                        .setMainFrameErrorView(R.layout.base_layout_error,R.id.tv_retry)  //错误处理
                        .createAgentWeb()
                        .go(detailBean.getDetails_url());

                // Draws the web view without an off-screen layer buffer.
                agentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_NONE,null);
            }
        };
        // Added second, below the goods data.
        adapters.add(webAdapter);
    }



    @Override
    protected void initListeners() {
        // scrolledY adds up dy across callbacks and is reset whenever the list reaches the top.
        mRvList.addOnScrollListener(new OnVerticalScrollListener() {
            private int scrolledY;
            @Override
            public void onScrolledToTop() {
                super.onScrolledToTop();
                scrolledY = 0;
                // At the top the header background has alpha 0, the xq_ic_return icon is shown and
                // the status bar text is set to light.
                mRlHeadLayout.setBackgroundColor(Color.argb(0, 144, 151, 166));
                mIvBack.setImageResource(R.mipmap.xq_ic_return);
                immersionBar.statusBarDarkFont(false);
            }

            @Override
            public void onScrolledBy(int dx, int dy) {
                super.onScrolledBy(dx, dy);
                // The header follows the total scrolled distance, capped at the header height.
                // Example: with a 100 px header, 50 px scrolled gives scale 0.5 and alpha 127.
                scrolledY = Math.max(0, scrolledY + dy);
                // Any positive distance swaps in the login_ic_re_turn icon and dark status bar
                // text while the white background fades in.
                if (scrolledY > 0) {
                    // Example: a 300 px scroll under a 100 px header clamps the scale to 1, which
                    // gives alpha 255.
                    float scale = Math.min(1f, (float) scrolledY / ScreenUtil.getMeasuredViewHeight(mRlHeadLayout));
                    float alpha = 255 * scale;
                    mRlHeadLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    mIvBack.setImageResource(R.mipmap.login_ic_re_turn);
                    immersionBar.statusBarDarkFont(true);
                }
            }
        });
    }
    /*--------------------------------关联点击事件---------------------------------*/
    @OnClick({R.id.iv_back,R.id.iv_share,R.id.tv_all_goods,R.id.tv_buy})
    public void onViewClicked(View view) {
        // Shared by the cases that launch another screen.
        Bundle bundle;

        // The four bound click targets all arrive here and are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:

                if (detailBean == null) {
                    return;
                }
                // Shares share_url under the title, with the first image attached when the image
                // list has any entries; otherwise the image path is null.
                ShareHelper.builder(this)
                        .setShareType(ShareHelper.ShareType.URL)
                        .setTitle(detailBean.getTitle())
                        .setUrl(detailBean.getShare_url())
                        .setImagePath(detailBean.getImageList().isEmpty() ? null : detailBean.getImageList().get(0).getImageUrl())
                        .build().share();
                break;
                case R.id.tv_all_goods:
                if (detailBean == null) {
                    return;
                }
                 bundle=new Bundle();
                // The item's number goes to GoodsListActivity as tutorNumber, and that screen
                // sends it as the number parameter.
                bundle.putString("tutorNumber",""+detailBean.getNumber());
                openActivityWithBundle(GoodsListActivity.class,bundle);
                break;
            case R.id.tv_buy:

                // A logged-out user is sent to LoginActivity, and no order is created.
                if (!UserUtils.isLoggedIn(this)){
                    ToastUtil.show("亲，您还未登录");
                    openActivity(LoginActivity.class);
                    return;
                }

                // The loading dialog stays up until onSuccess or onFailure dismisses it.
                showLoading();
                // 创建订单
                requestData(223);

                break;
        }
    }

    /**
     * 显示商品详情
     */
    private void showDetail(GoodsDetailBean detailBean){

        // A null bean skips the filling steps, but the list still switches to content below.
        if (detailBean!=null){


            // Copies only the URL of each image entry for the banner.
            for (int i=0;i<detailBean.getImageList().size();i++){
                imageUrls.add(detailBean.getImageList().get(i).getImageUrl());
            }


            // Gives each section one item and refreshes it, which triggers bindItem now that
            // detailBean is set.
            goodsDataAdapter.setItemCount(1);
            webAdapter.setItemCount(1);

            goodsDataAdapter.notifyDataSetChanged();
            webAdapter.notifyDataSetChanged();

        }

        // Runs whether or not detailBean was null.
        layoutManager.showContent();
    }

    /*-------------------------------生命周期------------------------------*/

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_goods_detail;
    }

    /*------------------------------网络加载------------------------------*/
    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);
        // Parameters are built per event tag; any other tag sends no request.
        Map<String, String> params = new HashMap<>();

        if (eventTag==219){

            // The "" + prefix turns the value into a String, so a null is sent as the text null.
            params.put("goodsNumber", "" + goodsNumber);
            presenter.request(eventTag, this, ApiUrls.getEndpoints().goodsDetailUrl, params);
        }else if (eventTag==223) {

            // Order request: goods_number, the stored user's mobile, name and agent id, fixed
            // pay_type and order_source codes, and the client info header string as remark.
            params.put("goods_number", "" + goodsNumber);
            params.put("user_mobile", "" + UserUtils.getUser(this).getMobile());
            params.put("user_name", "" + UserUtils.getUser(this).getUsername());
            params.put("agent_id", "" + UserUtils.getUser(this).getAgent_id());
            params.put("pay_type", "0");
            params.put("order_source", "3");
            params.put("remark", "" + ClientInfo.create(this).toHeaderString());

            presenter.request(eventTag, this, ApiUrls.getEndpoints().goodsOrderUrl, params);
        }
    }

    @Override
    public void onSuccess(int index, String response) {
        super.onSuccess(index, response);
        dismissLoading();
        // The reply is first read as a ResultBean, and its data string is parsed again below into
        // the type this tag expects.
        ResultBean resultBean = JSON.parseObject(response, ResultBean.class);
        // Only code "1" counts as success. Otherwise the server message is shown, or a generic
        // message when parsing gave null; a failed detail load also shows the error view.
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            ToastUtil.show((resultBean!=null)?resultBean.getMsg():"网络错误，请重试");
            // 显示视图状态不正确
            if (index == 219 && layoutManager != null)
                layoutManager.showError();
        } else {
            if (index==219){
                // Stored in the field so the click handlers and section binds can read it.
                detailBean= JSON.parseObject(resultBean.getData(),GoodsDetailBean.class);
                showDetail(detailBean);
            }else if(index==223){
                // Type is set to 5 before the order is written back to JSON and passed to
                // OrderConfirmActivity under the key orderBean.
                OrderBean orderBean= JSON.parseObject(resultBean.getData(),OrderBean.class);
                orderBean.setType(5);
                Bundle bundle=new Bundle();
                bundle.putString("orderBean",JSON.toJSONString(orderBean));
                openActivityWithBundle(OrderConfirmActivity.class,bundle);
            }

        }
    }

    @Override
    public void onFailure(int index, String response) {
        super.onFailure(index, response);
        // A failed order request only shows a toast, while a failed detail load also switches the
        // list to the network-error view.
        dismissLoading();

        if (index==219){
            ToastUtil.show("网络错误，请重试");
            // 显示视图加载错误
            layoutManager.showNetError();
        }else if(index==223){
            ToastUtil.show("网络错误，请重试");
        }
    }
}
