/*
 * Exercises the web bridge and the connectivity listener. A BaseWebActivity is built for a page on
 * the fake server with a saved login, and its BridgeWebView must have sent the user's token in a
 * "user-token" header. call then feeds getOS bridge calls to the WebView client and reads which
 * activity each JSON type starts, including the login-dependent type "8" and the share dialog for
 * "102". Two further tests send a comment-refresh event to a test list and broadcast a
 * connectivity change with no active network.
 */
package com.alteria.live.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.alteria.live.BackendTestCase;
import com.alteria.live.MainActivity;
import com.alteria.live.R;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.interact.InteractCourseChildDetailActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.order.OrderListActivity;
import com.alteria.live.ui.activity.vip.OpenVipActivity;
import com.alteria.live.util.UserUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import vip.devkit.library.SharedPreferencesUtils;

/** Handlers: a web page loaded with the user's token and its getOS call routed by UrlRouter, and the network-change event. */
public class HandlersTest extends BackendTestCase {

    /**
     * Built by the first test and read by call for its web view and started activities, so call
     * only works once the page exists.
     */
    private BaseWebActivity page;

    @Test
    public void aPageLoadsWithTheTokenAndItsGetOsCallOpensTheScreenOfItsTypeOrTheShareSheet() {
        // The saved login JSON supplies the token, "tok-2", that the page's load must carry as a
        // header.
        SharedPreferencesUtils.setSP(app, "loginUser", "{\"user_token\":\"tok-2\",\"user_id\":\"7\"}");
        Intent intent = new Intent(app, BaseWebActivity.class).putExtra("url", server.url("/web/news.html"));
        page = Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();
        BridgeWebView web = findIn(page.getWindow().getDecorView(), BridgeWebView.class);
        // Robolectric's WebView shadow records the extra headers passed with the last loadUrl.
        assertEquals("tok-2", shadowOf(web).getLastAdditionalHttpHeaders().get("user-token"));

        Intent video = call("{\"type\":\"2\",\"videoId\":\"V101\"}");
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("V101", video.getStringExtra("course_number"));
        // Type "13" opens the child lesson detail and hands seriesChildClassId through as an
        // extra; the number field is not checked here.
        Intent lesson = call("{\"type\":\"13\",\"number\":\"9\",\"seriesChildClassId\":\"1\"}");
        assertEquals(InteractCourseChildDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("1", lesson.getStringExtra("seriesChildClassId"));
        assertEquals(OpenVipActivity.class.getName(), call("{\"type\":\"6\"}").getComponent().getClassName());
        assertNull(call("{\"type\":\"8\"}")); // logged in: nothing to open
        // Once the saved user is cleared, the same type "8" opens the login screen instead of
        // nothing.
        UserUtils.clearUser(app);
        assertEquals(LoginActivity.class.getName(), call("{\"type\":\"8\"}").getComponent().getClassName());
        // A type with no route of its own, "55", opens the main screen.
        assertEquals(MainActivity.class.getName(), call("{\"type\":\"55\"}").getComponent().getClassName());

        // The share call is made only after a package of this name, with a signature, is in the
        // shadow package manager; type "102" must then leave a dialog showing rather than start a
        // screen.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        shadowOf(app.getPackageManager()).installPackage(wechat);
        call("{\"type\":\"102\",\"shareTitle\":\"资讯\",\"shareUrl\":\"" + server.url("/web/news.html") + "\"}");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCommentRefreshForARowTheTestListLacksChangesNothing() {
        com.alteria.live.test.TestRvActivity list = Robolectric.buildActivity(com.alteria.live.test.TestRvActivity.class).setup().get();
        // There is no assertion: the test passes as long as onEvent handles a "comment" result for
        // position 0 without throwing.
        list.onEvent(new com.alteria.live.bean.PostResult("comment", com.alibaba.fastjson.JSON.parseObject("{\"position\":\"0\",\"comment_num\":\"3\"}")));
    }

    @Test
    public void aLostNetworkShowsTheNetErrorOfTheScreensThatListen() {
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow ConnectivityManager reports that no connection
        // is up.
        shadowOf(network).setActiveNetworkInfo(null);
        // The broadcast reaches receivers the built screen registered; idling the looper delivers
        // it before the check.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Finding a view with the net-error text proves the order list listened for the change and
        // showed its error state.
        assertNotNull(withText(orders.getWindow().getDecorView(), "网络不可用"));
    }

    private Intent call(String json) {
        BridgeWebView web = findIn(page.getWindow().getDecorView(), BridgeWebView.class);
        // The bridge call goes in as the URL the WebView client intercepts, naming the getOS
        // handler with URI-encoded JSON, so {"type":"6"} travels as %7B%22type%22%3A%226%22%7D.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://call?handlerName=getOS&data=" + Uri.encode(json));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Null when the call started nothing, which is what the logged-in type "8" expects.
        return shadowOf(page).getNextStartedActivity();
    }
}
