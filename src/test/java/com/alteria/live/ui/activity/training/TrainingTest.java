/*
 * Walks a user through a training's detail screen, the enrolment form and what follows, checking
 * screen text and the server's trainings and orders rows. detail opens a training by key_num and
 * waits for its bottom bar. enrol goes on from there: it fills the form, asks for an SMS code and
 * submits, then returns the intent the form started, or null when it started none. A free training
 * then leads to the success screen and raises apply_count. A paid one leads to the confirm-order
 * screen with an unpaid order.
 */
package com.alteria.live.ui.activity.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alteria.live.R;
import com.alteria.live.ui.activity.order.OrderDetailActivity;
import com.alteria.live.ui.activity.order.PayTestCase;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Trainings: the detail, the enrolment form (free: done at once; paid: an unpaid order), contacts. */
public class TrainingTest extends PayTestCase {

    /** The detail of a training, then its "enrol" tap: the form's extras. */
    private JSONObject training(String keyNum) {
        // Linear search of the trainings table by key_num. get() throws NoSuchElementException
        // when no row matches.
        return (JSONObject) server.store.table("trainings").stream().filter(t -> keyNum.equals(((JSONObject) t).getString("key_num"))).findFirst().get();
    }

    /**
     * The screen is ready once its bottom bar becomes visible, which the enrol tap and the status
     * checks need.
     */
    private EnrollDetailActivity detail(String keyNum) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("key_num", keyNum);
        EnrollDetailActivity detail = open(EnrollDetailActivity.class, extras);
        waitUntil(() -> detail.findViewById(R.id.ll_bottom_layout).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Fills the form as a person would, with the code the server sent. */
    private Intent enrol(String keyNum, String smsCode) throws Exception {
        EnrollDetailActivity detail = detail(keyNum);
        tap(detail.findViewById(R.id.tv_next));
        EnrollInfoActivity form = open(EnrollInfoActivity.class, next(detail).getExtras());
        ((EditText) form.findViewById(R.id.et_name)).setText("小米");
        ((RadioButton) form.findViewById(R.id.rb_girl)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_idCard)).setText("110101199001011234");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13800000001");
        tap(form.findViewById(R.id.tv_get_code));
        // The server keeps each sent code under the mobile number, so the code exists once this
        // key appears.
        waitUntil(() -> server.store.object("sms_codes").containsKey("13800000001"));
        ((EditText) form.findViewById(R.id.et_smsCode)).setText(smsCode == null ? String.valueOf(((long[]) server.store.object("sms_codes").get("13800000001"))[0]) : smsCode);
        tap(form.findViewById(R.id.tv_submit));
        // The order request is sent even with a wrong code, as the wrong-code test shows, so this
        // wait holds in both cases.
        waitUntil(() -> server.calls("/v1/training/createTrainingOrderV2") == 1);
        // Lets the server's reply be handled on the main looper before checking what the form
        // started.
        shadowIdle();
        return next(form);
    }

    /**
     * Idles the main looper twenty times with a 20 ms sleep between rounds, about 400 ms in all,
     * so replies posted from other threads get run.
     */
    private static void shadowIdle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aFreeTrainingEnrolsAtOnceAndItsDetailThenSaysEnrolled() throws Exception {
        login("1001");
        Intent success = enrol("T100", null);
        assertEquals(EnrollSuccessActivity.class.getName(), success.getComponent().getClassName());
        // One enrolment raises apply_count from 12 to 13.
        assertEquals(13, training("T100").getIntValue("apply_count"));

        EnrollSuccessActivity done = open(EnrollSuccessActivity.class, success.getExtras());
        // The success screen shows the number 4000000000 in its mobile field.
        assertEquals("4000000000", ((TextView) done.findViewById(R.id.tv_mobile)).getText().toString());
        EnrollDetailActivity detail = detail("T100");
        assertTrue(texts(detail.getWindow().getDecorView()).contains("距离报名截止还剩"));
        TextView next = detail.findViewById(R.id.tv_next);
        assertEquals("已报名", next.getText().toString());
        // After enrolment the button reads as enrolled and is disabled.
        assertFalse(next.isEnabled());
    }

    @Test
    public void aTrainingOrdersDetailOffersNoBooking() throws Exception {
        login("1001");
        enrol("T100", null);
        Bundle extras = new Bundle();
        // The order from the free enrolment is the first orders row.
        extras.putString("orderNo", server.store.table("orders").getJSONObject(0).getString("order_no"));
        OrderDetailActivity detail = open(OrderDetailActivity.class, extras);
        TextView type = detail.findViewById(R.id.tv_type);
        // Non-empty type text means the order details have arrived.
        waitUntil(() -> type.getText().length() > 0);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_jump).getVisibility());
    }

    @Test
    public void aPaidTrainingMakesAnUnpaidOrderAndThePayAttemptKeepsItUnpaid() throws Exception {
        login("1001");
        Intent confirm = enrol("T200", null);
        assertEquals(EnrollConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        JSONObject order = server.store.table("orders").getJSONObject(0);
        assertEquals("1999.00", order.getString("price"));

        EnrollConfirmOrderActivity pay = open(EnrollConfirmOrderActivity.class, confirm.getExtras());
        ((CheckBox) pay.findViewById(R.id.cb_pay_wChit)).setChecked(true);
        tap(pay.findViewById(R.id.tv_submit));
        waitUntil(() -> server.calls("/v1/pay/appWakeTrainingPay") == 1);
        // No payment completes here: the screen stays open, pay_status stays 0, and the detail
        // screen still offers enrolment.
        assertFalse(pay.isFinishing());
        assertEquals(0, order.getIntValue("pay_status"));
        assertTrue(detail("T200").findViewById(R.id.tv_next).isEnabled());
    }

    @Test
    public void aWrongSmsCodeEnrolsNobody() throws Exception {
        login("1001");
        // A wrong code starts no screen, shows an error toast and leaves apply_count at 12.
        assertEquals(null, enrol("T100", "000000"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(12, training("T100").getIntValue("apply_count"));
    }

    @Test
    public void aLoggedOutEnrolTapOpensLogin() throws Exception {
        // Without a login, the enrol tap starts the login screen.
        EnrollDetailActivity detail = detail("T100");
        tap(detail.findViewById(R.id.tv_next));
        assertEquals(com.alteria.live.ui.activity.mine.LoginActivity.class.getName(), next(detail).getComponent().getClassName());
    }

    @Test
    public void theServiceScreenShowsTheContactsAndSavesTheQrCode() throws Exception {
        EnrollDetailActivity detail = detail("T100");
        tap(detail.findViewById(R.id.ll_service));
        EnrollServiceActivity service = open(EnrollServiceActivity.class, next(detail).getExtras());
        assertEquals("alteria_service", ((TextView) service.findViewById(R.id.tv_wxId)).getText().toString());

        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View qr = service.findViewById(R.id.iv_qr_code);
        // Measured and laid out at 100 by 100, the image view has a size when tapped; without
        // layout it would be zero by zero.
        qr.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        qr.layout(0, 0, 100, 100);
        tap(qr);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存成功"));
    }
}
