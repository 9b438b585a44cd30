package com.alteria.live.ui.activity.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alteria.live.BackendTestCase;
import com.alteria.live.bean.UserBean;
import com.alteria.live.util.UserUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** Orders and payment: a user logged in the way the app saves one, orders made on the server. */
public abstract class PayTestCase extends BackendTestCase {

    /**
     * ButterKnife's click listeners ignore clicks until a posted task re-enables them; a test that
     * ends before the main looper runs it would leave clicks off for the next test.
     */
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** A tap, then the main looper runs what it posted. */
    protected static void tap(android.view.View view) {
        view.performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Saves the server's user as the login screen does (UserUtils.saveUser with its token). */
    protected UserBean login(String userId) {
        for (Object row : server.store.table("users")) {
            if (userId.equals(((JSONObject) row).getString("user_id"))) {
                UserBean user = JSON.parseObject(((JSONObject) row).toJSONString(), UserBean.class);
                UserUtils.saveUser(app, user);
                return user;
            }
        }
        throw new AssertionError("no user " + userId);
    }

    /** What a buy button sends: the order made for an item, as the server answers it (OrderBean). */
    protected JSONObject buy(String path, String goodsNumber) throws Exception {
        FormBody form = new FormBody.Builder().add("goods_number", goodsNumber).add("pay_type", "0")
                .add("user_token", UserUtils.getUserToken(app)).add("user_id", UserUtils.getUserId(app)).build();
        try (okhttp3.Response reply = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).post(form).build()).execute()) {
            JSONObject body = JSON.parseObject(reply.body().string());
            assertEquals("1", body.getString("code"));
            return body.getJSONObject("data");
        }
    }

    protected JSONObject order(String orderNo) {
        for (Object row : server.store.table("orders")) {
            if (orderNo.equals(((JSONObject) row).getString("order_no"))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    protected static <T extends Activity> T open(Class<T> type, Bundle extras) {
        return Robolectric.buildActivity(type, new Intent().putExtras(extras)).setup().get();
    }

    protected static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
