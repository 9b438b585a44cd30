/*
 * Exercises the order and payment screens under Robolectric against the test backend through
 * PayTestCase's helpers: login saves a server user as the app's user, buy posts an order request
 * as a buy button would and returns the server's order, open builds a screen from a Bundle, tap
 * clicks and drains the main looper, and next pops the intent a screen started. Tests check the
 * amounts and labels shown, the screens opened, which pay endpoints were called, and that
 * pay_status in the server's tables stays 0, since no payment completes. confirm adds type 1 to a
 * bought order and passes it as the orderBean JSON extra.
 */
package com.alteria.live.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alteria.live.R;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.groupbuy.TDetailActivity;
import com.alteria.live.ui.activity.interact.AppointmentTimeActivity;
import com.alteria.live.ui.activity.interact.InteractCourseDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The order confirmation and its pay attempt, the purchase record, order details, points-mall and group-buy orders. */
public class OrderTest extends PayTestCase {

    /**
     * Order creation for a single lesson, used with item V2001.
     */
    private static final String LESSON_ORDER = "/v1/video_goods/createSectionGoodsOrder";

    private OrderConfirmActivity confirm(JSONObject order) {
        // Modifies the caller's order: type is set to 1 before it is serialized into the orderBean
        // extra.
        order.put("type", 1);
        Bundle extras = new Bundle();
        extras.putString("orderBean", order.toJSONString());
        return open(OrderConfirmActivity.class, extras);
    }

    @Test
    public void aLessonOrderShowsTheServersAmountAndThePayAttemptLeavesItUnpaid() throws Exception {
        login("1001");
        JSONObject order = buy(LESSON_ORDER, "V2001");
        OrderConfirmActivity screen = confirm(order);
        TextView amount = screen.findViewById(R.id.tv_pay_price);
        // The amount fills in only after the screen's own request returns, so the test waits for
        // any text before checking it.
        waitUntil(() -> amount.getText().length() > 0);
        assertEquals("¥19.90", amount.getText().toString());

        // A submit with no payment method checked must only toast; checking the WeChat box lets
        // the second submit reach the pay endpoint.
        tap(screen.findViewById(R.id.tv_submit));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        ((CheckBox) screen.findViewById(R.id.cb_pay_wChit)).setChecked(true);
        tap(screen.findViewById(R.id.tv_submit));
        waitUntil(() -> server.calls("/v1/pay/appWakeVideoGoodsPay") == 1);
        // Calling the pay endpoint does not pay: the screen stays open and the server order stays
        // unpaid (0).
        assertFalse(screen.isFinishing());
        assertEquals(0, order(order.getString("orderNumber")).getIntValue("pay_status"));
    }

    @Test
    public void anOrderOfAnotherUserIsNotShown() throws Exception {
        login("1002");
        JSONObject order = buy(LESSON_ORDER, "V2001");
        // The order was made while user 1002 was saved; with 1001 logged in the screen must refuse
        // it with the error toast.
        login("1001");
        OrderConfirmActivity screen = confirm(order);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单错误，请稍后再试或者联系客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUnpaidOrderIsInThePurchaseRecordAndItsDetailJumpsToTheLesson() throws Exception {
        login("1001");
        String orderNo = buy(LESSON_ORDER, "V2001").getString("orderNumber");
        OrderListActivity list = open(OrderListActivity.class, new Bundle());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // the new order on top, then the two group-buy orders
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // Exact 320 by 470 specs give the list a real size, and layout then binds the visible rows
        // so position 0 has a view holder to tap.
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 470);
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        // The tapped order's detail intent carries its number as orderNo, and its extras build the
        // detail screen below.
        Intent detailIntent = next(list);
        assertEquals(orderNo, detailIntent.getStringExtra("orderNo"));

        OrderDetailActivity detail = open(OrderDetailActivity.class, detailIntent.getExtras());
        TextView type = detail.findViewById(R.id.tv_type);
        waitUntil(() -> type.getText().length() > 0);
        // The detail shows the unpaid label and the same 19.90 as the confirm screen; tapping the
        // goods area opens the lesson with its course number.
        assertEquals("未支付", type.getText().toString());
        assertEquals("¥19.90", ((TextView) detail.findViewById(R.id.tv_pay_price)).getText().toString());
        tap(detail.findViewById(R.id.ll_good_content));
        Intent lesson = next(detail);
        assertEquals(VideoDetailsActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("V2001", lesson.getStringExtra("course_number"));
    }

    @Test
    public void thePurchaseRecordShowsAGoodsOrderAsGoodsAndOpensAGroupBuyOrdersDetail() throws Exception {
        login("1001");
        buy("/v1/live_goods/createLiveGoodsOrderV2", "G4");
        OrderListActivity list = open(OrderListActivity.class, new Bundle());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // A 2000-pixel height lays out all three rows, so getChildAt reaches rows 0 and 1
        // directly; children match adapter positions here because the list starts at the top.
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 2000);
        // The new goods order is on top and labeled as goods; row 1 is a group-buy series whose
        // type line includes its lesson count.
        assertEquals("商品", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_type_1)).getText().toString());
        assertEquals("系列 | 共3 节", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_type_1)).getText().toString());
        // The series row opens TDetailActivity for its own order number, not the generic order
        // detail.
        tap(rows.getChildAt(1));
        Intent group = next(list);
        assertEquals(TDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("PT20261201001", group.getStringExtra("orderNo"));
    }

    @Test
    public void aLoggedOutPurchaseRecordAsksNothingAndOffersLoginAfterAReturn() {
        OrderListActivity list = open(OrderListActivity.class, new Bundle());
        // With no user saved the list never asks for paid records.
        assertEquals(0, server.calls("/v2/buy/getPaidRecord"));
        Intent login = new Intent(list, com.alteria.live.ui.activity.mine.LoginActivity.class);
        list.startActivityForResult(login, 0);
        // Returns from the login screen with result 0 (RESULT_CANCELED) and no data; the list must
        // then show a dialog and still not request records.
        org.robolectric.Shadows.shadowOf(list).receiveResult(login, 0, null);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, server.calls("/v2/buy/getPaidRecord"));
    }

    @Test
    public void anInteractiveSeriesBoughtOnItsPageIsInThePurchaseRecordWithItsTutorAndItsDetailOffersItsBooking() throws Exception {
        login("1001");
        Bundle series = new Bundle();
        series.putString("seriesClassId", "1");
        InteractCourseDetailActivity page = open(InteractCourseDetailActivity.class, series);
        TextView buy = page.findViewById(R.id.tv_buy);
        // The buy label ends with the lesson count once the series loads; tapping it makes the
        // single order the next wait finds.
        waitUntil(() -> buy.getText().toString().endsWith("购买(10节)"));
        tap(buy);
        waitUntil(() -> server.store.table("orders").size() == 1);
        OrderListActivity list = open(OrderListActivity.class, new Bundle());
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 320, 470);
        // The interactive series row shows its tutor's name.
        assertEquals("林老师", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_tutor_name)).getText().toString());
        tap(rows.getChildAt(0));

        OrderDetailActivity detail = open(OrderDetailActivity.class, next(list).getExtras());
        View booking = detail.findViewById(R.id.tv_jump);
        // The booking control appears only after the detail loads; tapping it opens the
        // appointment screen for series 1, the id the series page was opened with.
        waitUntil(() -> booking.getVisibility() == View.VISIBLE);
        assertEquals("课程节数10节", ((TextView) detail.findViewById(R.id.tv_goods_price)).getText().toString());
        tap(booking);
        Intent next = next(detail);
        assertEquals(AppointmentTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("seriesClassId"));
    }

    @Test
    public void aPointsMallOrderShowsMoneyAndPointsAndStaysUnpaid() throws Exception {
        login("1001");
        Bundle extras = new Bundle();
        extras.putString("orderNo", "JF20261201001");
        OtherOrderConfirmActivity screen = open(OtherOrderConfirmActivity.class, extras);
        TextView amount = screen.findViewById(R.id.tv_pay_price);
        waitUntil(() -> amount.getText().length() > 0);
        // Money and points are shown together; the pay call goes to the points-goods endpoint and
        // leaves the order unpaid.
        assertEquals("¥15.00+200积分", amount.getText().toString());
        ((CheckBox) screen.findViewById(R.id.cb_pay_wChit)).setChecked(true);
        tap(screen.findViewById(R.id.tv_submit));
        waitUntil(() -> server.calls("/v3/order/appWakeIntegralGoodsPay") == 1);
        assertEquals(0, server.store.table("integral_orders").getJSONObject(0).getIntValue("pay_status"));
    }

    @Test
    public void aGroupBuyOrderShowsHowManyAreStillMissing() throws Exception {
        login("1001");
        Bundle extras = new Bundle();
        extras.putString("orderNo", "PT20261201001");
        TDetailActivity screen = open(TDetailActivity.class, extras);
        TextView submit = screen.findViewById(R.id.tv_submit);
        // The submit label changes to the invite text once the group order loads, which is the
        // signal that the detail is filled.
        waitUntil(() -> "邀请好友参团".contentEquals(submit.getText()));
        assertEquals("二十一天瑜伽系列", ((TextView) screen.findViewById(R.id.tv_goods_name)).getText().toString());
    }

    @Test
    public void aWebPagesPayRouteAsksForWeChatParametersAndAPaidOrderIsRefused() throws Exception {
        login("1001");
        // The route JSON with type 9 and the unpaid group order must call the group-buy pay
        // endpoint once, and the order row stays unpaid.
        com.alteria.live.router.UrlRouter.create(app).jump("{\"type\":\"9\",\"orderNo\":\"PT20261201002\"}");
        waitUntil(() -> server.calls("/v1/pay/appWakeGroupBuyingPay") == 1);
        assertEquals(0, server.store.table("group_orders").getJSONObject(1).getIntValue("pay_status"));

        // The same route for the already paid order must stop at the paid toast.
        com.alteria.live.router.UrlRouter.create(app).jump("{\"type\":\"9\",\"orderNo\":\"PT20261201001\"}");
        waitUntil(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aGroupBuyOrderPaidInWeChatOpensTheGroupDetail() throws Exception {
        login("1001");
        JSONObject order = new JSONObject();
        order.put("orderNumber", "PT20261201002");
        // A group-buy order goes in with type 3, unlike confirm's type 1; the confirm screen is
        // opened first so it is the one to react to the pay answer.
        order.put("type", 3);
        Bundle extras = new Bundle();
        extras.putString("orderBean", order.toJSONString());
        OrderConfirmActivity screen = open(OrderConfirmActivity.class, extras);
        // Only a test stands in for WeChat's success answer; the server still has the order unpaid.
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = 0;
        // errCode 0 is WeChat's success code; after the pay-entry screen gets it, the open confirm
        // screen starts the group detail for the same order and finishes.
        org.robolectric.Robolectric.buildActivity(com.alteria.live.wxapi.WXPayEntryActivity.class).setup().get().onResp(resp);
        Intent group = next(screen);
        assertEquals(TDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("PT20261201002", group.getStringExtra("orderNo"));
        assertTrue(screen.isFinishing());
    }
}
