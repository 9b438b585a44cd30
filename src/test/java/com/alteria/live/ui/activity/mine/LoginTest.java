/*
 * Drives the login, password and account-binding screens under Robolectric against the backend
 * that BackendTestCase supplies, then checks what each screen did (the intent it started, its
 * result code, toast or saved UserBean) and what the server's store now holds. The helpers chain
 * into each flow: open builds and sets up a screen, type fills a field, click taps and drains the
 * main looper, and submitWithSmsCode reads the code out of the server's sms_codes store so an SMS
 * login can complete. Some tests register this instance on EventBus to collect PostResult tags in
 * events, while signIn writes a seed user directly and rebuilds HTTP setup.
 */
package com.alteria.live.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alteria.live.BackendTestCase;
import com.alteria.live.R;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.UserBean;
import com.alteria.live.ui.activity.setting.SettingActivity;
import com.alteria.live.util.UserUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vip.devkit.common.share.LoginUtil;

/** Logins (SMS, password, WeChat), the password screens and the login dialog of a 10000 answer. */
public class LoginTest extends BackendTestCase {

    /**
     * Filled only between a test's register and unregister calls; JUnit builds a new instance per
     * test method, so each test starts with it empty.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * EventBus finds this handler by its onEvent name and PostResult parameter once the test
     * registers itself; only the tag is kept.
     */
    public void onEvent(PostResult result) {
        events.add(result.getTag());
    }

    /**
     * Builds the screen with no intent extras and runs setup, so its views exist and any load it
     * starts on create is already under way.
     */
    private <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Sets the text directly with no key events or focus change; TextWatchers on the field still
     * fire.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The server keeps each sent code in an object keyed by phone, holding a long array whose
     * element 0 is the code, e.g. an array starting with 482913 yields "482913"; a phone with no
     * sent code throws a NullPointerException here.
     */
    private String sentCode(String mobile) {
        return String.valueOf(((long[]) server.store.object("sms_codes").get(mobile))[0]);
    }

    /**
     * Linear scan of the server's users table by mobile that returns the row object itself, so
     * callers see later server changes and a put on it changes what the server answers; returns
     * null when no row matches.
     */
    private JSONObject user(String mobile) {
        for (Object row : server.store.table("users")) {
            if (mobile.equals(((JSONObject) row).getString("mobile"))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    /**
     * The caller waits for the outcome itself, since success and refusal end differently.
     */
    private LoginActivity smsLogin(String mobile) throws InterruptedException {
        LoginActivity login = open(LoginActivity.class);
        submitWithSmsCode(login, mobile);
        return login;
    }

    /** Types the phone, asks for the code, types the code the server sent and submits the form. */
    private void submitWithSmsCode(Activity form, String mobile) throws InterruptedException {
        type(form, R.id.et_mobile, mobile);
        click(form.findViewById(R.id.tv_get_code));
        // The code is sent asynchronously, so the form is filled only once the server has stored
        // it; reading it earlier would make sentCode throw.
        waitUntil(() -> server.store.object("sms_codes").containsKey(mobile));
        type(form, R.id.et_smsCode, sentCode(mobile));
        click(form.findViewById(R.id.tv_submit));
    }

    private LoginActivity passwordLogin(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class);
        // The title's right control switches the form to password login, after which the
        // et_smsCode field takes the password.
        click(login.findViewById(R.id.ll_title_right));
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_smsCode, password);
        // Returns without waiting; callers wait on isFinishing or on a toast depending on the
        // outcome they expect.
        click(login.findViewById(R.id.tv_submit));
        return login;
    }

    @Test
    public void aNewUserLogsInWithTheLoggedCodeAndIsAskedForAPassword() throws Exception {
        LoginActivity login = smsLogin("13900000009");
        waitUntil(login::isFinishing);

        // getNextStartedActivity pops the first intent the screen started, here the one launched
        // after a successful login.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SetLoginPwdActivity.class.getName(), next.getComponent().getClassName());
        // The password screen's answer goes to the screen that opened login.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        UserBean saved = UserUtils.getUser(app);
        assertEquals("13900000009", saved.getMobile());
        // The saved token must equal the one stored on the server row for that phone, so the app
        // kept the server's answer.
        assertEquals(user("13900000009").getString("user_token"), saved.getUser_token());
        // A code is accepted once.
        assertTrue(server.store.object("sms_codes").isEmpty());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_mobile, "13800000001");
        click(login.findViewById(R.id.tv_get_code));
        waitUntil(() -> server.store.object("sms_codes").containsKey("13800000001"));
        // Picks a code sure to differ from the real one: a sent 111111 is answered with 222222,
        // anything else with 111111.
        String wrong = sentCode("13800000001").equals("111111") ? "222222" : "111111";
        type(login, R.id.et_smsCode, wrong);
        click(login.findViewById(R.id.tv_submit));
        // The refusal arrives asynchronously, so the test waits for the exact toast text instead
        // of checking right after the tap.
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is saved and the screen stays open, leaving the user free to retry.
        assertNull(UserUtils.getUser(app));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void anEmptyPhoneSendsNothing() {
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tv_get_code));
        click(login.findViewById(R.id.tv_submit));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Both taps happen with no phone typed, so the call counters of the send and login
        // endpoints must sum to 0: neither tap reached the network.
        assertEquals(0, server.calls("/v1/user_login/sendLoginSms") + server.calls("/v1/user_login/appSmsLogin"));
    }

    @Test
    public void aPasswordLoginOfAKnownUserReportsTheLogin() throws Exception {
        // Registered before the login so the PostResult posted on success is caught, and
        // unregistered as soon as the screen finishes.
        EventBus.getDefault().register(this);
        LoginActivity login = passwordLogin("13800000001", "123456");
        waitUntil(login::isFinishing);
        EventBus.getDefault().unregister(this);

        // A successful password login finishes with result code 1001, posts a loginIn tag and
        // saves the server's user.
        assertEquals(1001, shadowOf(login).getResultCode());
        assertTrue(events.contains("loginIn"));
        assertEquals("学员小明", UserUtils.getUser(app).getUsername());
        // Every request of the shared client then carries the account's own id.
        server.on("/echo", call -> call.headers.get("user_id") + "," + call.params.get("user_id"));
        okhttp3.Response echo = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient()
                .newCall(new okhttp3.Request.Builder().url(server.url("/echo")).build()).execute();
        String id = UserUtils.getUserId(app);
        // The server wraps the route's answer in a JSON object under data, e.g. "42,42" when the
        // saved user id is 42.
        assertEquals(id + "," + id, com.alibaba.fastjson.JSON.parseObject(echo.body().string()).getString("data"));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        // The same seed user that logs in with 123456 above, here with a different password.
        passwordLogin("13800000001", "654321");
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserUtils.getUser(app));
    }

    @Test
    public void weChatLoginFailsWithoutWeChat() {
        LoginActivity login = open(LoginActivity.class);
        // With no WeChat installed the tap must stop at a toast, and the WeChat auth endpoint must
        // never be called.
        click(login.findViewById(R.id.iv_login_wchat));
        assertEquals("请先安装微信或更换登录方式", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.calls("/v1/user_login/weChatAuthLogin"));
    }

    @Test
    public void aNewWeChatUserLogsInThroughTheBindPhoneScreenAndACancelStops() throws Exception {
        // After this the WeChat tap gets past the installed check that
        // weChatLoginFailsWithoutWeChat stops at.
        stubs.phone.WeChat.install(app);
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.iv_login_wchat));
        // cancel ends the first authorization with a toast while the screen stays usable, so a
        // second tap starts again and answer completes it with the given nickname.
        LoginUtil.cancel();
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.iv_login_wchat));
        LoginUtil.answer("小王");
        waitUntil(login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        // The bind-phone screen is built from the intent the login screen started, so the extras
        // it passed arrive.
        SetMobileActivity bind = Robolectric.buildActivity(SetMobileActivity.class, next).setup().get();
        submitWithSmsCode(bind, "13900000007");
        waitUntil(bind::isFinishing);
        // The account of the bound phone takes its username from the WeChat nickname, and the app
        // keeps that account's token.
        assertEquals("小王", user("13900000007").getString("username"));
        assertEquals(user("13900000007").getString("user_token"), UserUtils.getUserToken(app));
    }

    @Test
    public void aFirstPasswordIsSetAndLogsInAfterALogOut() throws Exception {
        // The returned screen is not needed; the test opens the password screen itself once a user
        // is saved.
        smsLogin("13900000008");
        waitUntil(() -> UserUtils.getUser(app) != null);
        EventBus.getDefault().register(this);
        SetLoginPwdActivity setPwd = open(SetLoginPwdActivity.class);
        type(setPwd, R.id.et_pwd, "abc123");
        type(setPwd, R.id.et_pwd_2, "abc123");
        click(setPwd.findViewById(R.id.tv_submit));
        waitUntil(setPwd::isFinishing);
        EventBus.getDefault().unregister(this);
        // The server row marks the password as set (1), and the screen reports a login as the
        // login screen does: result 1001 and a loginIn tag.
        assertEquals(1, user("13900000008").getIntValue("is_set_password"));
        assertEquals(1001, shadowOf(setPwd).getResultCode());
        assertTrue(events.contains("loginIn"));

        // Logs out through the settings screen's exit control; a password login with the new
        // password must then succeed, which shows the server stored it.
        click(open(SettingActivity.class).findViewById(R.id.tv_exit));
        waitUntil(() -> !UserUtils.isLoggedIn(app));
        // passwordLogin runs once, when the method reference is made; the wait then polls that one
        // screen's isFinishing.
        waitUntil(passwordLogin("13900000008", "abc123")::isFinishing);
        assertEquals("13900000008", UserUtils.getUser(app).getMobile());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndLogsIn() throws Exception {
        RetrievePwdOneActivity one = open(RetrievePwdOneActivity.class);
        // Step one checks the phone by SMS code and starts step two, which is built from that
        // started intent so its extras reach it.
        submitWithSmsCode(one, "13800000001");

        Intent next = shadowOf(one).getNextStartedActivity();
        RetrievePwdTwoActivity two = Robolectric.buildActivity(RetrievePwdTwoActivity.class, next).setup().get();
        type(two, R.id.et_pwd, "newpass1");
        type(two, R.id.et_pwd_2, "newpass1");
        click(two.findViewById(R.id.tv_submit));
        waitUntil(two::isFinishing);
        // Setting the new password leaves the user logged in with the server's current token.
        assertEquals(user("13800000001").getString("user_token"), UserUtils.getUserToken(app));

        // As above, the login runs once and the wait polls its screen.
        waitUntil(passwordLogin("13800000001", "newpass1")::isFinishing);
        assertEquals(user("13800000001").getString("user_token"), UserUtils.getUserToken(app));
    }

    @Test
    public void aPasswordChangeNeedsTheOldPasswordAndTheNewOneLogsIn() throws Exception {
        // Saves the seed user as logged in without going through a login screen.
        signIn("13800000001");
        UpdateLoginPwdActivity update = open(UpdateLoginPwdActivity.class);
        type(update, R.id.et_pwd, "wrongold");
        type(update, R.id.et_new_pwd, "newpass2");
        type(update, R.id.et_new_pwd_2, "newpass2");
        click(update.findViewById(R.id.tv_submit));
        // The server refuses a wrong old password and the screen stays open, so the same form is
        // resubmitted with only the old password corrected.
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(update, R.id.et_pwd, "123456");
        click(update.findViewById(R.id.tv_submit));
        waitUntil(update::isFinishing);
        // The new password must now work for a login, and the saved token must again match the
        // server row.
        waitUntil(passwordLogin("13800000001", "newpass2")::isFinishing);
        assertEquals(user("13800000001").getString("user_token"), UserUtils.getUserToken(app));
    }

    @Test
    public void aWeChatUserBindsAPhoneThatHasNoWeChatYet() throws Exception {
        // The WeChat user arrives as a JSON string under mWxUser; its unionid is the value checked
        // on the bound account below.
        Intent intent = new Intent(app, SetMobileActivity.class)
                .putExtra("mWxUser", "{\"unionid\":\"wx-new\",\"nickname\":\"微信用户\",\"sex\":1}");
        SetMobileActivity bind = Robolectric.buildActivity(SetMobileActivity.class, intent).setup().get();
        submitWithSmsCode(bind, "13800000002");
        // The test expects the server to refuse 13800000002 as already bound to WeChat, leaving
        // the screen open for another phone.
        waitUntil(() -> "该账号已绑定微信".equals(ShadowToast.getTextOfLatestToast()));

        // A second submit on the same screen asks a new code for another phone; binding stores the
        // unionid on that account and the screen finishes with 1001.
        submitWithSmsCode(bind, "13800000001");
        waitUntil(bind::isFinishing);
        assertEquals("wx-new", user("13800000001").getString("unionid"));
        assertEquals(1001, shadowOf(bind).getResultCode());
    }

    @Test
    public void aLoggedInUserBindsWeChat() throws Exception {
        signIn("13800000001");
        stubs.phone.WeChat.install(app);
        BindAccountActivity account = open(BindAccountActivity.class);
        // The account screen fills from the saved user: its phone, and the unbound label since
        // is_bind_wechat is only set below.
        assertEquals("13800000001", ((android.widget.TextView) account.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("未绑定", ((android.widget.TextView) account.findViewById(R.id.tv_bind_wx)).getText().toString());
        // The title's right control opens the password change screen.
        click(account.findViewById(R.id.ll_title_right));
        assertEquals(UpdateLoginPwdActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        // Tapping the WeChat row starts the authorization that answer completes; both the server
        // row and the saved user then show is_bind_wechat 1.
        click(account.findViewById(R.id.rl_bind_wx));
        LoginUtil.answer("小明");
        waitUntil(account::isFinishing);
        assertEquals(1, user("13800000001").getIntValue("is_bind_wechat"));
        assertEquals(1, UserUtils.getUser(app).getIs_bind_wechat());
    }

    @Test
    public void anInvalidTokenShowsTheLoginDialogThatOpensLogin() throws Exception {
        signIn("13800000001");
        // Changes the token on the server only, so the collect screen's request with the saved
        // token is refused.
        user("13800000001").put("user_token", "changed-elsewhere");
        CollectActivity screen = open(CollectActivity.class);
        // The dialog appears after the server's answer; its tv_sure control must start the login
        // screen from the screen that showed it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logs a seed user in as a password login would leave it. */
    private void signIn(String mobile) {
        // Round-trips the server row through JSON into a UserBean, so the saved user carries the
        // server's fields, token included; initHttp runs after saveUser so HTTP setup sees that
        // user.
        UserUtils.saveUser(app, com.alibaba.fastjson.JSON.parseObject(user(mobile).toJSONString(), UserBean.class));
        com.alteria.live.common.AppInitializer.create(app).initHttp();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's click debounce among it). */
    public static void click(android.view.View view) {
        view.performClick();
        // Without this, work the click posted to the main looper would not have run when the test
        // next checks or taps.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
