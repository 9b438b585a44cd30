/*
 * Drives the splash and main activities under Robolectric against the StubServer started by
 * BackendTestCase. Results are checked through shared preferences, started intents, the latest
 * dialog or toast, and server.calls counts. Most tests first set PrivacyAgreementTips to false,
 * the value the consent test shows is stored on agreeing; the tests that leave it unset find the
 * consent dialog as the latest dialog. Server answers arrive on other threads and are awaited with
 * waitUntil, while delayed work is run by advancing the main looper with idleFor.
 */
package com.alteria.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.bean.MainMenuDataBean;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.activity.web.AgreementActivity;
import com.alteria.live.ui.fragment.CommonParentFragment;
import com.alteria.live.ui.fragment.MineFragment;
import com.alteria.live.view.MagnetView;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vip.devkit.library.SharedPreferencesUtils;

/** Start-up: splash, the home tabs from the server's menu, the consent and ad dialogs, debug, update. */
public class StartUpTest extends BackendTestCase {

    /**
     * Path of the menu request, used to count how often the app asks for it.
     */
    private static final String MENU = "/v1/nav/getNavList";

    @Test
    public void splashCachesTheMenuAndOpensMainAfterTwoSeconds() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The menu is cached as a string under MAIN_MENU_INIT, and the wait ends once that string
        // is not empty. No activity has started yet at this point because the looper has not been
        // advanced through the delay.
        waitUntil(() -> !"".equals(SharedPreferencesUtils.getSP(app, "MAIN_MENU_INIT", "")));
        assertTrue(((String) SharedPreferencesUtils.getSP(app, "MAIN_MENU_INIT", "")).contains("课程"));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // Advancing the main looper by two seconds runs the delayed start of MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void mainBuildsTheTabsFromTheMenuOnceAndATapShowsItsFragment() throws Exception {
        SharedPreferencesUtils.setSP(app, "PrivacyAgreementTips", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tabs = main.findViewById(R.id.rv_tab_list);
        // Waits for the four tabs built from the server's menu. The extra 100 ms runs posted
        // layout work, so a view holder exists for the click below.
        waitUntil(() -> tabs.getAdapter().getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        List<String> names = new ArrayList<>();
        for (Object tab : ((com.alteria.live.ui.adapter.MainPageAdapter) tabs.getAdapter()).getData()) {
            names.add(((MainMenuDataBean.ListBeanX) tab).getName());
        }
        assertEquals(List.of("首页", "课程", "直播", "我的"), names);
        // Without a cached menu it is asked for once.
        assertEquals(1, server.calls(MENU));

        // Position 3 is the last tab, 我的. Its MineFragment becomes visible while the home fragment
        // stays added but hidden.
        tabs.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = fragment(main, MineFragment.class);
        Fragment home = fragment(main, CommonParentFragment.class);
        assertFalse(mine.isHidden());
        assertTrue(home.isHidden());
    }

    @Test
    public void aMenuAnswerThatIsNoJsonShowsTheToastAndTheErrorState() {
        SharedPreferencesUtils.setSP(app, "PrivacyAgreementTips", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Passes a non-JSON answer straight to the handler, without going through the network.
        main.onSuccess(1102, "<html><body>502 Bad Gateway</body></html>");
        assertEquals("网络异常，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(main.findViewById(R.id.tv_retry).isShown());
    }

    @Test
    public void backOnMainGoesHomeAndKeepsTheActivity() {
        SharedPreferencesUtils.setSP(app, "PrivacyAgreementTips", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back on the main activity starts the home intent instead of finishing the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void consentAgreeStoresTheFlagAndShowsTheServersAd() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_sure).performClick();
        assertEquals(false, SharedPreferencesUtils.getSP(app, "PrivacyAgreementTips", true));

        // Agreeing leads to the ad request. The wait ends when a new dialog replaces the consent
        // dialog as the latest one.
        waitUntil(() -> ShadowDialog.getLatestDialog() != consent);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.findViewById(R.id.iv_ad).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/web/activity.html", web.getStringExtra("url"));
    }

    @Test
    public void anAdOfTypeTwoOpensItsLiveRoom() throws Exception {
        // Edits the server's first stored ad before the activity starts. The ad served then has
        // type_id 2 and video_id L100, and the click passes L100 on as live_number.
        JSONObject ad = server.store.table("ads").getJSONObject(0);
        ad.put("type_id", 2);
        ad.put("video_id", "L100");
        SharedPreferencesUtils.setSP(app, "PrivacyAgreementTips", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        ShadowDialog.getLatestDialog().findViewById(R.id.iv_ad).performClick();
        Intent live = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("L100", live.getStringExtra("live_number"));
    }

    @Test
    public void consentCancelEndsTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View cancel = ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel);
        SecurityManager previous = System.getSecurityManager();
        // Turns System.exit into an ExitCalled exception, so the test sees the status and the JVM
        // keeps running. The empty checkPermission lets every other check pass, including
        // restoring the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            cancel.performClick();
            fail("the app kept running");
        } catch (ExitCalled exit) {
            assertEquals(0, exit.status);
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(main.isFinishing());
        // Cancelling must not lead to the ad request that agreeing would trigger.
        assertEquals(0, server.calls("/v1/VideoItems/getRecommendAdverti"));
    }

    @Test
    public void consentLinksOpenTheTwoAgreements() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg);
        Spanned text = (Spanned) message.getText();
        // The message carries two links. The first opens AgreementActivity with AGREEMENT 3 and
        // the second with 4.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(message);
            Intent agreement = shadowOf(main).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
            assertEquals(i == 0 ? "3" : "4", agreement.getStringExtra("AGREEMENT"));
        }
    }

    @Test
    public void theDebugButtonOfADebuggableBuildOpensTheDebugDialogAndItsDefaultPage() {
        SharedPreferencesUtils.setSP(app, "PrivacyAgreementTips", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MagnetView button = find(main.getWindow().getDecorView(), MagnetView.class);
        assertNotNull(button);
        long now = android.os.SystemClock.uptimeMillis();
        // A down event and an up event at the same point, 50 ms apart, count as a tap on the debug
        // button.
        button.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Dialog debug = ShadowDialog.getLatestDialog();
        assertTrue(debug.isShowing());
        assertNotNull(debug.findViewById(R.id.sw_production_api));
        // with its address field empty, 打开网页 opens the backend's own page
        debug.findViewById(R.id.tv_open_web).performClick();
        assertEquals(server.baseUrl(), shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void fiveSecondsAfterMainStartsItStoresTheOutsideAddressTheBackendSees() throws Exception {
        SharedPreferencesUtils.setSP(app, "PrivacyAgreementTips", false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Five seconds of looper time let the address request fire. Its answer comes back on
        // another thread, hence the wait. The value stored is the address the server saw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> "127.0.0.1".equals(SharedPreferencesUtils.getSP(app, "netIP", "")));
    }

    @Test
    public void theUpdateCheckOffersANewerVersionOncePerInterval() throws Exception {
        // Raising the server's version code to 2 makes the check at start-up offer the update in
        // an alert dialog.
        server.store.object("version").put("version_code", 2);
        server.store.object("version").put("version_name", "2.0.0");
        SharedPreferencesUtils.setSP(app, "PrivacyAgreementTips", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // A second, non-forced check made right away with interval 24 must not contact the server,
        // so the call count stays at 1.
        com.alteria.live.common.UpdateChecker.with(main).setForce(false).setInterval(24).check();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.calls("/v1/versionAgreement/getAppVersion"));
    }

    /**
     * Throws instead of returning null, so a missing fragment fails the test with its type's name.
     */
    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Depth-first search that checks the view itself first and returns the first view of the given
     * type, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Extends SecurityException, the exception checkExit may throw, so System.exit is stopped and
     * its status is kept for the assertion.
     */
    private static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }
}
