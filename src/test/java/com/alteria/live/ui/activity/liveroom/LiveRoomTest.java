/*
 * Exercises the students' LiveRoomActivity against the test backend in server. Tests change the
 * saved user with login, open a room by live number, and wait on the chat list's items, the buy
 * button's text, store tables and call counts, or the private vodPlayer read by reflection. Chat
 * goes through the server's relay, so the message test runs a tutor's LivePusherActivity and a
 * room side by side and switches the saved user between their sends. Tests that play video set
 * Wi-Fi through the shadow ConnectivityManager; the others get the mobile-data prompt and must tap
 * continue.
 */
package com.alteria.live.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alteria.live.BackendTestCase;
import com.alteria.live.R;
import com.alteria.live.bean.LiveMsgBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.ui.activity.live.LivePusherActivity;
import com.alteria.live.util.UserUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;
import com.alteria.live.ui.activity.vip.OpenVipActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The students' live room: detail, chat through the relay, collect, like, follow, buy, VIP gate. */
public class LiveRoomTest extends BackendTestCase {

    /** ButterKnife takes clicks again only after its posted re-enable has run. */
    @org.junit.After
    public void runPosted() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }


    /**
     * Opens the room for a live number through the whole setup lifecycle; the room takes the
     * number from the live_number extra.
     */
    private LiveRoomActivity open(String number) {
        Intent intent = new Intent(app, LiveRoomActivity.class).putExtra("live_number", number);
        return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
    }

    /** The rows of the student's (user 2's) own follows or collects. */
    private long mine(String table) {
        // Counts rows whose user_id is the string 2, the student the tests log in as, so seed rows
        // of other users are ignored.
        return server.store.table(table).stream().filter(row -> "2".equals(((JSONObject) row).getString("user_id"))).count();
    }

    /**
     * Saves a user as the logged-in one, replacing any earlier one; the mobile is the id appended
     * to a fixed prefix, so user 2 gets 13800000002.
     */
    private void login(String id, String token, String name) {
        UserBean user = new UserBean();
        user.setUser_id(id);
        user.setUser_token(token);
        user.setUsername(name);
        user.setMobile("1380000000" + id);
        UserUtils.saveUser(app, user);
    }

    /**
     * Scans the adapter's items rather than the visible rows, so a message counts even when it is
     * scrolled out; both its type and its exact content must match.
     */
    private static boolean shows(ListView list, String type, String content) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            LiveMsgBean line = (LiveMsgBean) list.getAdapter().getItem(i);
            if (type.equals(line.getType()) && content.equals(line.getContent())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the button that opens the input dialog, types into the latest dialog's content field
     * and sends, so the input dialog must be the most recently shown one.
     */
    private static void say(View button, String text) {
        button.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
    }

    /**
     * The tutor's pusher opens straight from a hand-built config, then the student joins, is
     * greeted, and sends a message that must appear both in the tutor's list and in the room; with
     * the tutor logged in again, the tutor's message arrives in the room with type anchor.
     */
    @Test
    public void aMessageInTheRoomReachesTheTutorsChatThroughTheRelayAndBack() throws Exception {
        login("1", "tok-tutor-1", "李老师");
        Intent config = new Intent(app, LivePusherActivity.class)
                .putExtra("PusherConfig", "{\"goods_number\":\"L100\",\"push_url\":\"rtmp://127.0.0.1/live/L100\"}");
        LivePusherActivity tutor = Robolectric.buildActivity(LivePusherActivity.class, config).setup().get();
        // The tutor's chat login must be done before user 2 replaces the saved user.
        waitUntil(() -> server.calls("/v1/livechat/liveChatMessageLogin") == 1);

        login("2", "tok-student-2", "小王");
        LiveRoomActivity room = open("L100");
        ListView roomList = room.findViewById(R.id.lv_vertical_list);
        waitUntil(() -> shows(roomList, "system", "小王 进入了直播间"));
        say(room.findViewById(R.id.tv_send), "老师好");
        ListView tutorList = tutor.findViewById(R.id.lv_list);
        waitUntil(() -> shows(tutorList, "say", "老师好") && shows(roomList, "say", "老师好"));

        // The tutor is saved as the user again before speaking, so the message goes out with the
        // tutor logged in.
        login("1", "tok-tutor-1", "李老师");
        say(tutor.findViewById(R.id.tv_speak), "欢迎");
        waitUntil(() -> shows(roomList, "anchor", "欢迎"));
    }

    @Test
    public void theOlderPlayerScreensOpenWithTheirBarrageManager() {
        // Only setup is exercised: both screens must open without throwing.
        Robolectric.buildActivity(LiveRoomBActivity.class).setup();
        Robolectric.buildActivity(com.alteria.live.ui.activity.live.LiveListActivity.class).setup();
    }

    @Test
    public void aGuestChatsInTheRoomAsAGuest() throws Exception {
        // With no one logged in, the room greets a guest, and the sent message reaches the chats
        // table under the guest name; the table's last row is the newest message.
        LiveRoomActivity room = open("L100");
        ListView roomList = room.findViewById(R.id.lv_vertical_list);
        waitUntil(() -> shows(roomList, "system", "游客 进入了直播间"));
        say(room.findViewById(R.id.tv_send), "请问几点开始");
        waitUntil(() -> shows(roomList, "say", "请问几点开始"));
        JSONObject said = server.store.table("chats").getJSONObject(server.store.table("chats").size() - 1);
        assertEquals("游客", said.getString("username"));
    }

    private static String text(LiveRoomActivity room, int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    /** The phone on Wi-Fi: on mobile data the player waits for the user (the prompt). */
    private void onWifi() {
        // Makes a connected Wi-Fi network the active one.
        android.net.ConnectivityManager manager = app.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }

    @Test
    public void aLiveNotStartedCountsDownAndTheRoomReportsItsVisitAndShares() throws Exception {
        login("2", "tok-student-2", "小王");
        ActivityController<LiveRoomActivity> controller = Robolectric.buildActivity(LiveRoomActivity.class,
                new Intent(app, LiveRoomActivity.class).putExtra("live_number", "L100")).setup();
        LiveRoomActivity room = controller.get();
        waitUntil(() -> "收藏课程".equals(text(room, R.id.tv_buy)));
        assertEquals("直播未开始", text(room, R.id.tv_buy_tips));
        assertTrue(text(room, R.id.tv_live_date).startsWith("0天00时"));

        room.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(room).getNextStartedActivity();
        assertEquals(SharePosterActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(1004, share.getIntExtra("shareType", 0));
        assertEquals("L100", share.getStringExtra("number"));

        controller.pause();
        waitUntil(() -> server.calls("/v2/record/addVisitorRecord") == 1);
    }

    @Test
    public void collectLikeAndFollowChangeTheServersData() throws Exception {
        login("2", "tok-student-2", "小王");
        LiveRoomActivity room = open("L100");
        waitUntil(() -> "收藏：3".equals(text(room, R.id.tv_collect)));
        room.findViewById(R.id.tv_collect).performClick();
        waitUntil(() -> "收藏：4".equals(text(room, R.id.tv_collect)));
        room.findViewById(R.id.tv_like).performClick();
        waitUntil(() -> "点赞6".equals(text(room, R.id.tv_like)));
        room.findViewById(R.id.iv_vertical_follow).performClick();
        waitUntil(() -> mine("follows") == 1);
        assertEquals(4, server.store.table("lives").getJSONObject(0).getIntValue("collect_number"));
        assertEquals(1, server.store.table("likes").size());

        // A second tap takes the collect back.
        room.findViewById(R.id.tv_collect).performClick();
        waitUntil(() -> "收藏：3".equals(text(room, R.id.tv_collect)));
        assertEquals(0, mine("collects"));
    }

    @Test
    public void aPaidLiveSellsTheLessonOrItsSeriesUnpaid() throws Exception {
        login("2", "tok-student-2", "小王");
        LiveRoomActivity room = open("L101");
        waitUntil(() -> text(room, R.id.tv_buy).endsWith("单课购买"));
        assertEquals(View.GONE, room.findViewById(R.id.rl_player_controller).getVisibility());
        room.findViewById(R.id.tv_buy).performClick();
        // The order screen starts only after the server answers, so the test waits for the start
        // request.
        waitUntil(() -> shadowOf(room).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(room).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        JSONObject order = JSON.parseObject(confirm.getStringExtra("orderBean"));
        assertEquals(2, order.getIntValue("type"));
        assertEquals(0, server.store.table("orders").getJSONObject(0).getIntValue("pay_status"));

        room.findViewById(R.id.tv_series_buy).performClick();
        waitUntil(() -> shadowOf(room).peekNextStartedActivity() != null);
        JSONObject series = JSON.parseObject(shadowOf(room).getNextStartedActivity().getStringExtra("orderBean"));
        assertEquals(0, series.getIntValue("type"));
        assertEquals("S10", server.store.table("orders").getJSONObject(1).getString("goods_number"));
    }

    @Test
    public void aBoughtLiveOpensItsPlaybackWithoutSellingIt() throws Exception {
        login("1001", "token-1001", "学员小明");
        // Nothing pays here: the test alone marks an earlier order of L101 paid.
        server.store.table("orders").add(JSONObject.parseObject("{\"user_id\":\"1001\",\"goods_number\":\"L101\",\"pay_status\":1}"));
        // One paid order row of this user for L101 is enough for the room to offer playback and
        // hide the series buy button.
        LiveRoomActivity room = open("L101");
        waitUntil(() -> "观看直播回放".equals(text(room, R.id.tv_buy)));
        assertEquals(View.GONE, room.findViewById(R.id.tv_series_buy).getVisibility());
    }

    @Test
    public void aVipOnlyLiveSendsOthersToTheVipScreen() throws Exception {
        login("2", "tok-student-2", "小王");
        LiveRoomActivity room = open("L102");
        waitUntil(() -> "购买VIP观看".equals(text(room, R.id.tv_buy)));
        // The check follows the click with no wait, so the VIP screen starts within the click.
        room.findViewById(R.id.tv_buy).performClick();
        assertEquals(OpenVipActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStartedLivePlaysForALoggedInStudentAndRecordsTheWatch() throws Exception {
        // The store row is marked started before the room opens; on Wi-Fi the room plays at once,
        // records one watch through addUserRecord and brings the player to Started, while the
        // button text stays the same.
        server.store.table("lives").getJSONObject(0).put("live_status", 1);
        onWifi();
        login("2", "tok-student-2", "小王");
        LiveRoomActivity room = open("L100");
        waitUntil(() -> "观看直播".equals(text(room, R.id.tv_buy)));
        waitUntil(() -> server.calls("/v1/VideoItems/addUserRecord") == 1);
        AliyunVodPlayer player = ReflectionHelpers.getField(room, "vodPlayer");
        assertEquals(IAliyunVodPlayer.PlayerState.Started, player.getPlayerState());
        assertEquals("观看直播", text(room, R.id.tv_buy));
    }

    @Test
    public void onMobileDataALiveWaitsForContinueThenPlays() throws Exception {
        // Without onWifi the started live shows the mobile-data notice and leaves the player Idle
        // until the continue button is tapped.
        server.store.table("lives").getJSONObject(0).put("live_status", 1);
        login("2", "tok-student-2", "小王");
        LiveRoomActivity room = open("L100");
        waitUntil(() -> "观看直播".equals(text(room, R.id.tv_buy)));
        assertTrue(shows(room, "当前为非WiFi网络，继续播放将消耗流量"));
        AliyunVodPlayer player = ReflectionHelpers.getField(room, "vodPlayer");
        assertEquals(IAliyunVodPlayer.PlayerState.Idle, player.getPlayerState());
        withText(room.getWindow().getDecorView(), "继续播放").performClick();
        waitUntil(() -> player.getPlayerState() == IAliyunVodPlayer.PlayerState.Started);
    }

    @Test
    public void aLivePushedUprightPlaysFullScreenWithTheChatOverIt() throws Exception {
        server.store.table("lives").getJSONObject(0).put("live_status", 1);
        // direction_type 1 gives the upright full-screen layout: the vertical chat list shows and
        // the regular player layout is gone.
        server.store.table("lives").getJSONObject(0).put("direction_type", 1);
        onWifi();
        login("2", "tok-student-2", "小王");
        LiveRoomActivity room = open("L100");
        waitUntil(() -> "观看直播".equals(text(room, R.id.tv_buy)));
        assertEquals(View.VISIBLE, room.findViewById(R.id.lv_vertical_list).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.rl_player_layout).getVisibility());
    }

    @Test
    public void anEndedLivePlaysItsRecording() throws Exception {
        onWifi();
        login("2", "tok-student-2", "小王");
        // L103 has ended, so tapping the button plays its recording.
        LiveRoomActivity room = open("L103");
        waitUntil(() -> "观看直播回放".equals(text(room, R.id.tv_buy)));
        room.findViewById(R.id.tv_buy).performClick();
        AliyunVodPlayer player = ReflectionHelpers.getField(room, "vodPlayer");
        waitUntil(() -> player.getPlayerState() == IAliyunVodPlayer.PlayerState.Started);
    }

    @Test
    public void aRecordingContinuedOnMobileDataKeepsItsPlayerControls() throws Exception {
        login("2", "tok-student-2", "小王");
        LiveRoomActivity room = open("L103");
        waitUntil(() -> "观看直播回放".equals(text(room, R.id.tv_buy)));
        room.findViewById(R.id.tv_buy).performClick();
        // Continuing on mobile data must leave the player controls visible and the tips layout
        // gone.
        withText(room.getWindow().getDecorView(), "继续播放").performClick();
        AliyunVodPlayer player = ReflectionHelpers.getField(room, "vodPlayer");
        waitUntil(() -> player.getPlayerState() == IAliyunVodPlayer.PlayerState.Started);
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_player_controller).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.rl_tips_layout).getVisibility());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "land")
    public void inLandscapeAMessageComesAsABarrage() throws Exception {
        // The land qualifier gives the room its landscape layout, where a sent message becomes one
        // barrage child and not a line in the vertical list.
        login("2", "tok-student-2", "小王");
        LiveRoomActivity room = open("L100");
        ListView roomList = room.findViewById(R.id.lv_vertical_list);
        // The room's chat login must be done before sending.
        waitUntil(() -> server.calls("/v1/livechat/liveChatMessageLogin") == 1);
        say(room.findViewById(R.id.tv_send), "弹幕来了");
        android.view.ViewGroup barrages = room.findViewById(R.id.barrage_view);
        // The barrage view moves its lines on a timer.
        waitUntil(() -> {
            // Each poll moves the main looper's clock on by 100 ms, so the barrage timer's posted
            // work runs.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return barrages.getChildCount() == 1;
        });
        assertTrue(!shows(roomList, "say", "弹幕来了"));
    }
}
