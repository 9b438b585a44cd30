/*
 * Drives the tutor screens of interactive courses through Robolectric against the stubbed backend,
 * logged in as TUTOR. Tests fill in the add and edit forms and feed back results of started
 * screens through answer, using a picked image from picked. They confirm dialogs found by their
 * text and then check the rows in the server's store. Some tests shift a time's scheduling_time
 * relative to now before opening a screen, which decides whether the screen treats it as clashing,
 * upcoming or past. pick drives the add-time flow of the scheduling screen by tapping the day and
 * hour labels it shows.
 */
package com.alteria.live.ui.activity.interact;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;

import com.alteria.live.ui.activity.rtc.TRTCVideoRoomActivity;
import com.alteria.live.ui.fragment.interact.InteractCourseListFragment;
import com.alteria.live.ui.fragment.interact.InteractSchedulingByTutorFragment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import vip.devkit.imagepicker.bean.ImageItem;

import com.alibaba.fastjson.JSONObject;
import com.alteria.live.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tutor's side: series, lessons, times with the clash check, members, the class room. */
public class InteractTutorTest extends InteractTestCase {

    /**
     * Store table of lesson times. The fixture holds two rows, as the size checks after each add
     * show.
     */
    private static final String TIMES = "interact_schedules";

    @Test
    public void aTimeIsAddedDirectlyAndAClashingOneOnlyAfterConfirming() throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 9);
        tomorrow.set(Calendar.MINUTE, 0);
        // scheduling_time is in seconds and truncated to a whole minute: 1000059000 ms gives
        // 1000059 s, then 16667 minutes, then 1000020 s. Row 1 then sits at nine o'clock tomorrow,
        // which a new time at the same hour clashes with.
        row(TIMES, 1).put("scheduling_time", tomorrow.getTimeInMillis() / 1000 / 60 * 60);
        login(TUTOR);
        InteractCourseSchedulingActivity scheduling = open(InteractCourseSchedulingActivity.class, "seriesClassId", "1", "seriesChildClassId", "1");
        RecyclerView list = scheduling.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        // Builds the day label the same way the picker shows it, month-day pattern plus
        // getWeekDay, so tap can find the exact text.
        String day = new SimpleDateFormat("MM月dd日").format(tomorrow.getTime()) + InteractCourseSchedulingActivity.getWeekDay(tomorrow.getTime());

        // The 15 o'clock slot clashes with nothing, so it is stored at once and the table grows
        // from two rows to three.
        pick(scheduling, day, "15点");
        waitUntil(() -> server.store.table(TIMES).size() == 3);
        // The 9 o'clock slot matches row 1, so a dialog with the continue text appears and nothing
        // is stored yet.
        pick(scheduling, day, "9点");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续") != null);
        assertEquals(3, server.store.table(TIMES).size());
        tap(scheduling, "继续");
        // Only after continuing is the clashing time stored as the fourth row.
        waitUntil(() -> server.store.table(TIMES).size() == 4);
    }

    @Test
    public void aTutorAddsAPaidSeriesWithUploadedCoverAndGoesOnToItsFirstLesson() throws Exception {
        login(TUTOR);
        InteractCourseAddActivity add = open(InteractCourseAddActivity.class);
        // The form is filled only after the type list and the tutor's free count have loaded.
        answered("/v3/InteractiveCourse/getInteractionTypeList", 1);
        answered("/v3/SeriesChildClass/getTutorFreeNums", 1);
        ((EditText) add.findViewById(R.id.et_title)).setText("吉他互动课");
        ((EditText) add.findViewById(R.id.et_count)).setText("5");
        ((Switch) add.findViewById(R.id.sw_price)).setChecked(true);
        ((EditText) add.findViewById(R.id.et_price)).setText("100");
        ((EditText) add.findViewById(R.id.et_describe)).setText("弹唱入门");
        // The classify screen returns its level ids as JSON array strings and the leaf name as
        // plain text.
        Intent classify = new Intent().putExtra("oneLevelId", "[\"1\"]").putExtra("twoLevelId", "[\"2\"]")
                .putExtra("threeLevelId", "[\"3\"]").putExtra("threeLevelName", "吉他");
        // Result code 3 on the classify view and 1004 on the cover view are the codes the form's
        // result handler reads.
        answer(add, R.id.tv_classify, 3, classify);
        answer(add, R.id.iv_add_cover, 1004, picked());
        // The picked cover is uploaded at once, and its answer gives the URL stored as image_url.
        waitUntil(() -> server.store.table("uploads").size() == 1);
        add.findViewById(R.id.tv_type).performClick();
        // The small-class choice is what makes the stored interaction_type_id 2.
        tap(add, "小班课");
        tap(add, "确定");

        add.findViewById(R.id.tv_save_add).performClick();
        waitUntil(() -> server.store.table("interact_series").size() == 2);
        JSONObject series = row("interact_series", 2);
        assertEquals("吉他互动课", series.getString("title"));
        assertEquals(2, series.getIntValue("interaction_type_id"));
        assertEquals("100", series.getString("price"));
        // The cover is fetched where the upload's answer says it is served.
        try (java.io.InputStream served = new java.net.URL(series.getString("image_url")).openStream()) {
            // The bytes served at image_url must equal the file that was picked.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/img/interact.png")), served.readAllBytes());
        }
        // Saving finishes the screen and may start more than one activity. The loop skips queued
        // intents until the lesson-add screen's intent.
        waitUntil(add::isFinishing);
        Intent next = shadowOf(add).getNextStartedActivity();
        while (!next.getComponent().getClassName().equals(InteractCourseChildAddActivity.class.getName())) {
            next = shadowOf(add).getNextStartedActivity();
        }
        // The new series gets id 2 and is handed to its first lesson.
        assertEquals("2", next.getStringExtra("seriesClassId"));
    }

    @Test
    public void theManageScreenTakesTheSeriesOffSaleAndDeletesALesson() throws Exception {
        login(TUTOR);
        InteractCourseManageActivity manage = open(InteractCourseManageActivity.class, "seriesClassId", "1");
        RecyclerView list = manage.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        manage.findViewById(R.id.tv_state).performClick();
        // Confirming the state dialog sets is_sale to 2 on the series.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> row("interact_series", 1).getIntValue("is_sale") == 2);

        // findViewById on the laid-out list returns the delete button of the first bound lesson
        // row.
        laidOut(list).findViewById(R.id.tv_del).performClick();
        tap(manage, "删除确认");
        waitUntil(() -> server.store.table("interact_lessons").isEmpty());
        // Deleting the lesson also removed all times in the schedules table.
        assertTrue(server.store.table("interact_schedules").isEmpty());
        manage.findViewById(R.id.tv_paid_member).performClick();
        assertEquals(PaidMemberActivity.class.getName(), started(manage));
    }

    @Test
    public void aLessonIsAddedToTheSeries() throws Exception {
        login(TUTOR);
        InteractCourseChildAddActivity add = open(InteractCourseChildAddActivity.class, "seriesClassId", "1");
        // The series detail must load before the form is filled.
        answered("/v3/InteractiveCourse/getInteractionDetail", 1);
        ((EditText) add.findViewById(R.id.et_title)).setText("第二课 音阶");
        ((EditText) add.findViewById(R.id.et_describe)).setText("C 大调音阶");
        answer(add, R.id.iv_add, 1004, picked());
        waitUntil(() -> server.store.table("uploads").size() == 1);
        add.findViewById(R.id.tv_number).performClick();
        // Idling the main looper lets the number picker build its views, so tap can find the "2"
        // entry.
        shadowOf(Looper.getMainLooper()).idle();
        tap(add, "2");
        tap(add, "确定");
        add.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> server.store.table("interact_lessons").size() == 2);
        // The picked number is stored as the lesson's sort.
        assertEquals(2, row("interact_lessons", 2).getIntValue("sort"));
        assertEquals("第二课 音阶", row("interact_lessons", 2).getString("title"));
    }

    @Test
    public void theSeriesAndItsLessonAreEditedInPlace() throws Exception {
        login(TUTOR);
        InteractCourseEditActivity edit = open(InteractCourseEditActivity.class, "seriesClassId", "1");
        answered("/v3/InteractiveCourse/getInteractionDetail", 1);
        ((EditText) edit.findViewById(R.id.et_title)).setText("钢琴进阶互动课");
        edit.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "钢琴进阶互动课".equals(row("interact_series", 1).getString("title")));
        // Fields left untouched keep their fixture values, such as price 200.
        assertEquals("200", row("interact_series", 1).getString("price"));
        InteractCourseEditActivity again = open(InteractCourseEditActivity.class, "seriesClassId", "1");
        // Reopening the screen makes a second detail request. The classify label read from it
        // shows that the categories survived the save.
        answered("/v3/InteractiveCourse/getInteractionDetail", 2);
        assertEquals("入门", ((android.widget.TextView) again.findViewById(R.id.tv_classify)).getText().toString());

        InteractCourseChildEditActivity child = open(InteractCourseChildEditActivity.class, "seriesClassId", "1", "seriesChildClassId", "1");
        answered("/v3/SeriesChildClass/getSeriesChildInfo", 1);
        ((EditText) child.findViewById(R.id.et_title)).setText("第一课 手型");
        child.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "第一课 手型".equals(row("interact_lessons", 1).getString("title")));
    }

    @Test
    public void paidMembersAreListedAndPresetIntoATime() throws Exception {
        login(TUTOR);
        PaidMemberActivity paid = open(PaidMemberActivity.class, "seriesClassId", "1");
        RecyclerView members = paid.findViewById(R.id.rv_list);
        // Series 1 has two paid members.
        waitUntil(() -> members.getAdapter().getItemCount() == 2);

        // Presetting targets time id 2 of lesson 1.
        PresetMemberActivity preset = open(PresetMemberActivity.class, "seriesClassId", "1", "seriesChildClassId", "1", "seriesChildClassSchedulingId", "2");
        RecyclerView list = preset.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        laidOut(list).getChildAt(0).performClick();
        preset.findViewById(R.id.tv_submit).performClick();
        // The preset is sent only after the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> server.store.table("interact_bookings").size() == 2);
        // The first listed member is user "2", booked into time 2 as the table's second row.
        assertEquals("2", server.store.table("interact_bookings").getJSONObject(1).getString("user_id"));
    }

    @Test
    public void presettingFromASearchKeepsTheStudentsBookedOutsideIt() throws Exception {
        // User "3" is booked into time 2 before the screen opens, so that booking lies outside the
        // search result below.
        server.store.table("interact_bookings").add(JSONObject.parseObject("{\"schedule_id\":2,\"user_id\":\"3\"}"));
        login(TUTOR);
        PresetMemberActivity preset = open(PresetMemberActivity.class, "seriesClassId", "1", "seriesChildClassId", "1", "seriesChildClassSchedulingId", "2");
        RecyclerView list = preset.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) preset.findViewById(R.id.et_search)).setText("小明");
        preset.findViewById(R.id.iv_search).performClick();
        // The search narrows the list to the one matching student.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        laidOut(list).getChildAt(0).performClick();
        preset.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // After the appointment request is answered, the stored bookings for time 2 are compared.
        answered("/v3/SeriesChildClass/appointmentStudent", 1);
        // Both students must remain booked: the one picked from the search and the one booked
        // outside it, sorted as "[2, 3]".
        assertEquals("[2, 3]", server.store.table("interact_bookings").stream()
                .filter(b -> ((JSONObject) b).getIntValue("schedule_id") == 2)
                .map(b -> ((JSONObject) b).getString("user_id")).sorted().collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    public void startingTheClassOpensTheRtcRoomAndStartsTheTime() throws Exception {
        // The time starts 600 seconds from now, which counts as upcoming.
        row(TIMES, 1).put("scheduling_time", System.currentTimeMillis() / 1000 + 600);
        // Camera and microphone are granted beforehand, so opening the room is not held up by a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        login(TUTOR);
        InteractCourseChildDetailTutorActivity detail = open(InteractCourseChildDetailTutorActivity.class, "seriesClassId", "1", "seriesChildClassId", "1");
        answered("/v3/SeriesChildClass/getSeriesChildClassDetail", 1);
        detail.findViewById(R.id.tv_tips_next).performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(TRTCVideoRoomActivity.class.getName(), started(detail));
        // Starting the class sets the time's status to 2.
        assertEquals(2, row(TIMES, 1).getIntValue("status"));

        // The class ended in the room: the lesson page doesn't start it again.
        row(TIMES, 1).put("status", 3);
        // Status 3 is set directly in the store, so the next tap sees a finished class.
        detail.findViewById(R.id.tv_tips_next).performClick();
        waitUntil(() -> "本节课已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, row(TIMES, 1).getIntValue("status"));
        // The earlier room intent was already taken by started, so null here means no new screen
        // was started.
        assertEquals(null, started(detail));
    }

    @Test
    public void aPastTimeOnTheHistoryTabOpensItsBookedStudents() throws Exception {
        // The time lies 7200 seconds, two hours, in the past, so it appears on the history tab.
        row(TIMES, 1).put("scheduling_time", System.currentTimeMillis() / 1000 - 7200);
        login(TUTOR);
        InteractCourseChildDetailTutorActivity detail = open(InteractCourseChildDetailTutorActivity.class, "seriesClassId", "1", "seriesChildClassId", "1");
        answered("/v3/SeriesChildClass/getSeriesChildClassDetail", 1);
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.page_view)).setCurrentItem(2);
        // Idling lets the pager attach page 2's fragment before the fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        InteractSchedulingByTutorFragment history = null;
        for (android.support.v4.app.Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InteractSchedulingByTutorFragment) {
                history = (InteractSchedulingByTutorFragment) fragment;
            }
        }
        RecyclerView list = history.getView().findViewById(R.id.rv_list);
        laidOut(list).getChildAt(0).findViewById(R.id.tv_action).performClick();
        Intent members = shadowOf(detail).getNextStartedActivity();
        assertEquals(AppointmentMemberActivity.class.getName(), members.getComponent().getClassName());
        // The member screen is opened in tutor mode through the tutor boolean extra.
        assertTrue(members.getBooleanExtra("tutor", false));
    }

    @Test
    public void theCourseCentreListsTheTutorsSeriesAndOpensItsManageScreen() throws Exception {
        login(TUTOR);
        // A bare AppCompatActivity hosts the fragment, since the list is tested apart from its
        // usual screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InteractCourseListFragment fragment = new InteractCourseListFragment();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        laidOut(list).getChildAt(0).performClick();
        assertEquals(InteractCourseManageActivity.class.getName(), started(host));
    }

    /** Taps the view that opens a screen for a result, and answers as that screen would. */
    private void answer(Activity activity, int viewId, int resultCode, Intent data) {
        // Storage permissions are granted so the click opens the picker rather than a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(viewId).performClick();
        // Idling runs any work the click posted, so the started-for-result intent is queued before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The result is delivered to the activity as though the started screen had returned it
        // with this code and data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, data);
    }

    private Intent picked() throws Exception {
        // The stub image is copied to a temp file, so the screen gets a real file path the way a
        // picked image has one.
        File file = File.createTempFile("cover", ".png");
        Files.copy(Paths.get("stubs/server/img/interact.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The picker's result list is passed under the extra_result_items key.
        return new Intent().putExtra("extra_result_items", items);
    }

    private void pick(InteractCourseSchedulingActivity scheduling, String day, String hour) {
        // The add row is reached only after laying the list out, since it is a row of that list.
        laidOut(scheduling.findViewById(R.id.rv_list)).findViewById(R.id.rl_interact_scheduling_add).performClick();
        tap(scheduling, day);
        tap(scheduling, hour);
        tap(scheduling, "确定");
    }
}
