/*
 * Exercises the interactive live lesson screens against the in-process server of InteractTestCase:
 * its store tables, the uploaded files in server.uploads, per-path call counts and the chat rooms.
 * Each test either fills in the add form or has seed put lesson IL1 into interact_lives. It then
 * acts through views, through private fragments read by reflection, or through a posted EventBus
 * event. Finally it checks the store rows or the intents that were started. The chat tests count
 * calls to /v1/livechat/liveChatMessageLogin to tell when the detail page has loaded or reloaded.
 * They push messages into room IL1 with server.chat.toRoom.
 */
package com.alteria.live.ui.activity.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alteria.live.R;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.course.SeriesCourseManagerActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import org.junit.Test;

import vip.devkit.imagepicker.bean.ImageItem;

/** The v2 interactive live lesson: added and edited by its tutor, seen by a student. */
public class InteractLiveTest extends InteractTestCase {

    /**
     * Name of the store table for live lessons, used by seed and by the assertions.
     */
    private static final String LIVES = "interact_lives";

    @Test
    public void aTutorAddsAPromotedLiveLessonToASeries() throws Exception {
        login(TUTOR);
        InteractLiveAddActivity add = open(InteractLiveAddActivity.class, "lessonId", "S100");
        GridView types = add.findViewById(R.id.gv_type);
        // The type grid is filled from the server, so the test waits for its adapter and both
        // types before picking one.
        waitUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        // The type's row as the phone's window lays out the scrolling form, tapped as a finger would.
        waitUntil(() -> shows(add, "小班课"));
        // withText finds the text view. Climbing its parents until one is a direct child of the
        // grid yields the cell that getPositionForView and performItemClick expect.
        View row = withText(types, "小班课");
        while (row.getParent() != types) {
            row = (View) row.getParent();
        }
        int position = types.getPositionForView(row);
        types.performItemClick(row, position, types.getItemIdAtPosition(position));
        ((EditText) add.findViewById(R.id.et_title)).setText("周末互动直播");
        ((EditText) add.findViewById(R.id.et_price)).setText("30");
        ((EditText) add.findViewById(R.id.et_describe)).setText("一起练琴");
        ((Switch) add.findViewById(R.id.sw_spread)).setChecked(true);
        // The time field opens a picker, and tapping "确定" accepts its preset time.
        add.findViewById(R.id.tv_live_time).performClick();
        tap(add, "确定");
        // The storage permissions are granted before the add-image tap, so that tap can start the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add.findViewById(R.id.iv_add).performClick();
        // Idling the main looper runs the posted work, so the picker's start is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Answers the picker's request with result code 1004 and the data from picked().
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 1004, picked());

        add.findViewById(R.id.tv_submit).performClick();
        // Submitting is asynchronous; exactly one stored row is expected.
        waitUntil(() -> server.store.table(LIVES).size() == 1);
        JSONObject live = server.store.table(LIVES).getJSONObject(0);
        assertEquals("S100", live.getString("series_number"));
        assertEquals(2, live.getIntValue("interaction_type_id"));
        assertEquals(1, live.getIntValue("is_promote"));
        // image_url must be "/upload/" followed by a key present in server.uploads, which shows
        // the cover file was uploaded.
        assertTrue(server.uploads.containsKey(live.getString("image_url").substring("/upload/".length())));
    }

    @Test
    public void aLiveLessonIsListedInItsSeriesAndOpensFromTheTutorsManagerAndTheStudentsCatalogue() throws Exception {
        // seed adds this same object to the table, so the two puts below change the stored row to
        // series S1 and tutor 1002.
        JSONObject live = seed(1);
        live.put("series_number", "S1");
        live.put("tutor_id", "1002");
        login("1002");
        SeriesCourseManagerActivity manager = open(SeriesCourseManagerActivity.class, "series_number", "S1");
        waitUntil(() -> shows(manager, "周末互动直播"));
        // The title text is climbed until an ancestor holds tv_edit; that ancestor is the lesson's
        // own row.
        View row = withText(manager.getWindow().getDecorView(), "周末互动直播");
        while (row.findViewById(R.id.tv_edit) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(manager).getNextStartedActivity();
        assertEquals(InteractLiveEditActivity.class.getName(), edit.getComponent().getClassName());
        // Here lessonId carries the lesson number IL1, unlike on the add form.
        assertEquals("IL1", edit.getStringExtra("lessonId"));

        // The same test switches to the student to check the catalogue side.
        login(STUDENT);
        SeriesCourseDetailsActivity series = open(SeriesCourseDetailsActivity.class, "series_number", "S1");
        // The "目录" tab is tapped only once its text exists in the window.
        waitUntil(() -> withText(series.getWindow().getDecorView(), "目录") != null);
        tap(series, "目录");
        waitUntil(() -> shows(series, "周末互动直播"));
        tap(series, "周末互动直播");
        Intent detail = shadowOf(series).getNextStartedActivity();
        assertEquals(InteractLiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The student's detail screen receives the lesson as live_number.
        assertEquals("IL1", detail.getStringExtra("live_number"));
    }

    @Test
    public void savingAnUnchangedLiveKeepsItsPromoteFlag() throws Exception {
        seed(1);
        login(TUTOR);
        InteractLiveEditActivity edit = open(InteractLiveEditActivity.class, "lessonId", "IL1");
        // The form is submitted only after the type list request has been answered once, so it
        // holds the loaded lesson.
        answered("/v3/InteractiveCourse/getInteractionTypeList", 1);
        edit.findViewById(R.id.tv_submit).performClick();
        answered("/v2/interaction/editInteractionLiveToLesson", 1);
        // seed(1) stored is_promote as 1, and an unchanged save must leave it at 1.
        assertEquals(1, server.store.table(LIVES).getJSONObject(0).getIntValue("is_promote"));
    }

    @Test
    public void aLonePointAsPriceIsRefusedWithAMessage() throws Exception {
        seed(1);
        login(TUTOR);
        InteractLiveEditActivity edit = open(InteractLiveEditActivity.class, "lessonId", "IL1");
        answered("/v3/InteractiveCourse/getInteractionTypeList", 1);
        ((EditText) edit.findViewById(R.id.et_price)).setText(".");
        edit.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入价格", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStudentUnfollowsTheTutorFromTheLiveDetail() throws Exception {
        seed(1);
        login(STUDENT);
        // Adds a follow row with user_id 2 and tutor_number T1001, so the tutor shows as followed.
        server.store.table("follows").add(JSONObject.parseObject("{\"user_id\":\"2\",\"tutor_number\":\"T1001\"}"));
        InteractLiveDetailActivity detail = open(InteractLiveDetailActivity.class, "live_number", "IL1", "series_number", "S100");
        answered("/v2/InteractionDetail/getInteractionLiveDetail", 1);
        // tutorFragment is a private field read by reflection, so this line depends on that field
        // name.
        android.support.v4.app.Fragment tutor = org.robolectric.util.ReflectionHelpers.getField(detail, "tutorFragment");
        tutor.getView().findViewById(R.id.iv_follow).performClick();
        // Tapping follow on a followed tutor opens a dialog, whose unfollow button is pressed
        // here.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_unfollow).performClick();
        // The removal happens on the server, so the test polls until no follow row for user 2 is
        // left.
        waitUntil(() -> server.store.table("follows").stream().noneMatch(f -> "2".equals(((JSONObject) f).getString("user_id"))));
    }

    @Test
    public void aStudentSeesALiveLessonAndBuyingItMakesAnUnpaidOrder() throws Exception {
        seed(1);
        login(STUDENT);
        server.store.table("follows").add(JSONObject.parseObject("{\"user_id\":\"2\",\"tutor_number\":\"T1001\"}"));
        InteractLiveDetailActivity detail = open(InteractLiveDetailActivity.class, "live_number", "IL1", "series_number", "S100");
        answered("/v2/InteractionDetail/getInteractionLiveDetail", 1);
        // the tutor's tab reads the student's follow of the tutor
        assertEquals(1, ((com.alteria.live.bean.InteractLiveCourseDetailBean) org.robolectric.util.ReflectionHelpers.getField(detail, "courseDetail"))
                .getLiveUserDetail().getIs_concern_user());
        detail.findViewById(R.id.tv_buy).performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(com.alteria.live.ui.activity.order.OrderConfirmActivity.class.getName(), started(detail));
        // The first order row must be unpaid.
        assertEquals(0, server.store.table("orders").getJSONObject(0).getIntValue("pay_status"));
    }

    @Test
    public void theLiveDetailsChatShowsTheJoinLineAndTheLinesSaidInItsRoom() throws Exception {
        seed(1);
        login(STUDENT);
        InteractLiveDetailActivity detail = open(InteractLiveDetailActivity.class, "live_number", "IL1", "series_number", "S100");
        // One chat login shows the page has set up its chat; the chat tab's view is read only
        // after that.
        waitUntil(() -> server.calls("/v1/livechat/liveChatMessageLogin") == 1);
        View chat = ((android.support.v4.app.Fragment) org.robolectric.util.ReflectionHelpers.getField(detail, "chatFragment")).getView();
        waitUntil(() -> shows(detail, "进入了直播间", chat));
        // Each line goes out through the input dialog that the chat tab's send button opens, and
        // the dialog's own send button sends it. The next line is typed only once the previous one
        // shows.
        for (String line : new String[]{"老师好", "今天练什么"}) {
            chat.findViewById(R.id.tv_send).performClick();
            android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.et_content)).setText(line);
            input.findViewById(R.id.tv_send).performClick();
            waitUntil(() -> shows(detail, line, chat));
        }
        JSONObject said = new JSONObject();
        said.put("type", "say");
        said.put("user_name", "小李");
        said.put("content", "我也来了");
        // A message from another user in room IL1 must show as the name, a full-width colon and
        // the content.
        server.chat.toRoom("IL1", said);
        waitUntil(() -> shows(detail, "小李：我也来了", chat));
    }

    @Test
    public void afterAReloadTheChatLinesReachTheShownChatTab() throws Exception {
        seed(1);
        login(STUDENT);
        InteractLiveDetailActivity detail = open(InteractLiveDetailActivity.class, "live_number", "IL1", "series_number", "S100");
        waitUntil(() -> server.calls("/v1/livechat/liveChatMessageLogin") == 1);
        // Tapping buy and then handing back RESULT_CANCELED from the confirm screen makes the page
        // reload, which shows as a second chat login.
        detail.findViewById(R.id.tv_buy).performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), android.app.Activity.RESULT_CANCELED, null);
        waitUntil(() -> server.calls("/v1/livechat/liveChatMessageLogin") == 2);
        // The chat fragment is read after the reload because the reload replaces it.
        View chat = ((android.support.v4.app.Fragment) org.robolectric.util.ReflectionHelpers.getField(detail, "chatFragment")).getView();
        JSONObject said = new JSONObject();
        said.put("type", "say");
        said.put("user_name", "小李");
        said.put("content", "刷新后还在");
        server.chat.toRoom("IL1", said);
        waitUntil(() -> shows(detail, "小李：刷新后还在", chat));
    }

    @Test
    public void aReloadAnsweredWhileThePageIsCoveredKeepsThePageAndShowsTheNewFragments() throws Exception {
        seed(1);
        login(STUDENT);
        // An ActivityController is used so the test can move the page through pause, stop and
        // restart.
        org.robolectric.android.controller.ActivityController<InteractLiveDetailActivity> page = org.robolectric.Robolectric.buildActivity(
                InteractLiveDetailActivity.class, new Intent(app, InteractLiveDetailActivity.class)
                        .putExtra("live_number", "IL1").putExtra("series_number", "S100")).setup();
        InteractLiveDetailActivity detail = page.get();
        waitUntil(() -> server.calls("/v1/livechat/liveChatMessageLogin") == 1);
        // The first chat fragment is kept so the test can check later that it was replaced and
        // removed.
        Object first = org.robolectric.util.ReflectionHelpers.getField(detail, "chatFragment");
        // The reload is triggered while the page is stopped, through the posted wxPay cancel
        // event, and is waited for by the second chat login.
        page.pause().stop();
        de.greenrobot.event.EventBus.getDefault().post(new com.alteria.live.bean.PostResult("wxPay", "cancel"));
        waitUntil(() -> server.calls("/v1/livechat/liveChatMessageLogin") == 2);
        page.restart().start().resume();
        // Idling after the resume runs any pending fragment work before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment chat = org.robolectric.util.ReflectionHelpers.getField(detail, "chatFragment");
        // The page must still be alive, with a new, resumed chat fragment that has a view. The old
        // fragment must be gone from the fragment manager.
        assertTrue(!detail.isFinishing() && chat != first && chat.isResumed() && chat.getView() != null);
        assertTrue(!detail.getSupportFragmentManager().getFragments().contains(first));
    }

    /** Whether a shown text of the chat tab ends with the text, after a frame. */
    private static boolean shows(InteractLiveDetailActivity detail, String end, View chat) {
        // The two-argument shows is called only for its frame; its result is ignored.
        shows(detail, "");
        // texts(chat) is prefixed with "|" and must contain the quoted end followed by "|". For
        // example, "|小李：我也来了|" matches for the end "小李：我也来了". (?s) lets the pattern span line
        // breaks.
        return ("|" + texts(chat)).matches("(?s).*" + java.util.regex.Pattern.quote(end) + "\\|.*");
    }

    @Test
    public void theLiveDetailCountsWhoIsInItsChat() throws Exception {
        seed(1);
        // The first page opens without a login. It is only a listener in room IL1.
        open(InteractLiveDetailActivity.class, "live_number", "IL1", "series_number", "S100");
        JSONObject ping = new JSONObject();
        ping.put("type", "ping");
        // Pings the room until toRoom returns 1, the value expected once the first page has
        // joined.
        waitUntil(() -> server.chat.toRoom("IL1", ping) == 1);
        InteractLiveDetailActivity second = open(InteractLiveDetailActivity.class, "live_number", "IL1", "series_number", "S100");
        android.widget.TextView watching = second.findViewById(R.id.tv_watch_number);
        // The second page must show the one listener as "1在线".
        waitUntil(() -> "1在线".contentEquals(watching.getText()));
    }

    /**
     * Builds and stores a single sale lesson IL1 in series S100 for TUTOR, with the given
     * is_promote flag. It returns the stored object so callers can change it.
     */
    private JSONObject seed(int promote) {
        JSONObject live = new JSONObject();
        live.put("id", 1);
        live.put("number", "IL1");
        live.put("series_number", "S100");
        live.put("tutor_id", TUTOR);
        live.put("title", "周末互动直播");
        live.put("content", "一起练琴");
        live.put("price", "30");
        live.put("image_url", "/img/interact.png");
        // Start time in epoch seconds, 7200 seconds (two hours) after now.
        live.put("start_time", System.currentTimeMillis() / 1000 + 7200);
        live.put("is_promote", promote);
        live.put("is_free", 0);
        live.put("is_sale", 1);
        live.put("interaction_type_id", 2);
        // likes, collects and appointments start as empty arrays.
        for (String list : new String[]{"likes", "collects", "appointments"}) {
            live.put(list, new JSONArray());
        }
        server.store.table(LIVES).add(live);
        return live;
    }

    /**
     * Builds the data intent the image picker would return: under extra_result_items, one
     * ImageItem holding the path and name of a temporary copy of the interact.png fixture.
     */
    private Intent picked() throws Exception {
        File file = File.createTempFile("cover", ".png");
        Files.copy(Paths.get("stubs/server/img/interact.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        item.name = file.getName();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        return new Intent().putExtra("extra_result_items", items);
    }
}
