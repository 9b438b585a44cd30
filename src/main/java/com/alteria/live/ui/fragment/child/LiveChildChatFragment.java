/*
 * Shows a live room's chat list and up to three promotion slots, and passes text the user submits
 * to a listener. The host pushes messages through addMessage, which appends to one list capped at
 * 200 entries, refreshes the adapter and scrolls to the bottom; clearMessages empties that same
 * list. Promotions come either from the course detail set before the view is ready or from later
 * showRecommendGoods calls, which store one bean per slot. onViewClicked then either opens a
 * slot's stored bean through openRecommendGoods or hides that slot.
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

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.base.BaseFragment;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.bean.GoodsRecommendBean;
import com.alteria.live.bean.LiveCourseDetailBean;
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

public class LiveChildChatFragment extends BaseFragment {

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
    @BindView(R.id.rl_ad_goods)
    RelativeLayout mRlAdGoods;
    @BindView(R.id.tv_tag)
    ImageView mTvTag;

    private LiveMsgAdapter adapter;
    /**
     * Mutated in place and never reassigned, so the adapter built in onRootViewReady keeps working
     * on this one list; after each addMessage it holds at most 200 entries.
     */
    private List<LiveMsgBean> messages = new ArrayList<>();

    /**
     * Last bean shown in slots 1, 2 and 3, read when a slot is clicked. Each stays null until a
     * bean with that ad_position arrives, so clicking an empty slot does nothing. A later
     * showRecommendGoods call that lacks the slot hides it but keeps the old bean.
     */
    GoodsRecommendBean adGoodsA;
    GoodsRecommendBean adGoodsB;
    GoodsRecommendBean adGoodsC;

    private LiveCourseDetailBean courseDetail;

    /**
     * Returns this so it can be chained after construction. It must run before onRootViewReady for
     * the course's goods to fill the slots on first display.
     */
    public LiveChildChatFragment setCourseDetail(LiveCourseDetailBean courseDetail) {
        this.courseDetail = courseDetail;
        return this;
    }

    /**
     * Gets text submitted from the input dialog; while it is null, submitted text is dropped.
     */
    private OnMessageSendListener listener;

    public void setListener(OnMessageSendListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void onRootViewReady(View rootView) {
        super.onRootViewReady(rootView);
        // The adapter is built over the same messages list that addMessage and clearMessages
        // change, so notifyDataSetChanged is enough to show their edits.
        adapter = new LiveMsgAdapter(activity, R.layout.item_live_msg_2, messages, true);
        mLvList.setAdapter(adapter);
        if (courseDetail != null && !ListUtil.isEmpty(courseDetail.getLive_goods())){
            Logcat.w("直播间推广商品：" + courseDetail.getLive_goods().size());
            // Round-trips the live goods through fastjson to turn them into GoodsRecommendBean,
            // matching fields by JSON name, because showRecommendGoods takes that type.
            showRecommendGoods(JSON.parseArray(JSON.toJSONString(courseDetail.getLive_goods()), GoodsRecommendBean.class));
        }
    }

    /**
     * Expects a non-null bean with a non-null type. For a "system" message, each chat_say entry is
     * first copied into a new "say" message, so those lines come before the system message itself.
     * For example, a system message with 2 chat_say entries adds 3 items.
     */
    public void addMessage(LiveMsgBean bean) {

        if (bean.getType().equals("system")) {
            if (!ListUtil.isEmpty(bean.getChat_say())){
                for (int i = 0; i < bean.getChat_say().size(); i++) {
                    LiveMsgBean msgBean = new LiveMsgBean();
                    msgBean.setUser_name(bean.getChat_say().get(i).getUsername());
                    msgBean.setContent(bean.getChat_say().get(i).getContent());
                    msgBean.setType("say");
                    messages.add(msgBean);
                }
            }
        }

        messages.add(bean);
        // keep only the latest 200 messages
        if (messages.size() - 200 > 0) {
            while (messages.size() > 200) {
                messages.remove(0);
            }
        }
        // The adapter is null until onRootViewReady and mSvView is null outside binding, so
        // messages added at those times are stored but not drawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (mSvView != null) {
            // new Handler() uses the calling thread's Looper, so this must run on a thread that
            // has one. The posted second scroll runs after the current main-loop message, once the
            // list may have grown from the new rows.
            mSvView.fullScroll(NestedScrollView.FOCUS_DOWN);
            if (mSvView != null) {
                new Handler().post(new Runnable() {
                    public void run() {
                        mSvView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                });
            }
        }

    }

    /**
     * Clears the list in place so the adapter keeps the same object. Before the view exists, the
     * adapter check skips the refresh and only the data is emptied.
     */
    public void clearMessages() {
        if (!ListUtil.isEmpty(messages)) {
            messages.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs bound views and a non-null list. All three slots are hidden first, then each bean
     * shows the slot matching its ad_position. Positions other than 1 to 3 are ignored, and a
     * later bean for the same position replaces an earlier one.
     */
    public void showRecommendGoods(List<GoodsRecommendBean> list) {
        Logcat.w("直播间推广商品：" + list.size());
        mRlAdALayout.setVisibility(View.GONE);
        mRlAdBLayout.setVisibility(View.GONE);
        mRlAdCLayout.setVisibility(View.GONE);
        for (int i = 0; i < list.size(); i++) {
            GoodsRecommendBean bean = list.get(i);
            Logcat.d("直播间推广商品：" + bean.toString());
            if (bean.getAd_position() == 1) {
                mRlAdALayout.setVisibility(View.VISIBLE);
                adGoodsA = bean;

                // Type 2 is the type openRecommendGoods opens as a web URL, so slot 1 shows only
                // the image for it. Every other type gets the goods card with name, price and
                // thumbnail.
                if (bean.getType() == 2) {
                    mRlAdGoods.setVisibility(View.GONE);
                    mRlAdUrl.setVisibility(View.VISIBLE);
                    ImageLoader.of(activity).loadRounded(bean.getImage_url(), mIvAdA, 4);
                } else {
                    mRlAdGoods.setVisibility(View.VISIBLE);
                    mRlAdUrl.setVisibility(View.GONE);

                    mTvGoodsName.setText(bean.getTitle());
                    // Formats the price through the price_unit string resource.
                    mTvGoodsPrice.setText(ColorUtil.getString(R.string.price_unit, bean.getPrice()));
                    ImageLoader.of(activity).loadRounded(bean.getImage_url(), mIvGoodsImg, 4);
                }

            } else if (bean.getAd_position() == 2) {
                adGoodsB = bean;
                // Slots 2 and 3 show only the image, whatever the bean's type.
                ImageLoader.of(activity).loadRounded(bean.getImage_url(), mIvAdB, 4);
                mRlAdBLayout.setVisibility(View.VISIBLE);
            } else if (bean.getAd_position() == 3) {
                adGoodsC = bean;
                ImageLoader.of(activity).loadRounded(bean.getImage_url(), mIvAdC, 4);
                mRlAdCLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_chat;
    }

    /**
     * The three input views each open a new CommentInputDialog, and submitted text goes only to
     * the listener. Nothing is added to the list here, so a sent message appears only when the
     * host calls addMessage. A close icon hides its slot until a later showRecommendGoods call
     * brings a bean for it.
     */
    @OnClick({R.id.et_comment, R.id.rl_input_layout, R.id.tv_send, R.id.iv_ad_a, R.id.iv_ad_a_colse, R.id.rl_ad_a_layout, R.id.iv_ad_b, R.id.iv_ad_b_colse, R.id.rl_ad_b_layout, R.id.iv_ad_c, R.id.iv_ad_c_colse, R.id.rl_ad_c_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_input_layout:
            case R.id.tv_send:
            case R.id.et_comment:
                new CommentInputDialog(activity).setOnSubmitListener(new CommentInputDialog.OnSubmitListener() {
                    @Override
                    public void onSubmit(String text) {
                        if (listener != null) {
                            listener.onMessageSent(text);
                        }
                    }
                }).build().show();
                break;
            case R.id.iv_ad_a:
            case R.id.rl_ad_a_layout:
                if (adGoodsA != null) {
                    openRecommendGoods(adGoodsA);
                }
                break;
            case R.id.iv_ad_a_colse:
                mRlAdALayout.setVisibility(View.GONE);
                break;
            case R.id.iv_ad_b:
            case R.id.rl_ad_b_layout:
                if (adGoodsB != null) {
                    openRecommendGoods(adGoodsB);
                }
                break;
            case R.id.iv_ad_b_colse:
                mRlAdBLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_ad_c:
            case R.id.rl_ad_c_layout:
                if (adGoodsC != null) {
                    openRecommendGoods(adGoodsC);
                }
                break;
            case R.id.iv_ad_c_colse:
                mRlAdCLayout.setVisibility(View.GONE);
                break;
            default:
        }
    }

    /**
     * Maps the bean's type to a screen and the extra keys it reads: 0 series detail, 1 live room,
     * 2 web page with the url, 3 video detail, 4 enroll detail, 6 goods detail. Any other type
     * opens nothing. Types 1 and 3 store the same number under two keys.
     */
    public void openRecommendGoods(GoodsRecommendBean bean) {
        Logcat.w("直播间推广商品：" + bean.toString());
        if (bean != null) {
            Bundle bundle;
            switch (bean.getType()) {
                case 1:
                    bundle = new Bundle();
                    bundle.putString("series_number", bean.getNumber());
                    bundle.putString("live_number", bean.getNumber());
                    openActivityWithBundle(LiveRoomActivity.class, bundle);
                    break;
                case 2:
                    bundle = new Bundle();
                    bundle.putString("url", bean.getUrl());
                    openActivityWithBundle(BaseWebActivity.class, bundle);
                    break;
                case 3:
                    bundle = new Bundle();
                    bundle.putString("series_number", bean.getNumber());
                    bundle.putString("course_number", bean.getNumber());
                    openActivityWithBundle(VideoDetailsActivity.class, bundle);
                    break;
                case 6:
                    bundle = new Bundle();
                    bundle.putString("goodsNumber", bean.getNumber());
                    openActivityWithBundle(GoodsDetailActivity.class, bundle);
                    break;
                case 4:
                    bundle = new Bundle();
                    bundle.putString("key_num", bean.getNumber());
                    openActivityWithBundle(EnrollDetailActivity.class, bundle);
                    break;
                case 0:
                    bundle = new Bundle();
                    bundle.putString("series_number", bean.getNumber());
                    openActivityWithBundle(SeriesCourseDetailsActivity.class, bundle);
                    break;
            }
        }
    }

    /**
     * Implemented by the host to send chat text. It is called once for each dialog submission.
     */
    public interface OnMessageSendListener {
        void onMessageSent(String message);
    }

}
