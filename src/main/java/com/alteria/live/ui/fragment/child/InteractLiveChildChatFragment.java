/*
 * Shows an interactive live room's chat as a list inside a scroll view, with three promotion slots
 * and an input bar. The host pushes chat in through addMessage, which flattens system messages,
 * trims history to 200 entries and scrolls to the bottom; clearMessages empties it. showAdGoods
 * fills the slots from a list, and a tap on a slot goes through onViewClicked to jumpToAdTarget,
 * which opens a screen picked by the promotion's type. Text from the input dialog leaves through
 * the listener given to setChatListener. The bound view fields are null before binding and after
 * unbind, which is why addMessage checks mSvView before and inside its posted scroll.
 */
package com.alteria.live.ui.fragment.child;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.bean.GoodsRecommendBean;
import com.alteria.live.bean.InteractLiveCourseDetailBean;
import com.alteria.live.bean.LiveMsgBean;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.goods.GoodsDetailActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.activity.training.EnrollDetailActivity;
import com.alteria.live.ui.adapter.LiveMsgAdapter;
import com.alteria.live.util.ColorUtil;
import com.alteria.live.util.ImageLoader;
import com.alteria.live.view.ListViewForScrollView;
import com.alteria.live.view.CommentInputDialog;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.library.ListUtil;
import vip.devkit.library.Logcat;

/**
 * 互动直播间聊天消息
 */
public class InteractLiveChildChatFragment extends BaseFragment {


    @BindView(R.id.iv_ad_a)
    ImageView mIvAdA;
    @BindView(R.id.iv_ad_a_colse)
    ImageView mIvAdAColse;
    @BindView(R.id.rl_ad_a_layout)
    RelativeLayout mRlAdALayout;
    @BindView(R.id.lv_list)
    ListViewForScrollView mLvList;
    @BindView(R.id.sv_view)
    NestedScrollView mSvView;
    @BindView(R.id.iv_ad_b)
    ImageView mIvAdB;
    @BindView(R.id.iv_ad_b_colse)
    ImageView mIvAdBColse;
    @BindView(R.id.rl_ad_b_layout)
    RelativeLayout mRlAdBLayout;
    @BindView(R.id.iv_ad_c)
    ImageView mIvAdC;
    @BindView(R.id.iv_ad_c_colse)
    ImageView mIvAdCColse;
    @BindView(R.id.rl_ad_c_layout)
    RelativeLayout mRlAdCLayout;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_send)
    ImageView mTvSend;
    @BindView(R.id.rl_input_layout)
    RelativeLayout mRlInputLayout;
    @BindView(R.id.rl_ad_url)
    RelativeLayout mRlAdUrl;
    @BindView(R.id.iv_goods_img)
    ImageView mIvGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_goods_buy)
    TextView mTvGoodsBuy;
    @BindView(R.id.tv_tag)
    ImageView mTvTag;
    @BindView(R.id.rl_ad_goods)
    RelativeLayout mRlAdGoods;

    /**
     * Created in onRootViewReady, so it is null until the root view exists; addMessage and
     * clearMessages still change messages while it is null and only skip the notify.
     */
    private LiveMsgAdapter adapter;
    private InteractLiveCourseDetailBean courseDetail;
    /**
     * Receives the text submitted from the input dialog; while it is null, submitted text is
     * dropped.
     */
    private LiveChildChatFragment.OnMessageSendListener chatListener;

    /**
     * Promotion last stored for each slot by showAdGoods and read by the click handler; a slot
     * missing from a later list keeps its old bean, but its layout is hidden.
     */
    GoodsRecommendBean adBeanA;
    GoodsRecommendBean adBeanB;
    GoodsRecommendBean adBeanC;

    /**
     * The same instance is handed to the adapter, and it is only changed in place (add, remove,
     * clear). It holds at most 200 entries when addMessage returns.
     */
    private List<LiveMsgBean> messages = new ArrayList<>();

    /**
     * Returns this so the call can be chained after construction.
     */
    public InteractLiveChildChatFragment setCourseDetail(InteractLiveCourseDetailBean courseDetail) {
        this.courseDetail = courseDetail;
        return this;
    }

    public void setChatListener(LiveChildChatFragment.OnMessageSendListener chatListener) {
        this.chatListener = chatListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_chat;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    /**
     * Builds the adapter over the shared messages list once the layout is inflated; the last
     * constructor argument is passed as it stands.
     */
    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        adapter = new LiveMsgAdapter(activity, R.layout.item_live_msg_2, messages, true);
        mLvList.setAdapter(adapter);
    }

    /**
     * Appends one incoming message and keeps the view at the newest line. It must run on a thread
     * with a Looper, normally the main thread, because it creates a Handler. getType() must not
     * return null, since equals is called on it.
     */
    public void addMessage(LiveMsgBean bean) {

        //系统消息特殊处理
        if (bean.getType().equals("system")) {
            // A system message carries embedded chat lines. Each is copied into a new say-type
            // message and added in the given order, ahead of the system message itself.
            if (!ListUtil.isEmpty(bean.getChat_say())) {
                for (int i = 0; i < bean.getChat_say().size(); i++) {
                    LiveMsgBean bean1 = new LiveMsgBean();

                    bean1.setUser_name(bean.getChat_say().get(i).getUsername());
                    bean1.setContent(bean.getChat_say().get(i).getContent());
                    bean1.setType("say");
                    messages.add(bean1);
                }
            }
        }
        messages.add(bean);

        //最多保留200条缓存
        if (messages.size() - 200 > 0) {
            // Removes the oldest entries from the front. Example: 198 messages plus a system
            // message with 5 chat lines gives 204, so excess is 4 and the first 4 are removed,
            // leaving 200.
            int excess = messages.size() - 200;
            for (int i = 0; i < excess; i++) {
                messages.remove(0);
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Scrolls once now and again from a posted task, so the second scroll runs after the
        // queued layout work and reaches the list's new bottom.
        if (mSvView != null) {
            mSvView.fullScroll(View.FOCUS_DOWN);
            if (mSvView != null) {
                new Handler().post(new Runnable() {
                    public void run() {
                        // The view may be gone by then: a reload removes this fragment.
                        if (mSvView != null) {
                            mSvView.fullScroll(View.FOCUS_DOWN);
                        }
                    }
                });
            }
        }
    }

    /**
     * 清理所有消息
     */
    public void clearMessages() {
        // Clears in place, so the instance given to the adapter stays the one it reads; the empty
        // check only skips a call that would change nothing.
        if (!ListUtil.isEmpty(messages)) {
            messages.clear();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示互动直播间广告类型商品
     */
    public void showAdGoods(List<GoodsRecommendBean> list) {
        // list must not be null, since its size is read first.
        Logcat.w("直播间推广商品：" + list.size());

        // All three slots are hidden first, so only positions present in this list end up visible.
        mRlAdALayout.setVisibility(View.GONE);
        mRlAdBLayout.setVisibility(View.GONE);
        mRlAdCLayout.setVisibility(View.GONE);

        for (int i = 0; i < list.size(); i++) {
            GoodsRecommendBean bean = list.get(i);
            Logcat.d("直播间推广商品：" + bean.toString());

            // Only slot 1 switches between a link banner and a goods card: type 2 shows the banner
            // image, and any other type shows title, price and image. Slots 2 and 3 show just an
            // image. When the list has two entries for one position, the later one wins.
            if (bean.getAd_position() == 1) {
                mRlAdALayout.setVisibility(View.VISIBLE);
                adBeanA = bean;
                if (bean.getType() == 2) {
                    //跳转链接类型
                    mRlAdGoods.setVisibility(View.GONE);
                    mRlAdUrl.setVisibility(View.VISIBLE);

                    ImageLoader.of(activity).loadRounded(bean.getImage_url(), mIvAdA, 4);
                } else {
                    //商品类型
                    mRlAdGoods.setVisibility(View.VISIBLE);
                    mRlAdUrl.setVisibility(View.GONE);
                    mTvGoodsName.setText(bean.getTitle());
                    // The price is formatted through the price_unit string resource.
                    mTvGoodsPrice.setText(ColorUtil.getString(R.string.price_unit, bean.getPrice()));
                    ImageLoader.of(activity).loadRounded(bean.getImage_url(), mIvGoodsImg, 4);
                }
            } else if (bean.getAd_position() == 2) {
                adBeanB = bean;
                ImageLoader.of(activity).loadRounded(bean.getImage_url(), mIvAdB, 4);
                mRlAdBLayout.setVisibility(View.VISIBLE);
            } else if (bean.getAd_position() == 3) {
                adBeanC = bean;
                ImageLoader.of(activity).loadRounded(bean.getImage_url(), mIvAdC, 4);
                mRlAdCLayout.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * The comment field, the input bar and the send button fall through to one case that opens the
     * input dialog. Each slot's image and its layout both open that slot's promotion, and each
     * close icon only hides its slot's layout.
     */
    @OnClick({R.id.iv_ad_a, R.id.iv_ad_a_colse,
            R.id.iv_ad_b,
            R.id.iv_ad_b_colse,
            R.id.iv_ad_c, R.id.rl_ad_a_layout, R.id.rl_ad_b_layout, R.id.rl_ad_c_layout,
            R.id.iv_ad_c_colse, R.id.et_comment, R.id.rl_input_layout, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_comment:

            case R.id.rl_input_layout:

            case R.id.tv_send:
                //展示输入弹窗
                CommentInputDialog inputDialog = new CommentInputDialog(activity);
                // Submitted text goes only to chatListener; this fragment does not add it to
                // messages itself.
                inputDialog.setOnSubmitListener(new CommentInputDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String content) {
                        if (chatListener != null) {
                            chatListener.onMessageSent(content);
                        }
                    }
                }).build().show();

                break;
            case R.id.iv_ad_a:

            case R.id.rl_ad_a_layout:

                //推广1跳转
                if (adBeanA != null) {
                    jumpToAdTarget(adBeanA);
                }
                break;
            case R.id.iv_ad_a_colse:
                mRlAdALayout.setVisibility(View.GONE);
                break;
            case R.id.iv_ad_b:

            case R.id.rl_ad_b_layout:

                //推广2跳转
                if (adBeanB != null) {
                    jumpToAdTarget(adBeanB);
                }
                break;
            case R.id.iv_ad_b_colse:
                mRlAdBLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_ad_c:

            case R.id.rl_ad_c_layout:


                //推广3跳转
                if (adBeanC != null) {
                    jumpToAdTarget(adBeanC);
                }

                break;
            case R.id.iv_ad_c_colse:
                mRlAdCLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 跳转点击营销
     */
    public void jumpToAdTarget(GoodsRecommendBean bean) {

        Logcat.w("直播间推广商品：" + bean.toString());
        if (bean != null) {
            // Maps the type to a screen: 0 series details, 1 live room, 2 web page with the url, 3
            // video details, 4 enroll details, 6 goods details. Any other type opens nothing. The
            // live and video targets put the same number under both the series key and their own
            // key.
            switch (bean.getType()) {
                case 0:
                    //专题
                    Bundle bundle = new Bundle();
                    bundle.putString("series_number", bean.getNumber());
                    openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                    break;
                case 1:
                    //直播课
                    bundle = new Bundle();
                    bundle.putString("series_number", bean.getNumber());
                    bundle.putString("live_number", bean.getNumber());
                    openActivityWithBundle(LiveRoomActivity.class, bundle);
                    break;
                case 2:
                    //外链url
                    bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    openActivityWithBundle(BaseWebActivity.class, bundle);
                    break;
                case 3:
                    //点播课
                    bundle = new Bundle();
                    bundle.putString("series_number", bean.getNumber());
                    bundle.putString("course_number", bean.getNumber());
                    openActivityWithBundle(VideoDetailsActivity.class, bundle);
                    break;
                case 4:
                    //集训营
                    bundle = new Bundle();
                    bundle.putString("key_num", bean.getNumber());
                    openActivityWithBundle(EnrollDetailActivity.class, bundle);
                    break;
                case 6:
                    //商品
                    bundle = new Bundle();
                    bundle.putString("goodsNumber", bean.getNumber());
                    openActivityWithBundle(GoodsDetailActivity.class, bundle);
                    break;
            }
        }
    }
}
