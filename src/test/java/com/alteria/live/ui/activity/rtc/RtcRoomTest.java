/*
 * Drives both sides of an interactive lesson's video room against the test backend. Each test
 * edits rows of the server store, logs a user in and opens the screen that leads to a room, then
 * uses follow to build the room from the intent that screen started. A second participant comes
 * from member, a TRTCCloud sub-cloud that enters the same room and logs what it hears as short
 * strings, so a test can check both sides. Every member is kept in members and exited by
 * leaveRooms, which then destroys the shared instance, so each test starts with an empty room.
 * Most asserts come after waitUntil, because server answers and room callbacks arrive
 * asynchronously.
 */
package com.alteria.live.ui.activity.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alteria.live.BackendTestCase;
import com.alteria.live.R;
import com.alteria.live.bean.UserBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.interact.InteractCourseChildDetailActivity;
import com.alteria.live.ui.activity.interact.InteractCourseChildDetailTutorActivity;
import com.alteria.live.ui.activity.rtc.beauty.BeautyParams;
import com.alteria.live.ui.fragment.child.SeriesRecentLiveFragment;
import com.alteria.live.ui.activity.rtc.beauty.RTCVideoBeautyDialog;
import com.alteria.live.util.UserUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The class room of an interactive lesson, entered as its openers enter it; the other side is a member of the TRTC stand-in. */
public class RtcRoomTest extends BackendTestCase {

    /**
     * Every sub-cloud made by member goes here, so a test never has to exit its members itself.
     */
    private final List<TRTCCloud> members = new ArrayList<>();

    @After
    public void leaveRooms() {
        for (TRTCCloud member : members) {
            member.exitRoom();
        }
        // Runs only after the members have exited, because each member was made from this shared
        // instance.
        TRTCCloud.destroySharedInstance();
    }

    @Test
    public void theTutorStartsTheClassSeesAStudentJoinAndEndsTheRoom() throws Exception {
        // row hands back the object held in the store's table, so this edit changes what the
        // server answers, and later reads of time see the status the app writes.
        JSONObject time = row("interact_schedules", 1);
        // 600 seconds in the future, so the class has not started yet.
        time.put("scheduling_time", System.currentTimeMillis() / 1000 + 600);
        login("1");
        Activity detail = open(InteractCourseChildDetailTutorActivity.class, "seriesClassId", "1", "seriesChildClassId", "1");
        // The detail request must have been answered exactly once, and the button must show the
        // start label, before it can be clicked.
        waitUntil(() -> server.calls("/v3/SeriesChildClass/getSeriesChildClassDetail") == 1 && "马上开播".contentEquals(text(detail, R.id.tv_tips_next)));
        detail.findViewById(R.id.tv_tips_next).performClick();
        // The room gets exactly the extras the detail screen put on its intent.
        TRTCVideoRoomActivity room = follow(detail, TRTCVideoRoomActivity.class);
        // The start button switching to the end label is the sign that the class has begun.
        waitUntil(() -> "结束".contentEquals(text(room, R.id.tv_start)));

        // The student joins only after the class has begun; student then collects entries such as
        // "entered 1".
        List<String> student = member("3", room);
        RecyclerView tiles = room.findViewById(R.id.rv_list);
        // Two tiles means the tutor's own and the student's; the server's online_number must also
        // have reached 1.
        waitUntil(() -> tiles.getAdapter().getItemCount() == 2 && server.store.table("rtc_rooms").getJSONObject(0).getIntValue("online_number") == 1);
        assertEquals("3", room.userList.get(1).getUserId());
        // The count leaves out the tutor: there are two tiles but the count is 1.
        assertEquals("人数：1", text(room, R.id.tv_count));
        assertTrue(student.contains("entered 1"));
        // The student's detail screen is opened while the class runs, to show that it reads the
        // room's count.
        Activity lesson = open(InteractCourseChildDetailActivity.class, "seriesChildClassId", "1");
        waitUntil(() -> "在线：1".contentEquals(text(lesson, R.id.tv_watch_number))); // the room's count, during the class

        // Ending asks for confirmation first, and the room finishes only after the dialog's
        // tv_sure is clicked.
        room.findViewById(R.id.tv_start).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil(room::isFinishing);
        // 3 is the status the other tests treat as an ended class.
        assertEquals(3, time.getIntValue("status"));
        // The student receives command 0 from user 1 as well as the tutor's leave event.
        assertTrue(student.contains("command 0 from 1"));
        assertTrue(student.contains("left 1"));
    }

    @Test
    public void theTutorsRecentListStartsAComingClassInItsRoom() throws Exception {
        row("interact_schedules", 1).put("scheduling_time", System.currentTimeMillis() / 1000 + 600);
        login("1");
        // A bare AppCompatActivity hosts the fragment, so the list can be tested without its usual
        // parent screen.
        android.support.v7.app.AppCompatActivity host = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SeriesRecentLiveFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_list);
        // Two rows are expected, one for each seeded time.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The list is measured and laid out by hand so that it has child views; without a layout
        // pass, getChildAt(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        list.getChildAt(0).performClick();
        TRTCVideoRoomActivity room = follow(host, TRTCVideoRoomActivity.class);
        waitUntil(() -> room.inClass);
        // Starting from the list writes status 2 to the tapped time's row.
        assertEquals(2, row("interact_schedules", 1).getIntValue("status"));
        // The room's configBean names the scheduling id of the row that was tapped.
        assertEquals("1", JSON.parseObject(room.getIntent().getStringExtra("configBean")).getString("seriesChildClassSchedulingId"));
    }

    @Test
    public void theTutorsRecentListLoadsMoreAfterTwoFullPages() throws Exception {
        for (int i = 0; i < 30; i++) { // with the two given times, two full pages of 15 and a third
            JSONObject time = new JSONObject();
            time.put("id", 100 + i);
            time.put("lesson_id", 1);
            // Three days out plus i seconds, so each of the 30 rows gets its own time.
            time.put("scheduling_time", System.currentTimeMillis() / 1000 + 3 * 86400 + i);
            time.put("status", 1);
            server.store.table("interact_schedules").add(time);
        }
        login("1");
        android.support.v7.app.AppCompatActivity host = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SeriesRecentLiveFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_list);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = host.findViewById(R.id.refresh_layout);
        // First page: 15 rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        // autoLoadMore returns true when it has started a load.
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> list.getAdapter().getItemCount() == 30);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the footer's finish animation
        assertTrue(refresh.autoLoadMore());
        // 32 is the 30 rows added here plus the two seeded times, so the third page holds the last
        // 2.
        waitUntil(() -> list.getAdapter().getItemCount() == 32);
    }

    @Test
    public void aBookedStudentJoinsTheStartedClassSeesTheTutorAndLeavesWhenItEnds() throws Exception {
        JSONObject time = row("interact_schedules", 1);
        // A minute in the past with status 2: a class that has already started.
        time.put("scheduling_time", System.currentTimeMillis() / 1000 - 60);
        time.put("status", 2);
        login("3");
        Activity detail = open(InteractCourseChildDetailActivity.class, "seriesChildClassId", "1");
        // Only a non-empty label is required here; its text is not checked.
        waitUntil(() -> server.calls("/v3/SeriesChildClass/getSeriesChildClassDetailStudent") == 1 && text(detail, R.id.tv_tips_next).length() > 0);
        detail.findViewById(R.id.tv_tips_next).performClick();
        TRTCClientRoomActivity room = follow(detail, TRTCClientRoomActivity.class);

        // In this test the member is the tutor, user 1, entering the student's room.
        List<String> tutor = member("1", room);
        // The tutor sits at index 0, and the wait lasts until its video shows as open.
        waitUntil(() -> room.users.size() == 2 && !room.users.get(0).isVideoClosed());
        assertEquals("1", room.users.get(0).getUserId());
        assertEquals("人数：1", text(room, R.id.tv_count));
        assertTrue(tutor.contains("entered 3"));

        // members.get(0) is the tutor made above; "exit" sent as command 0 is what makes the
        // student's room finish.
        members.get(0).sendCustomCmdMsg(0, "exit".getBytes(), true, true);
        waitUntil(room::isFinishing);
        assertTrue(tutor.contains("left 3"));
    }

    @Test
    public void anEndedClassDoesNotStartAgainAndBackLeavesTheUnstartedRoom() throws Exception {
        // Status 3 seeds a class that has already ended.
        row("interact_schedules", 1).put("status", 3);
        login("1");
        // The room is opened directly, with no detail screen in front of it.
        TRTCVideoRoomActivity room = tutorRoom();
        // The room asks to change the status once, and the server's answer produces the ended
        // toast.
        waitUntil(() -> server.calls("/v3/SeriesChildClass/editSchedulingStatus") == 1 && "本节课已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(room.inClass);
        assertEquals(3, row("interact_schedules", 1).getIntValue("status"));
        // Because the class never started, back finishes the room without a confirmation dialog.
        room.onBackPressed();
        waitUntil(room::isFinishing);
    }

    @Test
    public void theBeautyDialogHidesTheMenuAndSavesTheStyleAndLevels() throws Exception {
        login("1");
        TRTCVideoRoomActivity room = tutorRoom();
        room.findViewById(R.id.tv_beauty).performClick();
        // Runs the main looper so the dialog fragment is committed before it is looked up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RTCVideoBeautyDialog dialog = (RTCVideoBeautyDialog) room.getSupportFragmentManager().findFragmentByTag("beautyDialog");
        // The control menu stays hidden while the dialog is open.
        assertEquals(View.INVISIBLE, room.findViewById(R.id.ll_control_menu).getVisibility());

        // The looper runs after this click, and BeautyParams later reads this choice back as style
        // 2.
        dialog.getView().findViewById(R.id.beauty_type_3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Selecting whitening makes the seek bar set the whitening level, here 30.
        dialog.getView().findViewById(R.id.beauty_whitening).performClick();
        ((SeekBar) dialog.getView().findViewById(R.id.sb_bar)).setProgress(30);
        // The dialog is cancelled rather than closed with a button, and the values are still
        // saved.
        dialog.getDialog().cancel();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, BeautyParams.getStyle(app));
        assertEquals(30, BeautyParams.getWhitenessLevel(app));
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_control_menu).getVisibility());
    }

    /** The tutor's room of time 1, with the extras its openers put. */
    private TRTCVideoRoomActivity tutorRoom() {
        // The same configBean keys a real opener puts; member reads app_id and room_id back from
        // it.
        JSONObject config = new JSONObject();
        config.put("user_id", "1");
        config.put("app_id", 1400000001);
        config.put("user_sig", "sig");
        config.put("room_id", 100001);
        config.put("seriesChildClassSchedulingId", "1");
        config.put("seriesChildClassId", "1");
        // currentSecond has to be a long extra, hence 0L.
        return Robolectric.buildActivity(TRTCVideoRoomActivity.class,
                new Intent(app, TRTCVideoRoomActivity.class).putExtra("configBean", config.toJSONString()).putExtra("currentSecond", 0L)).setup().get();
    }

    /** Another member entering the activity's room: what it hears, in short. */
    private List<String> member(String userId, Activity room) {
        // The ids come from the room's own extras, so the member enters the same room the activity
        // entered.
        JSONObject config = JSON.parseObject(room.getIntent().getStringExtra("configBean"));
        List<String> heard = new ArrayList<>();
        // A sub-cloud, so the member is a separate participant; leaveRooms exits it later.
        TRTCCloud member = TRTCCloud.sharedInstance(app).createSubCloud();
        member.setListener(new TRTCCloudListener() {
            @Override
            public void onRemoteUserEnterRoom(String id) {
                heard.add("entered " + id);
            }

            @Override
            public void onRemoteUserLeaveRoom(String id, int reason) {
                heard.add("left " + id);
            }

            @Override
            public void onRecvCustomCmdMsg(String id, int cmdID, int seq, byte[] message) {
                // Logs entries such as "command 0 from 1"; the payload bytes are not recorded.
                heard.add("command " + cmdID + " from " + id);
            }
        });
        // The preview starts before entering; the student test waits for this member's video to
        // show as open.
        member.startLocalPreview(true, new TXCloudVideoView(app));
        // Enters in the live scene with signature "sig" and empty strings for the last two
        // parameters.
        member.enterRoom(new TRTCCloudDef.TRTCParams(config.getIntValue("app_id"), userId, "sig", config.getIntValue("room_id"), "", ""), TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        members.add(member);
        return heard;
    }

    /** The screen the activity started, opened with the started intent once it is started. */
    private <T extends Activity> T follow(Activity from, Class<T> type) throws InterruptedException {
        // peek leaves the intent in place while waiting; getNextStartedActivity then takes it off
        // the queue.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private void login(String userId) {
        // The room needs camera and microphone permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // If no row matches userId, nothing is saved and any earlier login stays in place.
        for (Object o : server.store.table("users")) {
            if (userId.equals(((JSONObject) o).getString("user_id"))) {
                UserUtils.saveUser(app, ((JSONObject) o).toJavaObject(UserBean.class));
                // initHttp runs after saveUser, so requests are sent for the newly saved user.
                AppInitializer.create(app).initHttp();
            }
        }
    }

    private <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(app, type);
        // extras come in key-value pairs, e.g. ("seriesChildClassId", "1"); an odd count throws at
        // extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private JSONObject row(String table, int id) {
        for (Object o : server.store.table(table)) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        // Returns null when no row has that id, so a caller's put would then throw.
        return null;
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
