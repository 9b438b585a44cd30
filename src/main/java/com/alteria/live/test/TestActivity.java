/*
 * Builds a test screen with two parts: a WebView that loads a bundled asset page with a PDF
 * address as its query string, and a vlayout RecyclerView that stacks five sub-adapters. initData
 * first sets up the web view. It then creates the layout manager, view pool and DelegateAdapter,
 * and initAdapters fills the shared adapters list in display order. The comments list is shared by
 * the comment adapter, the bottom-scroll listener and onEvent, which rewrites a comment's count.
 * requestData, onSuccess and onFailure hold a comment query's parameters and the error toasts for
 * its reply.
 */
package com.alteria.live.test;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alteria.common.util.DateFormatterUtil;
import com.alteria.common.util.JsonUtil;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.bean.CommentBean;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.ResultBean;
import com.alteria.live.listener.OnVerticalScrollListener;
import com.alteria.live.ui.adapter.base.BaseDelegateAdapter;
import com.alteria.live.ui.adapter.base.BaseQDelegateAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.util.SpanBuilder;
import com.alteria.live.util.ToastUtil;
import com.alteria.live.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;
import vip.devkit.library.RandomUtils;

public class TestActivity extends BaseActivity {

    /**
     * Takes the five sub-adapters from the adapters list and gives them to mRvList as one adapter.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Comment sub-adapter built over the comments list, so whatever that list holds is what it
     * displays.
     */
    private BaseQDelegateAdapter commentAdapter;
    private boolean hasMore = true;
    /**
     * Id of the last comment in comments, as recorded by the bottom-scroll listener; it stays 0
     * until that listener runs with a non-empty list.
     */
    private int lastCommentId = 0;
    private String videoId = "153";
    /**
     * Comment data shared by commentAdapter, the scroll listener and onEvent. It starts empty, and
     * the scroll listener checks for that before reading the last element.
     */
    private List<CommentBean> comments = new ArrayList<>();

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.web_view)
    WebView mWebView;
    private List<DelegateAdapter.Adapter> adapters;
    private VirtualLayoutManager virtualLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.a_test_rview;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        initWebView();
        adapters = new LinkedList<>();
        virtualLayoutManager = new VirtualLayoutManager(this);
        mRvList.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvList.setRecycledViewPool(viewPool);
        // Raises the recycled-view cap for view types 1 to 5 to 20 each, up from RecyclerView's
        // default of 5. These are the same numbers passed as the last constructor argument to the
        // five sub-adapters.
        viewPool.setMaxRecycledViews(1, 20);
        viewPool.setMaxRecycledViews(2, 20);
        viewPool.setMaxRecycledViews(3, 20);
        viewPool.setMaxRecycledViews(4, 20);
        viewPool.setMaxRecycledViews(5, 20);

        // With true, DelegateAdapter keeps each sub-adapter's own view-type numbers instead of
        // assigning new ones, which lets the per-type pool caps above apply.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        // This must come after delegateAdapter is created, because initAdapters ends with
        // delegateAdapter.notifyDataSetChanged(); calling it earlier would hit a null field.
        initAdapters();
        // The order of this list is the on-screen order: banner, menu, anchor goods, head, then
        // comments.
        delegateAdapter.setAdapters(adapters);
        mRvList.setAdapter(delegateAdapter);
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        // Allows file URLs, and lets pages loaded from file URLs, such as the asset page loaded
        // below, read other file and network URLs.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        settings.setAppCacheEnabled(true);
        // Pinch zoom works through the built-in controls, while setDisplayZoomControls(false)
        // hides the on-screen zoom buttons.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        mWebView.setWebChromeClient(new WebChromeClient() {

        });

        // Each callback below only forwards to super and logs; none of them changes how pages
        // load.
        mWebView.setWebViewClient(new WebViewClient() {
            /**
             * @target SDK 23以上
             * */
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logcat.i("onReceivedError:" + error.getDescription());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logcat.i("onPageFinished:" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logcat.i("onPageStarted:" + url);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Logs under the same "onPageFinished:" prefix as onPageFinished, so an HTTP error
                // shows a status code and reason phrase after the colon instead of a URL.
                Logcat.i("onPageFinished:" + errorResponse.getStatusCode() + "/" + errorResponse.getReasonPhrase());
            }
        });
        // The PDF address goes after '?' so the asset page receives it as its query string;
        // loading starts here, before the list is built.
        mWebView.loadUrl("file:///android_asset/pdf.html?" + "http://test.files.example/pdf/20200304111450_2140.pdf");
    }

    /**
     * Each add method appends to adapters, so reordering these calls reorders the sections on
     * screen.
     */
    private void initAdapters() {

        addBannerAdapter();
        addMenuAdapter();
        addAnchorGoodsAdapter();
        addHeadAdapter();
        addCommentAdapter();
        delegateAdapter.notifyDataSetChanged();
    }

    private void addAnchorGoodsAdapter() {

        // The item count comes from one call to RandomUtils.getRandom(1, 3) when the adapter is
        // built, so the number of goods rows stays fixed for this activity instance.
        BaseDelegateAdapter arrayHorScroll = new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.item_anchor_goods, RandomUtils.getRandom(1, 3), 4) {
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                super.bindItem(holder, position);
            }
        };
        arrayHorScroll.notifyDataSetChanged();
        adapters.add(arrayHorScroll);
    }

    /**
     * @Description 顶部信息
     */
    private void addHeadAdapter() {
        StickyLayoutHelper mHeadLayoutHelper = new StickyLayoutHelper();
        // Sticks to the start edge once it scrolls there, held at an offset of 300 from that edge,
        // while the comment rows after it keep scrolling.
        mHeadLayoutHelper.setStickyStart(true);
        mHeadLayoutHelper.setOffset(300);
        // A single item that uses the same item_home_head layout as the banner.
        BaseDelegateAdapter simpleAdapter = new BaseDelegateAdapter(this, mHeadLayoutHelper, R.layout.item_home_head, 1, 3) {
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                super.bindItem(holder, position);
            }
        };
        simpleAdapter.notifyDataSetChanged();
        adapters.add(simpleAdapter);

    }

    private void addBannerAdapter() {

        // Despite its name, this is a plain LinearLayoutHelper, so the banner scrolls away with
        // the list instead of sticking.
        LinearLayoutHelper mStickyLayoutHelper = new LinearLayoutHelper();
        BaseDelegateAdapter mBannerAdapter = new BaseDelegateAdapter(this, mStickyLayoutHelper, R.layout.item_home_head, 1, 1) {
            @Override
            public void bindItem(BaseViewHolder holder, int position) {
                super.bindItem(holder, position);
            }
        };
        mBannerAdapter.notifyDataSetChanged();
        adapters.add(mBannerAdapter);
    }

    /**
     * menu
     */
    private void addMenuAdapter() {
        // A StickyLayoutHelper left at its defaults, unlike the head adapter's helper, which sets
        // start-sticking and an offset.
        StickyLayoutHelper singleLayoutHelper = new StickyLayoutHelper();
        BaseDelegateAdapter arrayHorScroll = new BaseDelegateAdapter(this, singleLayoutHelper, R.layout.item_home_menu, 1, 2) {

            @Override
            protected void convert(BaseViewHolder holder, Object item, int position) {
                super.convert(holder, item, position);
            }
        };
        arrayHorScroll.notifyDataSetChanged();
        adapters.add(arrayHorScroll);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills mRvList and mWebView from the activity's views; both stay null
        // until it returns.
        ButterKnife.bind(this);
    }

    private void addCommentAdapter() {
        // Binds one item_comment row per CommentBean in comments; the last argument, 5, matches
        // the pool's cap for type 5.
        commentAdapter = new BaseQDelegateAdapter<CommentBean>(this, new LinearLayoutHelper(), R.layout.item_comment, comments, 5) {
            @Override
            protected void convert(BaseViewHolder helper, CommentBean item) {
                // Starts as an empty span, so a comment with no parent comments shows empty reply
                // text.
                SpannableStringBuilder reply = SpanBuilder.with(context, "").build();

                if (!ListUtil.isEmpty(item.getParentCommentList())) {
                    // Shows at most two parent comments. With parents A, B and C, the text is "A:"
                    // plus A's content, a blank line, then "B:" plus B's content, and C is
                    // dropped. Names use text_color_3 and contents use text_color_6, all at size
                    // 16.
                    if (item.getParentCommentList().size() >= 2) {
                        reply = SpanBuilder.with(context, "")
                                .append(item.getParentCommentList().get(0).getUser_name() + ":").setTextSize(16.0F)
                                .setForegroundColor(ColorUtil.getColor(R.color.text_color_3))
                                .append(item.getParentCommentList().get(0).getContent()).setTextSize(16.0F)
                                .setForegroundColor(ColorUtil.getColor(R.color.text_color_6))
                                .append("\n\n")
                                .append(item.getParentCommentList().get(1).getUser_name() + ":").setTextSize(16.0F)
                                .setForegroundColor(ColorUtil.getColor(R.color.text_color_3))
                                .append(item.getParentCommentList().get(1).getContent()).setTextSize(16.0F)
                                .setForegroundColor(ColorUtil.getColor(R.color.text_color_6)).build();
                    } else {
                        // Exactly one parent comment: only its name and content, with no trailing
                        // blank line.
                        reply = SpanBuilder.with(context, "")
                                .append(item.getParentCommentList().get(0).getUser_name() + ":").setTextSize(16.0F)
                                .setForegroundColor(ColorUtil.getColor(R.color.text_color_3))
                                .append(item.getParentCommentList().get(0).getContent()).setTextSize(16.0F)
                                .setForegroundColor(ColorUtil.getColor(R.color.text_color_6)).build();
                    }
                }

                // create_time goes through Long.valueOf and is formatted as yyyy/MM/dd HH:mm. The
                // counts are shown with the labels 评论 (comments) and 点赞 (likes).
                helper.setText(R.id.tv_comment_name, item.getUser_name())
                        .setText(R.id.tv_comment_time, DateFormatterUtil.getDateByFormat(Long.valueOf(item.getCreate_time()), "yyyy/MM/dd HH:mm"))
                        .setText(R.id.tv_comment_content, item.getContent())
                        .setText(R.id.tv_comment_count, "评论 " + item.getComment_num())
                        .setText(R.id.tv_like_count, "点赞 " + item.getLike_number())
                        .setText(R.id.tv_reply, reply);

                // Loads the avatar with rounded corners, using icon_default_user as the
                // placeholder.
                ImageLoader.of(context).loadRounded(item.getHead_pic(), (ImageView) helper.getView(R.id.iv_user_img), R.drawable.icon_default_user);

                // The reply block is visible only when comment_num is positive; otherwise it is
                // GONE and takes no space. The reply text is filled in either way.
                if (item.getComment_num() > 0) {
                    helper.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_reply).setVisibility(View.GONE);
                }
            }
        };
        adapters.add(commentAdapter);

    }

    @Override
    protected void initListeners() {
        mRvList.addOnScrollListener(new OnVerticalScrollListener() {
            @Override
            public void onScrolledToBottom() {
                super.onScrolledToBottom();
                // Checking isEmpty first stops get(size - 1) from reading index -1. With comments
                // whose ids are 7, 9 and 12, the recorded lastCommentId is 12.
                if (hasMore && !comments.isEmpty()) {
                    lastCommentId = comments.get(comments.size() - 1).getId();
                    Logcat.i("加载更多：" + lastCommentId);
                }
            }
        });
    }

    @Override
    public void requestData(int eventTag) {
        super.requestData(eventTag);

        // Query for comments: type 0, this activity's videoId, page size 15 and the current user's
        // id. last_id is the literal 0, so it stays 0 whatever the scroll listener recorded.
        Map<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("video_id", "" + videoId);
        params.put("last_id", "" + 0);
        params.put("user_id", UserUtils.getUserId(this));
        params.put("size", "15");
    }

    @Override
    public void onSuccess(int eventTag, String result) {
        super.onSuccess(eventTag, result);

        Logcat.i("eventTag:" + eventTag + "/" + result);
        ResultBean resultBean = JSON.parseObject(result, ResultBean.class);

        // A reply counts as failed when parsing gives null or its code is anything other than "1".
        // The toast then shows the server's msg, or 网络错误，请重试 (network error, please retry) when
        // there is none.
        if (resultBean == null || !resultBean.getCode().equals("1")) {
            ToastUtil.show(resultBean == null || resultBean.getMsg() == null ? "网络错误，请重试" : resultBean.getMsg());
        }
    }

    @Override
    public void onFailure(int eventTag, String msg) {
        super.onFailure(eventTag, msg);
        // Every transport failure shows the same fallback text as a failed reply, whatever msg
        // holds.
        ToastUtil.show("网络错误，请重试");
    }

    @Override
    public void onEvent(PostResult message) {
        super.onEvent(message);
        String tag = message.getTag();
        // A null tag returns here because a switch on a null String throws NullPointerException;
        // tags other than "comment" fall through and do nothing.
        if (tag == null) {
            return;
        }
        switch (tag) {
            case "comment":  //刷新评论
                ToastUtil.show("刷新评论");
                // Both values are read as JSON from the result's toString; Integer.parseInt throws
                // NumberFormatException if either is missing or not an integer string.
                int position = Integer.parseInt(JsonUtil.getJsonString(message.getResult().toString(), "position"));
                int count = Integer.parseInt(JsonUtil.getJsonString(message.getResult().toString(), "comment_num"));

                // position indexes comments directly. Only the bean changes, and the row shows the
                // new count the next time the comment adapter binds it.
                comments.get(position).setComment_num(count);
                break;
        }

    }
}
