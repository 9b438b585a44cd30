/*
 * Opens the last bottom tab of MainActivity against the test backend and checks what MineFragment
 * shows and where its shortcuts lead. mineTab stores two preferences, builds the activity, waits
 * for the four bottom tabs, clicks the fourth and returns the MineFragment's view. Tests that need
 * a user save one copied from server.store's users table and call initHttp before mineTab. Login
 * and logout are then driven by saving or clearing the user and posting a PostResult on the
 * default EventBus, which the fragment answers at once.
 */
package com.alteria.live.ui.fragment;

import static com.alteria.live.ui.activity.mine.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alteria.live.BackendTestCase;
import com.alteria.live.MainActivity;
import com.alteria.live.R;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.UserBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.anchor.TutorApplyActivity;
import com.alteria.live.ui.activity.mine.CollectActivity;
import com.alteria.live.ui.activity.mine.FollowTutorListActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.mine.UserInfoActivity;
import com.alteria.live.ui.activity.mine.WatchRecordActivity;
import com.alteria.live.util.UserUtils;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;

import vip.devkit.library.SharedPreferencesUtils;

/** The "我的" tab: the last bottom tab of MainActivity. */
public class MineFragmentTest extends BackendTestCase {

    private View mineTab() throws InterruptedException {
        SharedPreferencesUtils.setSP(app, "PrivacyAgreementTips", false);
        SharedPreferencesUtils.setSP(app, "startPageShowCounts", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tabs = main.findViewById(R.id.rv_tab_list);
        // The tab list fills asynchronously; position 3 has a view holder only once all four items
        // are in.
        waitUntil(() -> tabs.getAdapter().getItemCount() == 4);
        click(tabs.findViewHolderForAdapterPosition(3).itemView);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Matched by type alone, not visibility, since the fourth tab has just been clicked.
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static String text(View tab, int id) {
        // Reads a TextView of the tab as a String, so plain equals checks work.
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void theCardShowsTheServersUserAndItsShortcutsOpenTheLists() throws Exception {
        JSONObject me = server.store.table("users").getJSONObject(0);
        UserUtils.saveUser(app, JSON.parseObject(me.toJSONString(), UserBean.class));
        AppInitializer.create(app).initHttp();
        // The user is saved before these edits, so the server's copy differs in name and
        // tutor_status; the card's text then tells which copy was drawn.
        me.put("username", "改过的名字");
        me.put("tutor_status", 0);
        View tab = mineTab();
        // The first show draws the saved user; a later show asks the server.
        RecyclerView tabs = ((MainActivity) tab.getContext()).findViewById(R.id.rv_tab_list);
        // Switching to the first tab and back gives the second show, the one that asks the server.
        click(tabs.findViewHolderForAdapterPosition(0).itemView);
        click(tabs.findViewHolderForAdapterPosition(3).itemView);
        // Waits for both the server's name and the state text that tutor_status 0 yields, as the
        // two can land at different times.
        waitUntil(() -> "改过的名字".equals(text(tab, R.id.tv_name)) && "继续提交认证".equals(text(tab, R.id.tv_authentication_state)));
        assertEquals("VIP低至30.00元", text(tab, R.id.tv_vip_tips)); // the lowest VIP plan

        MainActivity main = (MainActivity) tab.getContext();
        // Shortcut ids and screens are paired by index; each click's intent is taken before the
        // next click.
        int[] shortcuts = {R.id.rl_edit_user, R.id.tv_collect, R.id.tv_follow, R.id.tv_watch};
        Class<?>[] screens = {UserInfoActivity.class, CollectActivity.class, FollowTutorListActivity.class, WatchRecordActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            click(tab.findViewById(shortcuts[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(tab.findViewById(R.id.rl_group_layout));
        String guild = shadowOf(main).getNextStartedActivity().getStringExtra("url");
        // The guild address carries the user's token as the userToken query parameter.
        assertEquals(server.baseUrl() + "/myGuild?form=app&userToken=" + me.getString("user_token"), guild);
        // Fetching that address from the test server shows the token identifies the edited user.
        try (java.io.InputStream page = new java.net.URL(guild).openStream()) { // the guild page names its user
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>改过的名字</h1>"));
        }
        // A tutor application under review opens the application on a tap.
        click(tab.findViewById(R.id.rl_tutor));
        // peek leaves the intent queued, so the get below still finds it; the wait covers a screen
        // started only after a request.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(TutorApplyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVipTutorSeesTheEndDateAndTheFigures() throws Exception {
        // The second row of the users table, which the checks below show as a tutor with VIP.
        JSONObject tutor = server.store.table("users").getJSONObject(1);
        UserUtils.saveUser(app, JSON.parseObject(tutor.toJSONString(), UserBean.class));
        AppInitializer.create(app).initHttp();
        View tab = mineTab();
        waitUntil(() -> "王老师".equals(text(tab, R.id.tv_name)));
        assertEquals("立即续费", text(tab, R.id.tv_open_vip));
        assertEquals("128", text(tab, R.id.tv_fans));
        // With this user the certification line is gone from the layout.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_authentication_state).getVisibility());
    }

    @Test
    public void aVipWhoLogsOutIsOfferedTheVipAgain() throws Exception {
        UserUtils.saveUser(app, JSON.parseObject(server.store.table("users").getJSONObject(1).toJSONString(), UserBean.class));
        AppInitializer.create(app).initHttp();
        View tab = mineTab();
        waitUntil(() -> "立即续费".equals(text(tab, R.id.tv_open_vip)));
        UserUtils.clearUser(app);
        // No wait follows the event, so the fragment must reset the name and the VIP button while
        // the post runs.
        EventBus.getDefault().post(new PostResult("loginOut", "exit"));
        assertEquals("亲，你还未登录", text(tab, R.id.tv_name));
        assertEquals("开通", text(tab, R.id.tv_open_vip));
    }

    @Test
    public void loggedOutItOffersLoginAndLogOutReturnsToIt() throws Exception {
        View tab = mineTab();
        assertEquals("亲，你还未登录", text(tab, R.id.tv_name));
        click(tab.findViewById(R.id.rl_edit_user));
        // Logged out, the profile row leads to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf((MainActivity) tab.getContext()).getNextStartedActivity().getComponent().getClassName());

        UserUtils.saveUser(app, JSON.parseObject(server.store.table("users").getJSONObject(0).toJSONString(), UserBean.class));
        // loginIn after saveUser makes the card read the newly saved user at once.
        EventBus.getDefault().post(new PostResult("loginIn", "Success"));
        assertEquals("学员小明", text(tab, R.id.tv_name));
        UserUtils.clearUser(app);
        EventBus.getDefault().post(new PostResult("loginOut", "exit"));
        assertEquals("亲，你还未登录", text(tab, R.id.tv_name));
    }
}
