/*
 * Drives the tutor's side of a live through Robolectric against the test backend that
 * BackendTestCase holds in server. Most tests open LivePusherConfigActivity from a course JSON
 * extra, tap next, build LivePusherActivity from the intent it fired, and then check the server's
 * store rows and the SDK pusher read out of the activity by reflection. The pusher helpers keep
 * the pusher's ActivityController in screen, so a test can pause and resume it as the phone would.
 * Replies come back asynchronously, so checks go through waitUntil, and the main looper is idled
 * after each test so posted work has run.
 */
package com.alteria.live.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alivc.live.pusher.AlivcLivePushStats;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alteria.live.BackendTestCase;
import com.alteria.live.R;
import com.alteria.live.bean.UserBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.course.SeriesCourseActivity;
import com.alteria.live.ui.activity.course.SeriesCourseManagerActivity;
import com.alteria.live.pusher.BeautyParams;
import com.alteria.live.pusher.PushConfig;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.activity.anchor.TutorCenterActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.util.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import vip.devkit.library.SharedPreferencesUtils;

/** The tutor's live: the config screen, the pusher with its dialogs, start / pause / end. */
public class LivePusherTest extends BackendTestCase {

    /** ButterKnife takes clicks again only after its posted re-enable has run. */
    @org.junit.After
    public void runPosted() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }


    /**
     * Runs before every test: saves tutor user 1 as the logged-in user and grants camera,
     * microphone and storage permissions up front, so no permission request stands between setup
     * and the clicks.
     */
    @Before
    public void loginTutor() {
        UserBean user = new UserBean();
        user.setUser_id("1");
        user.setUser_token("tok-tutor-1");
        user.setUsername("李老师");
        UserUtils.saveUser(app, user);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The extra the tutor centre puts: its live course as JSON. */
    private Intent configIntent() {
        // The smallest course the config screen reads: the live's number, the RTMP address the
        // pusher streams to, and a share URL served by the test backend so the share test can
        // compare it exactly.
        JSONObject course = new JSONObject();
        course.put("goods_number", "L100");
        course.put("push_url", "rtmp://127.0.0.1/live/L100?auth=push");
        course.put("share_url", server.url("/web/live.html?number=L100"));
        // The course travels as JSON text under the PusherConfig key, and the config screen passes
        // on an extra of the same name to the pusher, as the first test checks.
        return new Intent(app, LivePusherConfigActivity.class).putExtra("PusherConfig", course.toJSONString());
    }

    /** The pusher's screen as the phone runs it (it goes to the background and comes back). */
    private org.robolectric.android.controller.ActivityController<LivePusherActivity> screen;

    /**
     * Opens the pusher for the default course L100, with no orientation, size or goods picked.
     */
    private LivePusherActivity pusher() throws Exception {
        return pusher(configIntent());
    }

    /**
     * Repeats the app's hand-off: sets up the config screen from the given intent, taps next,
     * waits until a start request is recorded because it need not happen inside the click, then
     * builds the pusher from the exact intent the config screen fired. Any intent aimed at
     * LivePusherConfigActivity works, so the course centre and series manager tests reuse it.
     */
    private LivePusherActivity pusher(Intent configIntent) throws Exception {
        LivePusherConfigActivity config = Robolectric.buildActivity(LivePusherConfigActivity.class, configIntent).setup().get();
        config.findViewById(R.id.tv_next).performClick();
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it.
        waitUntil(() -> shadowOf(config).peekNextStartedActivity() != null);
        Intent next = shadowOf(config).getNextStartedActivity();
        // setup() runs create, start, post-create, resume and visible, and the controller is kept
        // for later pause and resume calls.
        screen = Robolectric.buildActivity(LivePusherActivity.class, next).setup();
        return screen.get();
    }

    /**
     * Returns the first row of a store table whose key field, read as a string, equals value.
     * get() throws when no row matches, so a missing seed row fails the test right here; calling
     * equals on value also copes with rows that lack the key, whose getString is null.
     */
    private JSONObject row(String table, String key, String value) {
        return (JSONObject) server.store.table(table).stream().filter(r -> value.equals(((JSONObject) r).getString(key))).findFirst().get();
    }

    /**
     * Reads the activity's private livePusher field by reflection, so tests can check the SDK
     * pusher's status, push URL and settings directly.
     */
    private static AlivcLivePusher device(LivePusherActivity activity) {
        return ReflectionHelpers.getField(activity, "livePusher");
    }

    /**
     * Picks horizontal and the third picture size, then checks they travel with the course number
     * in the PusherConfig JSON of the started intent: horizontal arrives as orientation 1, that
     * size as pixel 3, and the config screen finishes itself.
     */
    @Test
    public void configListsTheGoodsOnSaleAndOpensThePusherWithTheChoices() throws Exception {
        LivePusherConfigActivity config = Robolectric.buildActivity(LivePusherConfigActivity.class, configIntent()).setup().get();
        RecyclerView goods = config.findViewById(R.id.rv_list);
        // The blank "no goods" entry and the tutor's two goods on sale.
        waitUntil(() -> goods.getAdapter().getItemCount() == 3);
        config.findViewById(R.id.rb_orientation_horizontal).performClick();
        config.findViewById(R.id.rg_pixel_c).performClick();
        config.findViewById(R.id.tv_next).performClick();

        Intent next = shadowOf(config).getNextStartedActivity();
        assertEquals(LivePusherActivity.class.getName(), next.getComponent().getClassName());
        JSONObject chosen = JSON.parseObject(next.getStringExtra("PusherConfig"));
        assertEquals("L100", chosen.getString("goods_number"));
        assertEquals(1, chosen.getIntValue("orientation"));
        assertEquals(3, chosen.getIntValue("pixel"));
        assertTrue(config.isFinishing());
    }

    @Test
    public void theTutorPicksEitherOfTwoGoodsFromTilesSideBySide() throws Exception {
        LivePusherConfigActivity config = Robolectric.buildActivity(LivePusherConfigActivity.class, configIntent()).setup().get();
        RecyclerView goods = config.findViewById(R.id.rv_list);
        waitUntil(() -> goods.getAdapter().getItemCount() == 3);
        // The looper is idled once the adapter holds three items, so the RecyclerView lays out its
        // children before they are used by index: child 0 is the no-goods tile, children 1 and 2
        // the goods.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, goods.getChildCount()); // the "no goods" tile and both goods fit in the row
        // Picking tile 1 and then tile 2 checks that the choice is exclusive: 3 - pick is the
        // other goods tile, so tile 2 is unmarked after tapping 1, and tile 1 after tapping 2.
        for (int pick = 1; pick <= 2; pick++) {
            goods.getChildAt(pick).performClick();
            // Lets the adapter's posted refresh run before the tiles are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(goods.getChildAt(pick).findViewById(R.id.iv_select).isShown());
            // the picked tile itself is marked, not a strip inside it
            assertEquals(R.drawable.bg_live_goods_select_s, shadowOf(goods.getChildAt(pick).getBackground()).getCreatedFromResId());
            assertFalse(goods.getChildAt(3 - pick).findViewById(R.id.iv_select).isShown());
        }
        config.findViewById(R.id.tv_next).performClick();
        JSONObject chosen = JSON.parseObject(shadowOf(config).getNextStartedActivity().getStringExtra("PusherConfig"));
        // Only the last pick is sent: live_goods is a JSON array text holding G2 alone.
        assertEquals("[\"G2\"]", chosen.getString("live_goods"));
    }

    /**
     * Taps the one start button three times and follows the server's live_status: 1 after start, 3
     * after pause, 1 again after resume, then 2 after the close dialog's exit, with the SDK
     * pusher's state checked at each step. The lives row is fetched once and then watched, so the
     * waits rely on the server changing that same object.
     */
    @Test
    public void startPauseResumeAndEndTellTheServer() throws Exception {
        LivePusherActivity activity = pusher();
        JSONObject live = server.store.table("lives").getJSONObject(0);
        activity.findViewById(R.id.tv_s).performClick();
        waitUntil(() -> live.getIntValue("live_status") == 1);
        assertEquals(AlivcLivePushStats.PUSHED, device(activity).getCurrentStatus());

        activity.findViewById(R.id.tv_s).performClick();
        waitUntil(() -> live.getIntValue("live_status") == 3);
        assertEquals(AlivcLivePushStats.PAUSED, device(activity).getCurrentStatus());
        activity.findViewById(R.id.tv_s).performClick();
        waitUntil(() -> live.getIntValue("live_status") == 1);
        assertEquals(AlivcLivePushStats.PUSHED, device(activity).getCurrentStatus());

        // Closing does not end the live at once: it opens a dialog, and only its exit button ends
        // the live and finishes the screen.
        activity.findViewById(R.id.iv_close).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.tv_exit).performClick();
        waitUntil(() -> live.getIntValue("live_status") == 2);
        assertTrue(activity.isFinishing());

        // The students' room shows that it ended.
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class,
                new Intent(app, LiveRoomActivity.class).putExtra("live_number", "L100")).setup().get();
        TextView ended = room.findViewById(R.id.tv_date_tips);
        waitUntil(() -> "直播已结束,请稍后查看直播回放".equals(ended.getText().toString()));
    }

    /**
     * Logs in as user 1002 by turning the seeded users row into a UserBean through JSON, runs
     * AppInitializer's HTTP setup again after the switch of user, and presets the courseListGuide
     * flag before the course centre opens.
     */
    @Test
    public void aLiveOfTheCourseCentrePushesToItsUrlAndStartsOnTheServer() throws Exception {
        UserUtils.saveUser(app, JSON.parseObject(JSON.toJSONString(row("users", "user_id", "1002")), UserBean.class));
        AppInitializer.create(app).initHttp();
        SharedPreferencesUtils.setSP(app, "courseListGuide", 1);
        SeriesCourseActivity centre = Robolectric.buildActivity(SeriesCourseActivity.class).setup().get();
        RecyclerView lives = centre.findViewById(R.id.rv_list);
        waitUntil(() -> lives.getChildCount() > 0);
        // The recent live starting soonest: L104, 25 minutes ahead.
        lives.getChildAt(0).performClick();
        // The centre's click intent goes through the same config-then-pusher path; starting must
        // use L104's push URL and set live_status 1 both on the live and on its course row.
        LivePusherActivity activity = pusher(shadowOf(centre).getNextStartedActivity());
        activity.findViewById(R.id.tv_s).performClick();
        waitUntil(() -> row("lives", "number", "L104").getIntValue("live_status") == 1);
        assertEquals("rtmp://127.0.0.1/live/L104?auth=push", device(activity).getPushUrl());
        assertEquals(1, row("courses", "goods_number", "L104").getIntValue("live_status"));
    }

    /**
     * Goes from the tutor centre's next-live card through the config screen and picks the only
     * goods tile, starts pushing L104, then opens the students' room for it and waits for at least
     * two chat logins and the goods name in the room.
     */
    @Test
    public void theTutorCentresLiveStartsWithThePickedGoodsAndItsRoomShowsThem() throws Exception {
        UserUtils.saveUser(app, JSON.parseObject(JSON.toJSONString(row("users", "user_id", "1002")), UserBean.class));
        AppInitializer.create(app).initHttp();
        TutorCenterActivity centre = Robolectric.buildActivity(TutorCenterActivity.class).setup().get();
        waitUntil(() -> shows(centre, "瑜伽晨练直播")); // L104, the tutor's next live
        centre.findViewById(R.id.ll_course_item).performClick();
        LivePusherConfigActivity config = Robolectric.buildActivity(LivePusherConfigActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        RecyclerView goods = config.findViewById(R.id.rv_list);
        waitUntil(() -> goods.getAdapter().getItemCount() == 2); // "no goods" and G4, on sale
        // Idled so the two tiles are laid out; child 1 is G4.
        shadowOf(Looper.getMainLooper()).idle();
        goods.getChildAt(1).performClick();
        config.findViewById(R.id.tv_next).performClick();
        // Built directly here, not through pusher(), because the config screen was already driven
        // by hand.
        screen = Robolectric.buildActivity(LivePusherActivity.class, shadowOf(config).getNextStartedActivity()).setup();
        screen.get().findViewById(R.id.tv_s).performClick();
        waitUntil(() -> row("lives", "number", "L104").getIntValue("live_status") == 1);
        assertEquals("rtmp://127.0.0.1/live/L104?auth=push", device(screen.get()).getPushUrl());

        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class,
                new Intent(app, LiveRoomActivity.class).putExtra("live_number", "L104")).setup().get();
        waitUntil(() -> server.calls("/v1/livechat/liveChatMessageLogin") >= 2 && shows(room, "瑜伽垫"));
    }

    @Test
    public void aLiveOfASeriesStartsFromTheSeriesManager() throws Exception {
        UserUtils.saveUser(app, JSON.parseObject(JSON.toJSONString(row("users", "user_id", "1002")), UserBean.class));
        AppInitializer.create(app).initHttp();
        // Ties L104's course row to series S1 in the store before the manager loads, so the
        // manager lists the live beside the series' video lesson.
        row("courses", "goods_number", "L104").put("series_goods_number", "S1");
        SeriesCourseManagerActivity manager = Robolectric.buildActivity(SeriesCourseManagerActivity.class,
                new Intent(app, SeriesCourseManagerActivity.class).putExtra("series_number", "S1")).setup().get();
        RecyclerView actions = manager.findViewById(R.id.rv_list);
        waitUntil(() -> actions.getChildCount() == 2);
        // The live's row (the series' video lesson is the other one) shows its live button.
        for (int i = 0; i < actions.getChildCount(); i++) {
            // The row is found by its name text, so row order does not matter; only that row's
            // live button is clicked.
            if ("瑜伽晨练直播".equals(((TextView) actions.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                actions.getChildAt(i).findViewById(R.id.tv_live).performClick();
            }
        }
        LivePusherActivity activity = pusher(shadowOf(manager).getNextStartedActivity());
        activity.findViewById(R.id.tv_s).performClick();
        waitUntil(() -> row("lives", "number", "L104").getIntValue("live_status") == 1);
        assertEquals("rtmp://127.0.0.1/live/L104?auth=push", device(activity).getPushUrl());
    }

    /**
     * Brings the live to pushing through start, pause and resume, then drives the activity's
     * lifecycle: pausing the screen must pause the SDK pusher, and resuming it must push again.
     */
    @Test
    public void aResumedLivePausesWhileTheTutorIsAwayAndGoesOnOnReturn() throws Exception {
        LivePusherActivity activity = pusher();
        for (int tap = 0; tap < 3; tap++) { // start, pause, resume
            activity.findViewById(R.id.tv_s).performClick();
            // Idling after each tap lets the state change and the click re-enable run before the
            // next tap.
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AlivcLivePushStats.PAUSED, device(activity).getCurrentStatus());
        screen.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AlivcLivePushStats.PUSHED, device(activity).getCurrentStatus());
    }

    @Test
    public void shareOpensThePosterOfTheLive() throws Exception {
        LivePusherActivity activity = pusher();
        // Share starts SharePosterActivity with the live number and, as qr_url, the share_url from
        // the course extra.
        activity.findViewById(R.id.tv_share).performClick();
        Intent poster = shadowOf(activity).getNextStartedActivity();
        assertEquals(SharePosterActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("L100", poster.getStringExtra("number"));
        assertEquals(server.url("/web/live.html?number=L100"), poster.getStringExtra("qr_url"));
    }

    @Test
    public void anUprightLiveShowsOneSetOfControls() throws Exception {
        // No orientation was picked, so only the upright start button is shown and the horizontal
        // one is not.
        LivePusherActivity activity = pusher();
        assertTrue(activity.findViewById(R.id.tv_s).isShown());
        assertFalse(activity.findViewById(R.id.tv_horizontal_s).isShown());
    }

    @Test
    public void aTapOnTheControllerHidesAndShowsTheMenus() throws Exception {
        LivePusherActivity activity = pusher();
        View controller = activity.findViewById(R.id.rl_vertical_controller);
        // The first tap hides the control menu as INVISIBLE, not GONE.
        controller.performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_control_menu).getVisibility());
        // Idled between taps so clicks are taken again before the second tap brings the menu back.
        shadowOf(Looper.getMainLooper()).idle();
        controller.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_control_menu).getVisibility());
    }

    @Test
    public void theBeautySliderIsAppliedAndSavedAndClosingShowsTheChatAgain() throws Exception {
        LivePusherActivity activity = pusher();
        // Opening the beauty dialog hides the chat list lv_list; choosing whitening and moving the
        // slider to 90 saves 90 through BeautyParams at once, and dismissing the dialog shows the
        // list again.
        activity.findViewById(R.id.tv_beauty).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View list = activity.findViewById(R.id.lv_list);
        assertEquals(View.GONE, list.getVisibility());

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.beauty_whitening).performClick();
        ((SeekBar) dialog.findViewById(R.id.sb_bar)).setProgress(90);
        assertEquals(90, BeautyParams.getWhite(app));
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void theConfigDialogsBitrateSliderShowsTheSavedBitrate() throws Exception {
        LivePusherActivity activity = pusher();
        activity.findViewById(R.id.tv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the default 1000 is step 8 (step * 100 + 200)
        assertEquals(8, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.sb_bitrate)).getProgress());
    }

    @Test
    public void aConfigOptionReachesThePusherAndIsSaved() throws Exception {
        LivePusherActivity activity = pusher();
        activity.findViewById(R.id.tv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The mirror switch is checked in two places: a new PushConfig reads it back as true, so
        // the choice is saved beyond the dialog, and the SDK pusher's private pushMirror field is
        // true.
        dialog.findViewById(R.id.sw_mirror_switch).performClick();
        assertTrue(new PushConfig().isPushMirror());
        assertTrue((Boolean) ReflectionHelpers.getField(device(activity), "pushMirror"));
    }
}
