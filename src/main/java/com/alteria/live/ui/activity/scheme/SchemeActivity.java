/*
 * Routes an incoming deep link to one screen of the app. initData reads the JSON string in the
 * Uri's "data" query parameter and checks its "type" field; routeTo then maps that type to a
 * target activity and passes the "number" or "url" field as an extra. For types 6, 7 and 12
 * through 16, a logged-out user first gets a login dialog. Routing resumes in onActivityResult
 * only when the login screen, started with request code 0, returns result code 1001. The Uri is
 * held in a field so that this later call can replay the same link. After a launch, or after the
 * type 8 event is posted, this activity finishes itself.
 */
package com.alteria.live.ui.activity.scheme;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alteria.common.util.JsonUtil;
import com.alteria.live.MainActivity;
import com.alteria.live.R;
import com.alteria.live.base.BaseActivity;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.bean.PostResult;
import com.alteria.live.ui.activity.anchor.TutorApplyActivity;
import com.alteria.live.ui.activity.anchor.TutorCenterActivity;
import com.alteria.live.ui.activity.course.AllCourseListActivity;
import com.alteria.live.ui.activity.course.LiveCourseListActivity;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.goods.GoodsDetailActivity;
import com.alteria.live.ui.activity.interact.InteractCourseChildDetailActivity;
import com.alteria.live.ui.activity.interact.InteractCourseDetailActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.activity.mine.CollectActivity;
import com.alteria.live.ui.activity.mine.FollowTutorListActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.mine.WatchRecordActivity;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;
import com.alteria.live.ui.activity.order.OrderListActivity;
import com.alteria.live.ui.activity.training.EnrollActivity;
import com.alteria.live.ui.activity.training.EnrollDetailActivity;
import com.alteria.live.ui.activity.vip.OpenVipActivity;
import com.alteria.live.util.UserUtils;
import com.alteria.live.view.CommonDialog;

import de.greenrobot.event.EventBus;

import vip.devkit.library.Logcat;

public class SchemeActivity extends BaseActivity {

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

    /**
     * Kept so onActivityResult can route the same link after login; it stays null when the Intent
     * carries no data, and then nothing is routed.
     */
    private Uri uri;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scheme;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        // With no data Uri the activity only shows its layout and waits for the back button.
        uri = getIntent().getData();
        if (null != uri) {
            Logcat.i("完整url: " + uri.toString());
            Logcat.i("scheme: " + uri.getScheme());
            Logcat.i("host: " + uri.getHost());
            Logcat.i("port: " + uri.getPort());
            Logcat.i("path: " + uri.getPath());
            Logcat.i("query: " + uri.getQuery());

            // getQueryParameter returns the decoded value, so the JSON may arrive percent-encoded
            // in the link, e.g. data={"type":"2","number":"abc"}.
            String json = uri.getQueryParameter("data");
            String type = JsonUtil.getJsonString(json, "type");
            Logcat.i("type: " + type);
            Logcat.i("json: " + json);
            // These seven types need a session; for a logged-out user the route is deferred until
            // login succeeds, while every other type routes at once whatever the login state.
            if (!UserUtils.isLoggedIn(mContext) && (type.equals("6") || type.equals("7") || type.equals("12") || type.equals("13")
                    || type.equals("14") || type.equals("15") || type.equals("16"))) {
                new CommonDialog(this).setContent("登录提示", "现在去登录？", false)
                        .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClick(int bnt, Dialog dialog, View view) {
                                // Button 1 drops the link and closes this activity; button 0 opens
                                // LoginActivity with request code 0, which onActivityResult
                                // matches on return.
                                if (bnt == 1) {
                                    finish();
                                    dialog.dismiss();
                                } else if (bnt == 0) {
                                    openActivityForResult(LoginActivity.class, 0);
                                    dialog.dismiss();
                                }
                            }
                        }).build().show();
            } else {
                routeTo(this, uri);
            }
        }
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Re-reads every field from the Uri instead of taking initData's values, because
     * onActivityResult also calls this method. The switch sets exactly one target class and at
     * most one string extra, under a key specific to that screen. Any type not listed opens
     * MainActivity.
     */
    private void routeTo(Context context, Uri uri) {
        String json = uri.getQueryParameter("data");
        String type = JsonUtil.getJsonString(json, "type");
        // Both fields are read for every type; "number" is passed under keys that differ per case,
        // and "url" is used only by type 0.
        String number = JsonUtil.getJsonString(json, "number");
        String url = JsonUtil.getJsonString(json, "url");

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // For example, type "2" with number "abc" starts VideoDetailsActivity with
        // course_number="abc", and type "99" falls to default and opens MainActivity.
        switch (type) {
            case "0":
                bundle.putString("url", url);
                intent.setClass(context, BaseWebActivity.class);
                break;
            case "1":
                bundle.putString("series_number", number);
                intent.setClass(context, SeriesCourseDetailsActivity.class);
                break;
            case "2":
                bundle.putString("course_number", number);
                intent.setClass(context, VideoDetailsActivity.class);
                break;
            case "3":
                bundle.putString("live_number", number);
                intent.setClass(context, LiveRoomActivity.class);
                break;
            case "4":
                bundle.putString("key_num", number);
                intent.setClass(context, EnrollDetailActivity.class);
                break;
            case "5":
                bundle.putString("goodsNumber", number);
                intent.setClass(context, GoodsDetailActivity.class);
                break;
            case "6":
                intent.setClass(context, OpenVipActivity.class);
                break;
            case "7":
                Logcat.e("-----" + number);
                bundle.putString("orderNo", number);
                intent.setClass(context, OrderConfirmActivity.class);
                break;
            case "8":
                //已登录时只发送登录成功事件，不再跳转
                if (UserUtils.isLoggedIn(mContext)) {
                    // Returns before the startActivity at the end, so no screen is launched here;
                    // only the event reaches EventBus subscribers, and this activity closes.
                    EventBus.getDefault().post(new PostResult("loginIn", "Success"));
                    intent.setClass(context, MainActivity.class);
                    finish();
                    return;
                } else {
                    intent.setClass(context, LoginActivity.class);
                }
                break;
            case "9":
                //全部课程列表
                intent.setClass(context, AllCourseListActivity.class);
                break;
            case "10":
                intent.setClass(context, LiveCourseListActivity.class);
                break;
            case "11":
                intent.setClass(context, EnrollActivity.class);
                break;
            case "12":
                //我的-关注-我关注的导师
                intent.setClass(context, FollowTutorListActivity.class);
                break;
            case "13":
                //我的-收藏
                intent.setClass(context, CollectActivity.class);
                break;
            case "14":
                intent.setClass(context, WatchRecordActivity.class);
                break;
            case "15":
                intent.setClass(context, OrderListActivity.class);
                break;
            case "16":
                //已登录的导师跳首页，否则跳导师中心
                if (UserUtils.isLoggedIn(mContext) && UserUtils.getUser(mContext).getIs_live_user() == 1) {
                    intent.setClass(context, MainActivity.class);
                } else {
                    intent.setClass(context, TutorCenterActivity.class);
                }
                break;
            case "17":
                //已登录的非导师跳导师申请页，否则跳首页
                if (UserUtils.isLoggedIn(mContext) && UserUtils.getUser(mContext).getIs_live_user() != 1) {
                    intent.setClass(context, TutorApplyActivity.class);
                } else {
                    intent.setClass(context, MainActivity.class);
                }
                break;
            case "18":
                intent.setClass(context, MainActivity.class);
                break;
            case "19":
                //系列班课程详情
                bundle.putString("seriesClassId", number);
                intent.setClass(context, InteractCourseDetailActivity.class);
                break;
            case "20":
                //系列班子课程详情
                bundle.putString("seriesChildClassId", number);
                intent.setClass(context, InteractCourseChildDetailActivity.class);
                break;
            default:
                intent.setClass(context, MainActivity.class);
                break;
        }
        // Cases that put nothing leave the bundle empty, so the target simply receives no extras.
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing right after the launch takes this routing screen off the back stack, so
        // pressing back in the target does not return here.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result 1001 replays the stored link. Any other outcome, such as the
        // user backing out of login, leaves this activity open.
        if (requestCode == 0 && resultCode == 1001) {
            routeTo(this, uri);
        }
    }

    @OnClick({R.id.ll_title_back, R.id.tv_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
        }
    }
}
