/*
 * Drives the tutor's course-management screens: the course centre, the add and edit forms for
 * series, video, audio and live lessons, the lesson picker, the series manager, the preview and
 * the guide. Before each test the first user with is_live_user 1 is saved, the request common
 * params are renewed, and storage permissions are granted so the pickers can read files. Screens a
 * tap starts are not run on their own: open() builds the started intent as a new activity, and
 * returnTo() hands its result back, which chains a form, its picker and the result. Each test then
 * reads the server's "courses" table, often its last row, to check what was saved.
 */
package com.alteria.live.ui.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alteria.live.BackendTestCase;
import com.alteria.live.R;
import com.alteria.live.bean.SeriesCourseBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.ui.activity.anchor.TutorSeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.live.LivePusherConfigActivity;
import com.alteria.live.ui.activity.guide.CourseManagerGuideActivity;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.util.UserUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vip.devkit.filepicker.bean.VideoItem;
import vip.devkit.imagepicker.ImagePicker;
import vip.devkit.imagepicker.ui.ImageGridActivity;

/** The tutor's courses: the course centre, series and lesson forms, uploads, the manager, the guides. */
public class TutorCourseTest extends BackendTestCase {

    @Before
    public void loginTutor() {
        // Granted before any picker opens; the file and image pickers read external storage.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As the login screen does: the user saved, then the common params of requests renewed.
        Object tutor = server.store.table("users").stream().filter(u -> ((JSONObject) u).getIntValue("is_live_user") == 1).findFirst().get();
        // The row is round-tripped through JSON into a UserBean. get() throws if no user has
        // is_live_user 1.
        UserUtils.saveUser(app, JSON.parseObject(JSON.toJSONString(tutor), UserBean.class));
        // Runs after the save, so requests built from now on carry the tutor's params.
        AppInitializer.create(app).initHttp();
    }

    @Test
    public void courseCentreListsTheSeriesAndTakesOneOffSaleAndOnAgain() throws Exception {
        // vp_view's second page is the series list.
        SeriesCourseActivity centre = Robolectric.buildActivity(SeriesCourseActivity.class).setup().get();
        ((ViewPager) centre.findViewById(R.id.vp_view)).setCurrentItem(1);
        // The series row itself (the video row's "所属系列:书法入门" comes in its own reply).
        waitUntil(() -> shows(centre, "|书法入门|"));

        // Taking a series off sale asks for confirmation. The dialog's button is clicked directly,
        // and the store is polled for is_sale 0.
        tap(centre, R.id.tv_is_sale);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> course("S1").getIntValue("is_sale") == 0);
        waitUntil(() -> shows(centre, "上架"));
        // The second tap puts it back on sale with no dialog clicked, so is_sale returns to 1 from
        // this tap alone.
        tap(centre, R.id.tv_is_sale);
        waitUntil(() -> course("S1").getIntValue("is_sale") == 1);
    }

    @Test
    public void aSeriesRowCountsItsLessonsAndOpensItsManagerAndItsAddLessonsScreen() throws Exception {
        SeriesCourseActivity centre = Robolectric.buildActivity(SeriesCourseActivity.class).setup().get();
        ((ViewPager) centre.findViewById(R.id.vp_view)).setCurrentItem(1);
        waitUntil(() -> shows(centre, "|书法入门|"));
        // The row's lesson count comes from the one lesson S1 holds.
        assertTrue(shows(centre, "|系列 I 共1节|"));
        // The manage button opens the add-lessons screen, while a tap on the rest of the row opens
        // the manager.
        tap(centre, R.id.tv_manage);
        assertEquals(AddSeriesChildItemActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        tap(centre, R.id.rl_layout_content);
        assertEquals(SeriesCourseManagerActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLiveStartingSoonOpensThePusherFromTheRecentLives() throws Exception {
        // L3 is moved to ten minutes ahead, 600 s, so it counts as starting soon.
        course("L3").put("start_time", System.currentTimeMillis() / 1000 + 600);
        // With this flag set, the centre does not open its guide first, so the only started
        // activity is the pusher.
        vip.devkit.library.SharedPreferencesUtils.setSP(app, "courseListGuide", 1);
        SeriesCourseActivity centre = Robolectric.buildActivity(SeriesCourseActivity.class).setup().get();
        waitUntil(() -> shows(centre, "今日开课") && shows(centre, "直播答疑"));
        RecyclerView lives = centre.findViewById(R.id.rv_list);
        lives.getChildAt(0).performClick();
        Intent pusher = shadowOf(centre).getNextStartedActivity();
        assertEquals(LivePusherConfigActivity.class.getName(), pusher.getComponent().getClassName());
        // The pusher receives the live as JSON in PusherConfig, and its title is checked there.
        assertEquals("直播答疑", JSON.parseObject(pusher.getStringExtra("PusherConfig")).getString("title"));
    }

    @Test
    public void aRecentLiveDaysAheadReadsNotStartedAndRefusesTheTutorAndOnePastItsStartReadsExpired() throws Exception {
        // 3 * 86400 s puts L3 three days ahead. L104 is moved to ten minutes past its start.
        course("L3").put("start_time", System.currentTimeMillis() / 1000 + 3 * 86400);
        course("L104").put("start_time", System.currentTimeMillis() / 1000 - 600);
        vip.devkit.library.SharedPreferencesUtils.setSP(app, "courseListGuide", 1);
        SeriesCourseActivity centre = Robolectric.buildActivity(SeriesCourseActivity.class).setup().get();
        waitUntil(() -> shows(centre, "|直播答疑|") && shows(centre, "|瑜伽晨练直播|"));
        RecyclerView lives = centre.findViewById(R.id.rv_list);
        // L104, started ten minutes ago and not on air, first; L3, three days ahead, not started (0, which the list's tap lets in by the time)
        assertEquals("过期未直播", ((TextView) lives.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("正在直播", ((TextView) lives.getChildAt(1).findViewById(R.id.tv_state)).getText().toString());
        // Tapping L3 is refused with a toast about the half-hour window, and nothing starts.
        lives.getChildAt(1).performClick();
        assertEquals("该直播还未到开播时间，开播前半小时可以进入直播间", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void aNewSeriesSwitchedToChargedIsSavedWithItsPriceInvitationCodeAndCoverAndAnEmptyTitleIsRefused() throws Exception {
        AddSeriesCourseActivity form = Robolectric.buildActivity(AddSeriesCourseActivity.class).setup().get();
        // Saved with no input, the form stops at the title check first.
        tap(form, R.id.tv_save);
        assertEquals("请输入课程名称", ShadowToast.getTextOfLatestToast());

        type(form, R.id.et_title, "楷书进阶");
        type(form, R.id.et_count, "8");
        type(form, R.id.et_describe, "结构与章法");
        // The class picker is run through open() and handed back with returnTo() once a class is
        // submitted.
        SelectClassifyActivity classify = (SelectClassifyActivity) open(form, R.id.tv_classify, new Intent());
        RecyclerView third = classify.findViewById(R.id.rv_list);
        // The classes of every area: the tutor's 书画 class is the third group, below the first one's rows.
        waitUntil(() -> shows(classify, "瑜伽"));
        // Group position 2 is the third group, which holds the tutor's class.
        classify.onGroupClick(classify.findViewById(R.id.elv_list), null, 2, 0);
        // The third-level list must have its two rows bound before one is clicked.
        waitUntil(() -> shows(classify, "楷书") && third.getChildCount() == 2);
        third.getChildAt(0).performClick();
        tap(classify, R.id.tv_submit);
        returnTo(form, classify);
        pickImage(form, R.id.iv_add_cover);
        // press() rather than tap(), since the switch reacts only to a pressed change. It turns
        // the series to charged, which enables the price field.
        press(form, R.id.sw_price);
        type(form, R.id.et_price, "59");
        type(form, R.id.et_invitation_code, "KS24");
        tap(form, R.id.tv_save);

        waitUntil(form::isFinishing);
        JSONObject series = server.store.table("courses").getJSONObject(server.store.table("courses").size() - 1);
        assertEquals("楷书进阶", series.getString("title"));
        // As the assertion reads, a charged series is stored with is_free "1".
        assertEquals("1", series.getString("is_free"));
        assertEquals("59", series.getString("price"));
        assertEquals("KS24", series.getString("invitation_code"));
        assertEquals("311", series.getString("three_vclassify_id"));
        // substring(8) strips a fixed eight-character prefix from image_url to get the key under
        // which the upload was kept.
        assertTrue(server.uploads.containsKey(series.getString("image_url").substring(8)));
    }

    @Test
    public void editingAPaidSeriesKeepsItsInviteAndPromoteStatesAndSaves() throws Exception {
        EditSeriesCourseActivity form = Robolectric.buildActivity(EditSeriesCourseActivity.class,
                new Intent().putExtra("lessonId", "S1")).setup().get();
        waitUntil(() -> "书法入门".equals(((EditText) form.findViewById(R.id.et_title)).getText().toString()));
        type(form, R.id.et_title, "书法入门（新版）");
        tap(form, R.id.tv_save);
        waitUntil(() -> "书法入门（新版）".equals(course("S1").getString("title")));
        assertEquals("", course("S1").getString("invitation_code"));
        assertEquals("0", course("S1").getString("is_promote"));
        assertEquals("99", course("S1").getString("price"));
    }

    @Test
    public void aVideoLessonUploadsItsPickedFileAndItsTitleCanBeEdited() throws Exception {
        Intent start = new Intent().putExtra("lessonId", "S1");
        AddVideoFileActivity add = Robolectric.buildActivity(AddVideoFileActivity.class, start).setup().get();
        type(add, R.id.et_title, "第二课 运笔");
        type(add, R.id.et_price, "5");
        type(add, R.id.et_describe, "中锋与侧锋");
        pickImage(add, R.id.iv_add);
        File video = new File(app.getCacheDir(), "stroke.mp4");
        // 700 * 1024 = 716800 zero bytes, and the upload must arrive with exactly that length.
        Files.write(video.toPath(), new byte[700 * 1024]);
        VideoItem item = new VideoItem();
        item.name = video.getName();
        item.path = video.getPath();
        tap(add, R.id.iv_add_video);
        // Hands the picked file back as the videoItem extra, with result code 9001, the code the
        // audio picker also returns.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 9001, new Intent().putExtra("videoItem", item));
        tap(add, R.id.tv_submit);

        waitUntil(add::isFinishing);
        JSONObject lesson = server.store.table("courses").getJSONObject(server.store.table("courses").size() - 1);
        assertEquals("S1", lesson.getString("series_goods_number"));
        assertEquals(700 * 1024, server.uploads.get(lesson.getString("play_url").substring(8)).length);

        // The new lesson's goods_number opens its edit form.
        Intent edit = new Intent().putExtra("lessonId", lesson.getString("goods_number"));
        EditVideoCourseActivity editor = Robolectric.buildActivity(EditVideoCourseActivity.class, edit).setup().get();
        waitUntil(() -> "第二课 运笔".equals(((EditText) editor.findViewById(R.id.et_title)).getText().toString()));
        type(editor, R.id.et_title, "第二课 中锋运笔");
        tap(editor, R.id.tv_submit);
        // Reads the title from the row object fetched before the edit, so the wait needs the
        // stored row to be changed in place.
        waitUntil(() -> "第二课 中锋运笔".equals(lesson.getString("title")));
    }

    @Test
    public void aLessonFileGoneBeforeItsUploadLeavesTheFormOpenToPickAgain() throws Exception {
        Intent start = new Intent().putExtra("lessonId", "S1");
        AddVideoFileActivity video = Robolectric.buildActivity(AddVideoFileActivity.class, start).setup().get();
        type(video, R.id.et_title, "第三课 收笔");
        type(video, R.id.et_price, "5");
        type(video, R.id.et_describe, "藏锋与露锋");
        pickImage(video, R.id.iv_add);
        File clip = new File(app.getCacheDir(), "gone.mp4");
        // The file exists when picked and is deleted after the pick, before the submit, so the
        // upload finds it gone.
        Files.write(clip.toPath(), new byte[1024]);
        VideoItem item = new VideoItem();
        item.name = clip.getName();
        item.path = clip.getPath();
        tap(video, R.id.iv_add_video);
        shadowOf(video).receiveResult(shadowOf(video).getNextStartedActivityForResult().intent, 9001, new Intent().putExtra("videoItem", item));
        clip.delete();
        tap(video, R.id.tv_submit);
        // The submit button becomes enabled again after the failure, and the form stays open.
        waitUntil(() -> video.findViewById(R.id.tv_submit).isEnabled());
        assertEquals("请重新选择上传视频", ShadowToast.getTextOfLatestToast());

        // The audio form gets the same deleted file and must refuse it with its own toast.
        AddAudioFileActivity audio = Robolectric.buildActivity(AddAudioFileActivity.class, start).setup().get();
        type(audio, R.id.et_title, "第四课 结体");
        type(audio, R.id.et_describe, "疏密与欹正");
        pickImage(audio, R.id.iv_add);
        tap(audio, R.id.iv_add_audio);
        shadowOf(audio).receiveResult(shadowOf(audio).getNextStartedActivityForResult().intent, 9001, new Intent().putExtra("videoItem", item));
        tap(audio, R.id.tv_submit);
        waitUntil(() -> audio.findViewById(R.id.tv_submit).isEnabled());
        assertEquals("请重新选择上传音频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lessonsArePickedIntoASeriesAndTheSeriesIsTakenOffSaleAfterConfirming() throws Exception {
        Intent start = new Intent().putExtra("lessonId", "S1");
        AddSeriesChildItemActivity lessons = Robolectric.buildActivity(AddSeriesChildItemActivity.class, start).setup().get();
        waitUntil(() -> shows(lessons, "第一课 握笔"));
        // The lesson picker is run as a real screen from the add-course button.
        SeriesAddSingleSourseActivity pick = (SeriesAddSingleSourseActivity) open(lessons, R.id.tv_add_course, new Intent());
        RecyclerView rows = pick.findViewById(R.id.rv_list);
        waitUntil(() -> shows(pick, "笔墨纸砚") && rows.getChildCount() > 0);
        // The first row of the picker's list is chosen, and tv_add sends it into S1.
        rows.getChildAt(0).performClick();
        tap(pick, R.id.tv_add);
        waitUntil(pick::isFinishing);
        assertEquals("S1", course("L2").getString("series_goods_number"));
        returnTo(lessons, pick);
        // After the return, the series holds its original lesson plus L2.
        waitUntil(() -> ((RecyclerView) lessons.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 2);

        SeriesCourseManagerActivity manager = Robolectric.buildActivity(SeriesCourseManagerActivity.class,
                new Intent().putExtra("series_number", "S1")).setup().get();
        waitUntil(() -> shows(manager, "书法入门") && shows(manager, "系列|2节"));
        // The state button asks for confirmation, so is_sale stays 1 until the dialog's button is
        // clicked.
        tap(manager, R.id.tv_state);
        assertEquals(1, course("S1").getIntValue("is_sale"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> course("S1").getIntValue("is_sale") == 0 && shows(manager, "上架"));
    }

    @Test
    public void theTutorsPreviewShowsTheSeries() throws Exception {
        Activity preview = Robolectric.buildActivity(TutorSeriesCourseDetailsActivity.class,
                new Intent().putExtra("series_number", "S1")).setup().get();
        waitUntil(() -> shows(preview, "书法入门") && shows(preview, "王老师") && shows(preview, "第一课 握笔"));
    }

    @Test
    public void anAudioLessonFromTheLessonPickerUploadsItsFileAndIsEditedAndStudentsSeeItsLength() throws Exception {
        SeriesAddSingleSourseActivity pick = Robolectric.buildActivity(SeriesAddSingleSourseActivity.class,
                new Intent().putExtra("lessonId", "S1")).setup().get();
        // The picker's audio button opens the add-audio form, run through open().
        AddAudioFileActivity add = (AddAudioFileActivity) open(pick, R.id.tv_add_audio, new Intent());
        type(add, R.id.et_title, "永字八法");
        type(add, R.id.et_describe, "八种笔画");
        pickImage(add, R.id.iv_add);
        File audio = new File(app.getCacheDir(), "eight.m4a");
        // A real m4a file is copied in, so the student page can show its two-second length.
        Files.copy(Paths.get("stubs/phone/media/tea_talk.m4a"), audio.toPath(), StandardCopyOption.REPLACE_EXISTING);
        VideoItem item = new VideoItem();
        item.name = audio.getName();
        item.path = audio.getPath();
        tap(add, R.id.iv_add_audio);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 9001, new Intent().putExtra("videoItem", item));
        tap(add, R.id.tv_submit);
        waitUntil(add::isFinishing);
        JSONObject lesson = server.store.table("courses").getJSONObject(server.store.table("courses").size() - 1);
        // As the assertion reads, an audio lesson is stored with type "11".
        assertEquals("11", lesson.getString("type"));
        assertEquals(audio.length(), server.uploads.get(lesson.getString("play_url").substring(8)).length);

        EditAudioCourseActivity editor = Robolectric.buildActivity(EditAudioCourseActivity.class,
                new Intent().putExtra("lessonId", lesson.getString("goods_number"))).setup().get();
        waitUntil(() -> "永字八法".equals(((EditText) editor.findViewById(R.id.et_title)).getText().toString()));
        type(editor, R.id.et_title, "永字八法详解");
        tap(editor, R.id.tv_submit);
        waitUntil(() -> "永字八法详解".equals(lesson.getString("title")));

        // The file lasts two seconds: the student's catalogue of the charged series says so, and the lesson opens.
        Activity page = fromCatalogue("永字八法详解", catalogue -> shows(catalogue, "|永字八法详解|音频|时长：00:00:02|"));
        waitUntil(() -> shows(page, "永字八法详解") && shows(page, "时长：00:00:02"));
    }

    /**
     * A student on the page of series S1: its catalogue, once it shows what is awaited, has the row with
     * the title tapped; the screen that the row opens, run.
     */
    private Activity fromCatalogue(String title, java.util.function.Predicate<Activity> awaited) throws Exception {
        // Switches to student 1001 and renews the request params, as loginTutor does for the
        // tutor, so later requests carry the student.
        Object student = server.store.table("users").stream().filter(u -> "1001".equals(((JSONObject) u).getString("user_id"))).findFirst().get();
        UserUtils.saveUser(app, JSON.parseObject(JSON.toJSONString(student), UserBean.class));
        AppInitializer.create(app).initHttp();
        SeriesCourseDetailsActivity series = Robolectric.buildActivity(SeriesCourseDetailsActivity.class,
                new Intent().putExtra("series_number", "S1")).setup().get();
        waitUntil(() -> shows(series, "目录"));
        // The catalogue tab is found by its text and clicked.
        withText(series.getWindow().getDecorView(), "目录").performClick();
        // The caller's predicate decides when the catalogue is ready, for example when a row with
        // the expected title and kind shows.
        waitUntil(() -> awaited.test(series));
        View row = withText(series.getWindow().getDecorView(), title);
        // Climbs to the list's direct child, so the click reaches the item's listener.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent opened = shadowOf(series).getNextStartedActivity();
        // The started screen's class is read from the intent, so the same helper returns a video,
        // audio or live page.
        Class<? extends Activity> type = Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, opened).setup().get();
    }

    @Test
    public void theAudioPickerListsThePhonesAudioAndHandsBackThePickedFile() throws Exception {
        // Installs the phone's media library, so the picker has audio to list.
        stubs.phone.Media.install();
        AudioPickerActivity picker = Robolectric.buildActivity(AudioPickerActivity.class).setup().get();
        android.widget.ExpandableListView list = picker.findViewById(R.id.elv_list);
        waitUntil(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        // Builds the first child row of the first group directly from the adapter, without laying
        // out the list.
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        row.findViewById(R.id.cb_check).performClick();
        // The title bar's right action returns the checked file as the result.
        tap(picker, R.id.ll_title_right);
        VideoItem picked = (VideoItem) shadowOf(picker).getResultIntent().getSerializableExtra("videoItem");
        assertEquals(9001, shadowOf(picker).getResultCode());
        assertTrue(picked.path.endsWith("Music/tea_talk.m4a") && new File(picked.path).length() > 0);
    }

    @Test
    public void aLiveLessonIsAddedWithItsTypeStartTimeAndCover() throws Exception {
        AddSeriesCourseLiveActivity add = Robolectric.buildActivity(AddSeriesCourseLiveActivity.class,
                new Intent().putExtra("lessonId", "S1")).setup().get();
        // Both dialogs are confirmed with their preset choices; no type or time is picked by hand.
        tap(add, R.id.tv_type);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(add, R.id.tv_live_time);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        type(add, R.id.et_title, "周末直播");
        type(add, R.id.et_describe, "临帖讲评");
        pickImage(add, R.id.iv_add);
        tap(add, R.id.tv_submit);
        waitUntil(add::isFinishing);
        JSONObject live = server.store.table("courses").getJSONObject(server.store.table("courses").size() - 1);
        assertEquals("周末直播", live.getString("title"));
        assertEquals("S1", live.getString("series_goods_number"));
        // Seconds from now to the saved start. The accepted range, from 1740 to 1920 s, means the
        // preset time lies about half an hour ahead.
        long start = live.getLongValue("start_time") - System.currentTimeMillis() / 1000;
        assertTrue(start > 29 * 60 && start < 32 * 60);

        // A student's catalogue of the series opens the live's room, which the tutor's live lesson has.
        Activity room = fromCatalogue("周末直播", catalogue -> shows(catalogue, "|周末直播|直播|"));
        // The live room receives the lesson's goods_number as live_number.
        assertEquals(live.getString("goods_number"), room.getIntent().getStringExtra("live_number"));
        waitUntil(() -> shows(room, "直播未开始") && shows(room, "王老师"));
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text matches exactly, not
     * just the first one. The looper is idled after each call, the nested ones included.
     */
    static void tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tapText(((ViewGroup) root).getChildAt(i), text);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLiveLessonsEditIsSaved() throws Exception {
        // L3 is a live lesson; its form loads the title before editing.
        EditLiveCourseActivity editor = Robolectric.buildActivity(EditLiveCourseActivity.class,
                new Intent().putExtra("lessonId", "L3")).setup().get();
        waitUntil(() -> "直播答疑".equals(((EditText) editor.findViewById(R.id.et_title)).getText().toString()));
        type(editor, R.id.et_title, "直播答疑（二）");
        tap(editor, R.id.tv_submit);
        waitUntil(() -> "直播答疑（二）".equals(course("L3").getString("title")));
    }

    @Test
    public void aLoneDecimalPointAsThePriceIsAskedForAgainOnTheEditForms() throws Exception {
        EditSeriesCourseActivity series = Robolectric.buildActivity(EditSeriesCourseActivity.class,
                new Intent().putExtra("lessonId", "S1")).setup().get();
        waitUntil(() -> "书法入门".equals(((EditText) series.findViewById(R.id.et_title)).getText().toString()));
        type(series, R.id.et_price, ".");
        tap(series, R.id.tv_save);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());

        EditVideoCourseActivity video = Robolectric.buildActivity(EditVideoCourseActivity.class,
                new Intent().putExtra("lessonId", "L1")).setup().get();
        waitUntil(() -> "第一课 握笔".equals(((EditText) video.findViewById(R.id.et_title)).getText().toString()));
        type(video, R.id.et_price, ".");
        tap(video, R.id.tv_submit);
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());

        EditLiveCourseActivity live = Robolectric.buildActivity(EditLiveCourseActivity.class,
                new Intent().putExtra("lessonId", "L3")).setup().get();
        waitUntil(() -> "直播答疑".equals(((EditText) live.findViewById(R.id.et_title)).getText().toString()));
        // L3 is free, so the price switch is turned on with press() before a price can be typed.
        press(live, R.id.sw_price);
        type(live, R.id.et_price, ".");
        tap(live, R.id.tv_submit);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        // None of the three refused saves reached the server: each stored price is unchanged.
        assertEquals("99", course("S1").getString("price"));
        assertEquals("9", course("L1").getString("price"));
        assertEquals("0", course("L3").getString("price"));
    }

    @Test
    public void theGuidesSampleSeriesShowTheBackendsCover() {
        // Type 1 makes the guide list its sample series.
        Intent samples = new Intent(app, CourseManagerGuideActivity.class).putExtra("type", 1);
        RecyclerView list = Robolectric.buildActivity(CourseManagerGuideActivity.class, samples).setup().get().findViewById(R.id.rv_list);
        // The first sample is read straight from the adapter to check its image URL against the
        // test server.
        SeriesCourseBean sample = (SeriesCourseBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0);
        assertEquals(server.baseUrl() + "/img/series_cover.png", sample.getImage_url());
    }

    @Test
    public void theCourseCentreOpensItsGuideUntilTheGuideHasShown() throws Exception {
        // On first opening, the centre starts its guide.
        SeriesCourseActivity centre = Robolectric.buildActivity(SeriesCourseActivity.class).setup().get();
        Intent guide = shadowOf(centre).getNextStartedActivity();
        assertEquals(CourseManagerGuideActivity.class.getName(), guide.getComponent().getClassName());
        // Running the guide once, with 100 ms of looper time, is what keeps the second centre from
        // opening it again.
        Robolectric.buildActivity(CourseManagerGuideActivity.class, guide).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        SeriesCourseActivity again = Robolectric.buildActivity(SeriesCourseActivity.class).setup().get();
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    /** Picks an image through the picker stand-in that the view opens, and hands its result back. */
    private void pickImage(Activity form, int viewId) throws Exception {
        // Copies a real PNG into the cache each time, replacing any earlier copy, so the upload
        // has a file to send.
        File cover = new File(app.getCacheDir(), "cover.png");
        Files.copy(Paths.get("stubs/server/img/series_cover.png"), cover.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The picked path goes in as EXTRA_PICK_PATHS, and the picker's result is handed back to
        // the form.
        returnTo(form, open(form, viewId, new Intent().putExtra(ImagePicker.EXTRA_PICK_PATHS, cover.getPath())));
    }

    /** Taps the view and runs the screen it starts (with the extras added). */
    static Activity open(Activity from, int viewId, Intent extras) throws Exception {
        tap(from, viewId);
        // peek rather than get: the intent stays queued, so returnTo's getNextStartedActivity can
        // consume it later. The extras are copied on top of the started intent.
        Intent intent = new Intent(shadowOf(from).peekNextStartedActivity()).putExtras(extras);
        // Throws if the started class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result of a screen that open() ran back to the screen that started it. */
    static void returnTo(Activity from, Activity child) {
        // Consumes the next started intent, which must be the one open() left queued, and delivers
        // the child's result code and intent to the parent.
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivity(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Linear search of "courses" by goods_number. It returns null when no row matches and throws
     * if a row has no goods_number.
     */
    private JSONObject course(String number) {
        for (Object o : server.store.table("courses")) {
            if (((JSONObject) o).getString("goods_number").equals(number)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** A tap; ButterKnife takes the next click only after the main looper has run. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on the view: pressed while it clicks (the series form's switches take only pressed changes). */
    static void press(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Pressed before the click and released after it, so a listener that checks isPressed()
        // sees a finger.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text without idling the looper; a later tap() or press() runs any posted work.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
