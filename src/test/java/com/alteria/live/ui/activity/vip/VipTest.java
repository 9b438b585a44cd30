/*
 * Checks the VIP purchase screen for a logged-out user, a non-member and a member. It also checks
 * how the app reacts to a failed WeChat pay reply. openVip waits for three plans and lays out the
 * window so the grid's views exist. Tapping submit makes an unpaid order on the server, and the
 * pay reply is then fed straight into WXPayEntryActivity.onResp.
 */
package com.alteria.live.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alteria.live.R;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.order.PayTestCase;
import com.alteria.live.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** VIP plans, their order and pay attempt, and WeChat's pay result. */
public class VipTest extends PayTestCase {

    private OpenVipActivity openVip() throws Exception {
        OpenVipActivity screen = open(OpenVipActivity.class, new Bundle());
        GridView plans = screen.findViewById(R.id.gv_list);
        waitUntil(() -> plans.getAdapter().getCount() == 3);
        View root = screen.getWindow().getDecorView();
        // Measures and lays out the decor view at 320 by 900, so the grid and text views are
        // placed as on a screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 900);
        return screen;
    }

    @Test
    public void aPlanIsOrderedUnpaidAndAFailedPayKeepsTheScreen() throws Exception {
        login("1001");
        OpenVipActivity screen = openVip();
        assertEquals("立即开通", ((TextView) screen.findViewById(R.id.tv_submit)).getText().toString());
        // The default plan's price is shown as 80.00, the same price the order gets.
        assertEquals("¥80.00", ((TextView) screen.findViewById(R.id.tv_price)).getText().toString());

        tap(screen.findViewById(R.id.tv_submit));
        waitUntil(() -> server.calls("/v1/pay/appWakeVipPay") == 1);
        JSONObject order = server.store.table("orders").getJSONObject(0);
        assertEquals("80.00", order.getString("price"));
        assertEquals(0, order.getIntValue("pay_status"));
        // Ordering alone does not make the user a member: is_vip stays 0.
        assertEquals(0, server.store.table("users").getJSONObject(0).getIntValue("is_vip"));

        // WeChat reports a general error as -1: the pay screens hear "fail".
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // errCode -1 leads to the failure toast. The entry screen finishes while the VIP screen
        // stays open.
        resp.errCode = -1;
        entry.onResp(resp);
        assertEquals("支付失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aLoggedOutSubmitOpensLoginAndOrdersNothing() throws Exception {
        OpenVipActivity screen = openVip();
        // With no login, the name row shows the not-logged-in text and submit starts the login
        // screen. No order request is sent.
        assertEquals("用户未登录", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        tap(screen.findViewById(R.id.tv_submit));
        assertEquals(LoginActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(0, server.calls("/v1/vip_card/createVipCardOrder"));
    }

    @Test
    public void aMemberSeesRenewWithTheExpiryDate() throws Exception {
        // User 1002 is already a member, so submit reads as renew and the level text ends with the
        // expiry wording.
        login("1002");
        OpenVipActivity screen = openVip();
        assertEquals("立即续费", ((TextView) screen.findViewById(R.id.tv_submit)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tv_level)).getText().toString().endsWith("到期"));
    }
}
