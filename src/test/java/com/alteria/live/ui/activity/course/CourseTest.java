/*
 * Drives the student's course screens under Robolectric against the test backend: each test builds
 * an activity from intent extras, taps its views, lets the main looper run, and then checks both
 * the screen and the rows the server's store holds afterwards. The helpers share one pattern:
 * start and open build an activity from alternating key/value extras, while tapRow, row and
 * scrolledTo climb from a text view up to its RecyclerView item so the whole row can be tapped.
 * logIn saves user 501, which is the same id that marked() matches rows against. Tests that read
 * server state after a request first wait for that path's call count to grow and for okhttp's
 * dispatcher to have no running call, so the reply has been handled before anything is asserted.
 */
package com.alteria.live.ui.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alteria.common.barrage.BarrageContainerView;
import com.alteria.live.BackendTestCase;
import com.alteria.live.R;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.player.VideoPlayer;
import com.alteria.live.ui.activity.SharePosterActivity;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;
import com.alteria.live.ui.activity.scheme.SchemeActivity;
import com.alteria.live.util.UserUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The student's course pages: series, video and audio lessons, share and the page-duration report. */
public class CourseTest extends BackendTestCase {

    /**
     * Counted in the group-buy countdown test: the number of calls to this path must not change
     * after the page is left.
     */
    private static final String SERIES = "/v2/SeriesDetail/getSeriesLessonDetail";

    /**
     * Extras come in pairs, a key at each even index and its value after it, so ("series_number",
     * "S100") adds one extra. An odd count throws at extras[i + 1]. setup() takes the activity
     * through create, start and resume, and the controller is returned so a test can drive later
     * lifecycle steps such as pause().
     */
    private <T extends Activity> ActivityController<T> start(Class<T> type, String... extras) {
        Intent intent = new Intent(app, type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * For tests that need only the resumed activity and no later lifecycle step.
     */
    private <T extends Activity> T open(Class<T> type, String... extras) {
        return start(type, extras).get();
    }

    /**
     * Round-trips the server's own row for user 501 through JSON into a UserBean, so the app's
     * saved user and the store agree on id and fields. marked() relies on this id.
     */
    private void logIn() {
        UserUtils.saveUser(app, JSON.parseObject(user("501").toJSONString(), UserBean.class));
    }

    /**
     * Returns the first row whose user_id matches. get() throws if the store has no such user.
     */
    private JSONObject user(String id) {
        return (JSONObject) server.store.table("users").stream().filter(u -> id.equals(((JSONObject) u).getString("user_id"))).findFirst().get();
    }

    /** The user's like (course_marks), collect (collects) or follow (follows) of the number. */
    private boolean marked(String kind, String number) {
        // Collects and follows are rows of their own tables, "collects" and "follows", matched on
        // user 501 and a number field. Follows key on tutor_number, so marked("follow", "T200")
        // looks for user_id 501 with tutor_number T200 in "follows".
        if (!kind.equals("like")) {
            String field = kind.equals("follow") ? "tutor_number" : "number";
            return server.store.table(kind + "s").stream().anyMatch(row -> "501".equals(((JSONObject) row).getString("user_id"))
                    && number.equals(((JSONObject) row).getString(field)));
        }
        // Likes are plain strings in course_marks, for example "501/like/S100", so membership is a
        // contains check rather than a field match.
        return server.store.table("course_marks").contains("501/" + kind + "/" + number);
    }

    /** Taps a catalogue row, scrolled into view. */
    private static void tapRow(View root, int position) {
        // The first lesson's title is used only to reach the catalogue's RecyclerView; the row
        // actually tapped is chosen by adapter position.
        View row = withText(root, "第一课 认识吉他");
        // Climbs until the parent is the list, so row ends as the list's direct child.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Without the tall layout, positions past the window would have no view holder,
        // findViewHolderForAdapterPosition would return null, and itemView would throw.
        RecyclerView list = laidOut((RecyclerView) row.getParent());
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The row of the lesson page's list that shows this text, scrolled to. */
    private static View row(VideoDetailsActivity video, String text) {
        View row = scrolledTo(video, list -> withText(list, text));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * What the finder finds in the lesson page's list as the phone's window lays it out, the list
     * moved by most of its height at a time as a finger does.
     */
    private static View scrolledTo(VideoDetailsActivity video, java.util.function.Function<RecyclerView, View> finder) {
        // Looks once, then keeps scrolling down while nothing is found and the list can still
        // move. A list 800 px high moves 600 px per step, leaving a quarter of the last view in
        // sight, so a row cut by the edge is seen again. If the end is reached without a match,
        // the assertion fails.
        RecyclerView list = video.findViewById(R.id.rv_list);
        // 50 ms of looper time lets posted layout and adapter work run before the first look.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View found = finder.apply(list);
        while (found == null && list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() * 3 / 4);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            found = finder.apply(list);
        }
        assertNotNull(found);
        return found;
    }

    /** The list laid out tall enough to hold every row. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Measures and lays out at an exact 320 by 3000 px, whatever the window gives.
        int exactly = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(320, exactly), View.MeasureSpec.makeMeasureSpec(3000, exactly));
        list.layout(0, 0, 320, 3000);
        return list;
    }

    /** A tap, then the main looper runs: ButterKnife takes no second tap before that. */
    private static void tap(View view) {
        // performClick calls the listener directly. The idle then runs whatever the click posted,
        // so the next tap is not swallowed.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives the series a group buy of 59.00 (from 99.00) running between these offsets from now, in seconds. */
    private void groupBuy(String series, long startsIn, long endsIn) {
        // start_time and end_time are epoch seconds. groupBuy("S100", -7200, -60) gives an
        // activity that began two hours ago and ended a minute ago.
        JSONObject group = new JSONObject();
        long now = System.currentTimeMillis() / 1000;
        group.put("activity_code", "G1");
        group.put("group_price", "59.00");
        group.put("goods_price", "99.00");
        group.put("start_time", now + startsIn);
        group.put("end_time", now + endsIn);
        // Puts the same group object on every course row whose goods_number matches; if none
        // match, the store is left unchanged.
        server.store.table("courses").stream().filter(c -> series.equals(((JSONObject) c).getString("goods_number")))
                .forEach(c -> ((JSONObject) c).put("groupBuyingActivity", group));
    }

    /**
     * Returns only once the series name shows, that is, once the detail reply for S100 has been
     * applied to the screen.
     */
    private SeriesCourseDetailsActivity series() throws Exception {
        SeriesCourseDetailsActivity series = open(SeriesCourseDetailsActivity.class, "series_number", "S100");
        TextView name = series.findViewById(R.id.tv_name);
        waitUntil(() -> "零基础学吉他".contentEquals(name.getText()));
        return series;
    }

    private VideoDetailsActivity video(String number, String... more) throws Exception {
        // Four slots for the fixed series and course pair, then any extra pairs, such as "type",
        // "liveRecord", copied after them.
        String[] extras = new String[4 + more.length];
        System.arraycopy(new String[]{"series_number", "S100", "course_number", number}, 0, extras, 0, 4);
        System.arraycopy(more, 0, extras, 4, more.length);
        // Taking the count before opening means the wait sees a call made by this page, not one
        // left over from a page opened earlier in the test.
        int before = server.calls("/v1/index/getSingleCourseConmment");
        VideoDetailsActivity video = open(VideoDetailsActivity.class, extras);
        // The comments' reply handled, not just received: okhttp has no call left running.
        waitUntil(() -> server.calls("/v1/index/getSingleCourseConmment") > before
                && com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Gives work posted after the reply, such as list binding, time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return video;
    }

    /**
     * Fills the most recent dialog, so the tap that opens the input dialog must come just before
     * this call.
     */
    private static void submitInput(String content) {
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText(content);
        tap(input.findViewById(R.id.tv_send));
    }

    @Test
    public void aLinkOpensTheSeriesWithTheServersDataAndItsCatalogueOpensTheLessonOfItsType() throws Exception {
        // The link's data carries type 1 and number S100. The scheme screen is expected to start
        // the series page with that number as series_number.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("alteria://open?data={\"type\":\"1\",\"number\":\"S100\"}"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        Intent opened = shadowOf(scheme).getNextStartedActivity();
        assertEquals("S100", opened.getStringExtra("series_number"));

        SeriesCourseDetailsActivity series = series();
        assertEquals("共4节", ((TextView) series.findViewById(R.id.tv_child)).getText().toString());
        assertEquals("¥99.00立即购买", ((TextView) series.findViewById(R.id.tv_buy)).getText().toString());
        // Catalogue positions 0, 2 and 3 each open a different kind of lesson: a video page for
        // V101, an audio page for A103, and a replay marked with type "liveRecord".
        tapRow(series.findViewById(R.id.vp_view), 0);
        Intent lesson = shadowOf(series).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("V101", lesson.getStringExtra("course_number"));
        tapRow(series.findViewById(R.id.vp_view), 2);
        assertEquals("A103", shadowOf(series).getNextStartedActivity().getStringExtra("audio_number"));
        tapRow(series.findViewById(R.id.vp_view), 3);
        assertEquals("liveRecord", shadowOf(series).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void aTutorsOwnSeriesShowsStudentsItsLessonPriceAndTutorAndTheLessonOpens() throws Exception {
        logIn();
        // S1 is the tutor's own series, opened here by student 501.
        SeriesCourseDetailsActivity series = open(SeriesCourseDetailsActivity.class, "series_number", "S1");
        TextView tutor = series.findViewById(R.id.tv_tutor_name);
        waitUntil(() -> "王老师".contentEquals(tutor.getText()));
        assertEquals("共1节", ((TextView) series.findViewById(R.id.tv_child)).getText().toString());
        assertEquals("¥99立即购买", ((TextView) series.findViewById(R.id.tv_buy)).getText().toString());
        tap(withText(series.getWindow().getDecorView(), "目录"));
        waitUntil(() -> shows(series, "第一课 握笔"));
        // The row is found from its title inside the catalogue tab opened by the tap on "目录".
        View row = withText(series.getWindow().getDecorView(), "第一课 握笔");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        // Runs the started intent as a real activity, so the lesson page loads its own detail.
        VideoDetailsActivity lesson = Robolectric.buildActivity(VideoDetailsActivity.class, shadowOf(series).getNextStartedActivity()).setup().get();
        waitUntil(() -> shows(lesson, "|第一课 握笔|0次观看|所属系列|书法入门|共1节|"));
    }

    @Test
    public void aSeriesRecommendsTheOtherSeriesOfItsClass() throws Exception {
        SeriesCourseDetailsActivity series = open(SeriesCourseDetailsActivity.class, "series_number", "S1001");
        waitUntil(() -> shows(series, "|零基础瑜伽入门|王老师|")); // S200, of 瑜伽 too
        assertFalse(shows(series, "零基础学吉他")); // S100, of 音乐
    }

    @Test
    public void seriesLikeCollectAndFollowToggleOnTheServer() throws Exception {
        logIn();
        SeriesCourseDetailsActivity series = series();
        TextView like = series.findViewById(R.id.tv_like);
        // The wait for tv_like to be enabled again separates the finished reply from the tap, so
        // the count shown is read after the server has answered.
        tap(like);
        waitUntil(() -> like.isEnabled());
        assertEquals("点赞13", like.getText().toString());
        assertTrue(marked("like", "S100"));
        tap(series.findViewById(R.id.tv_collect));
        tap(series.findViewById(R.id.iv_follow));
        waitUntil(() -> marked("collect", "S100") && marked("follow", "T200"));

        // A fresh page shows the server's counts, so the collect made above reads "收藏6".
        SeriesCourseDetailsActivity again = series();
        assertEquals("收藏6", ((TextView) again.findViewById(R.id.tv_collect)).getText().toString());
        TextView likeAgain = again.findViewById(R.id.tv_like);
        // A second like removes the mark: the count returns to 12 and course_marks loses the
        // entry.
        tap(likeAgain);
        waitUntil(() -> likeAgain.isEnabled());
        assertEquals("点赞12", likeAgain.getText().toString());
        assertFalse(marked("like", "S100"));
    }

    @Test
    public void buyingTheSeriesCreatesAnUnpaidOrderForTheConfirmScreen() throws Exception {
        logIn();
        SeriesCourseDetailsActivity series = series();
        tap(series.findViewById(R.id.tv_buy));
        // Buying first creates the order on the server, so the confirm screen starts only after
        // that reply.
        waitUntil(() -> shadowOf(series).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(series).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The order travels as JSON in the orderBean extra. Type 0 is what a whole-series order
        // carries here.
        OrderBean order = JSON.parseObject(confirm.getStringExtra("orderBean"), OrderBean.class);
        assertEquals(0, order.getType());
        // The store starts with no orders, so index 0 is the order this tap created.
        JSONObject stored = server.store.table("orders").getJSONObject(0);
        assertEquals(order.getOrderNumber(), stored.getString("orderNumber"));
        assertEquals(0, stored.getIntValue("pay_status"));
    }

    @Test
    public void aSeriesWhoseGroupBuyHasEndedIsBoughtAtItsOriginalPrice() throws Exception {
        // A group buy that ended a minute ago must not send the group-buy order path.
        groupBuy("S100", -7200, -60);
        logIn();
        SeriesCourseDetailsActivity series = series();
        tap(series.findViewById(R.id.tv_buy));
        waitUntil(() -> shadowOf(series).peekNextStartedActivity() != null);
        assertEquals(1, server.calls("/v1/video_goods/createVideoGoodsOrderV2"));
        assertEquals(0, server.calls("/v1/group_buying_activity/createGroupBuyingOrder"));
    }

    @Test
    public void aWrongInvitationCodeIsRefusedAndTheRightOneOpensTheSeries() throws Exception {
        logIn();
        SeriesCourseDetailsActivity series = series();
        // The wrong code is tried first. Only its toast is awaited, because the right code is
        // judged by the buy button's text instead.
        for (String code : new String[]{"NOPE", "GUITAR8"}) {
            tap(series.findViewById(R.id.tv_invite_code));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_content)).setText(code);
            tap(dialog.findViewById(R.id.tv_sure));
            if (code.equals("NOPE")) {
                waitUntil(() -> "邀请码错误".equals(ShadowToast.getTextOfLatestToast()));
            }
        }
        waitUntil(() -> "立即观看".contentEquals(((TextView) series.findViewById(R.id.tv_buy)).getText()));
        assertEquals(View.GONE, series.findViewById(R.id.tv_invite_code).getVisibility());
    }

    @Test
    public void aFreeSeriesOffersWatchingBeforeItsGroupBuyStarts() throws Exception {
        // The group buy starts in an hour, so the free series is not yet in a group buy.
        groupBuy("S1002", 3600, 7200);
        SeriesCourseDetailsActivity series = open(SeriesCourseDetailsActivity.class, "series_number", "S1002");
        TextView buy = series.findViewById(R.id.tv_buy);
        waitUntil(() -> "立即观看".contentEquals(buy.getText()));
        assertEquals(View.VISIBLE, buy.getVisibility());
    }

    @Test
    public void leavingDuringAGroupBuyCountdownSendsNoReload() throws Exception {
        // The activity began a minute ago and runs for an hour, so the page shows the group price
        // and its countdown is live.
        groupBuy("S100", -60, 3600);
        SeriesCourseDetailsActivity series = series();
        assertEquals("¥59.00拼团", ((TextView) series.findViewById(R.id.tv_buy)).getText().toString());
        // Counted after the page has loaded, so only a reload caused by leaving would raise it.
        int loads = server.calls(SERIES);
        tap(series.findViewById(R.id.iv_back));
        // Three seconds of looper time runs any countdown ticks posted after the back tap. The
        // real 300 ms sleep lets a request sent from another thread reach the server before the
        // count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(300);
        assertTrue(series.isFinishing());
        assertEquals(loads, server.calls(SERIES));
    }

    @Test
    public void aFreeVideoLessonPlaysInThePlayer() throws Exception {
        // First opened as a guest: the play tap must start the login screen instead of playing.
        VideoDetailsActivity video = video("V101");
        VideoPlayer player = video.findViewById(R.id.player_view);
        assertEquals(View.VISIBLE, player.getVisibility());
        tap(player.findViewById(R.id.iv_play_pause));
        // A guest is sent to log in instead of playing.
        assertEquals("com.alteria.live.ui.activity.mine.LoginActivity", shadowOf(video).getNextStartedActivity().getComponent().getClassName());

        // Logged in, the same lesson plays, and a watch record for user 501 is stored on the
        // server.
        logIn();
        VideoDetailsActivity again = video("V101");
        VideoPlayer player2 = again.findViewById(R.id.player_view);
        tap(player2.findViewById(R.id.iv_play_pause));
        waitUntil(player2::isPlaying);
        waitUntil(() -> server.store.table("records").stream().anyMatch(r -> "501".equals(((JSONObject) r).getString("user_id"))));
        assertEquals("V101", server.store.table("records").stream().map(r -> (JSONObject) r)
                .filter(r -> "501".equals(r.getString("user_id"))).findFirst().get().getString("number"));
    }

    @Test
    public void aPaidLessonOffersPurchaseInsteadOfPlaying() throws Exception {
        logIn();
        // V102 is charged, so the player is hidden and a single-lesson buy is offered.
        VideoDetailsActivity video = video("V102");
        assertEquals(View.GONE, video.findViewById(R.id.player_view).getVisibility());
        TextView single = video.findViewById(R.id.tv_single_buy);
        assertEquals("¥19.90单课购买", single.getText().toString());
        tap(single);
        waitUntil(() -> shadowOf(video).peekNextStartedActivity() != null);
        // Type 1 is what a single-lesson order carries, unlike the series order's 0.
        assertEquals(1, JSON.parseObject(shadowOf(video).getNextStartedActivity().getStringExtra("orderBean"), OrderBean.class).getType());

        // The order stays unpaid, so the lesson stays locked.
        VideoDetailsActivity again = video("V102");
        assertEquals(View.GONE, again.findViewById(R.id.player_view).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_series_buy).getVisibility());
    }

    @Test
    public void aStudentScrollsToTheCommentEntryAndBothCommentsSentAreListed() throws Exception {
        logIn();
        VideoDetailsActivity video = video("V101");
        for (String comment : new String[]{"和弦按不住怎么办", "换和弦时有杂音"}) {
            // The table's size before each send, so each loop waits for its own comment to be
            // stored.
            int before = server.store.table("course_comments").size();
            // The comment head's entry (the tab row above it has a tv_comment of its own).
            View head = scrolledTo(video, list -> list.findViewById(R.id.tv_comment_count));
            // The entry is looked up beside the count view, through their shared parent.
            tap(((View) head.getParent()).findViewById(R.id.tv_comment));
            submitInput(comment);
            // The wait also needs okhttp idle, so the list refresh that follows the send has
            // finished before the next loop scrolls.
            waitUntil(() -> server.store.table("course_comments").size() > before
                    && com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        }
        assertNotNull(row(video, "换和弦时有杂音"));
        assertNotNull(row(video, "和弦按不住怎么办"));
    }

    @Test
    public void aReplyAndACommentLikeReachTheServer() throws Exception {
        logIn();
        VideoDetailsActivity video = video("V101");
        // Tapping a comment row opens the reply input for that comment.
        tap(row(video, "讲得很清楚"));
        submitInput("谢谢分享");
        tap(row(video, "讲得很清楚").findViewById(R.id.tv_like_count));
        // Two rows are expected: the existing comment at index 0, now liked by 501, and the reply
        // appended after it.
        waitUntil(() -> server.store.table("course_comments").size() == 2
                && server.store.table("course_comments").getJSONObject(0).getJSONArray("likes").contains("501"));
        // The reply points at the first comment through parent_id 1.
        assertEquals(1, server.store.table("course_comments").getJSONObject(1).getIntValue("parent_id"));
    }

    @Test
    public void aSentBarrageIsStoredAndLoadedAgain() throws Exception {
        logIn();
        VideoDetailsActivity video = video("V101");
        tap(video.findViewById(R.id.iv_send_barrage));
        submitInput("好听");
        // The store holds one barrage already, so a size of 2 means the sent one was added.
        waitUntil(() -> server.store.table("course_barrages").size() == 2);
        JSONObject sent = server.store.table("course_barrages").getJSONObject(1);
        assertEquals("好听", sent.getString("danmu_text"));
        assertEquals("V101", sent.getString("goods_number"));

        VideoDetailsActivity again = video("V101");
        BarrageContainerView barrages = again.findViewById(R.id.dcv_View);
        // Lets the reopened page bind its loaded barrages before the view is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(withText(barrages, "好听"));
    }

    @Test
    public void videoLikeAndCollectToggleFromThePlayersTopBar() throws Exception {
        logIn();
        VideoDetailsActivity video = video("V101");
        VideoPlayer player = video.findViewById(R.id.player_view);
        // Both marks go through the player's top bar. The list's "点赞1" then shows that the page
        // took in the new count.
        tap(player.findViewById(R.id.iv_like));
        tap(player.findViewById(R.id.iv_collect));
        waitUntil(() -> marked("like", "V101") && marked("collect", "V101"));
        waitUntil(() -> withText(video.findViewById(R.id.rv_list), "点赞1") != null);
    }

    @Test
    public void aLiveReplayLoadsThroughTheReplayDetail() throws Exception {
        logIn();
        // The "type" extra makes the page load through the replay detail path, called exactly
        // once.
        VideoDetailsActivity video = video("L104", "type", "liveRecord");
        assertEquals(1, server.calls("/v1/index/getSingleCourseDetail"));
        assertEquals(View.VISIBLE, video.findViewById(R.id.player_view).getVisibility());
    }

    @Test
    public void anAudioLessonPlaysAndItsLikeTogglesOnOneAddress() throws Exception {
        logIn();
        // The audio page is addressed by audio_number, not course_number.
        AudioDetailsActivity audio = open(AudioDetailsActivity.class, "series_number", "S100", "audio_number", "A103");
        waitUntil(() -> withText(audio.getWindow().getDecorView(), "第三课 听音练习") != null);
        com.alteria.live.player.AudioPlayer player = audio.findViewById(R.id.player_view);
        tap(player.findViewById(R.id.iv_play_pause));
        waitUntil(player::isPlaying);
        tap(player.findViewById(R.id.iv_like));
        waitUntil(() -> marked("like", "A103"));
        tap(player.findViewById(R.id.iv_like));
        waitUntil(() -> !marked("like", "A103"));
        // Like and unlike both use one path, so two toggles make exactly two calls.
        assertEquals(2, server.calls("/v1/VideoItems/saveVideoLike"));
    }

    @Test
    public void theAudioCatalogueOpensAnEndedLiveAsItsRecording() throws Exception {
        logIn();
        AudioDetailsActivity audio = open(AudioDetailsActivity.class, "series_number", "S100", "audio_number", "A103");
        waitUntil(() -> withText(audio.getWindow().getDecorView(), "第一课 认识吉他") != null);
        // Position 3 of the audio page's catalogue is the ended live, which opens as a video page
        // of type "liveRecord".
        tapRow(audio.findViewById(R.id.vp_view), 3);
        Intent lesson = shadowOf(audio).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("liveRecord", lesson.getStringExtra("type"));
    }

    @Test
    public void theFirstCommentOnAnAudioLessonShowsAtOnce() throws Exception {
        logIn();
        AudioDetailsActivity audio = open(AudioDetailsActivity.class, "series_number", "S100", "audio_number", "A103");
        waitUntil(() -> withText(audio.getWindow().getDecorView(), "评论") != null);
        tap(withText(audio.getWindow().getDecorView(), "评论"));
        // The comment tab starts with the empty-list text, which must give way to the first
        // comment without a reload.
        waitUntil(() -> shows(audio, "暂无数据"));
        tap(audio.findViewById(R.id.tv_comment));
        submitInput("音准怎么练");
        waitUntil(() -> shows(audio, "音准怎么练"));
        assertFalse(shows(audio, "暂无数据"));
    }

    @Test
    public void buyingFromAnAudioLessonCreatesAnUnpaidSeriesOrder() throws Exception {
        logIn();
        // The lessons row at index 2 is made charged before the page opens, so the player is
        // hidden and the series buy is shown.
        server.store.table("lessons").getJSONObject(2).put("is_free", 0);
        AudioDetailsActivity audio = open(AudioDetailsActivity.class, "series_number", "S100", "audio_number", "A103");
        waitUntil(() -> audio.findViewById(R.id.player_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, audio.findViewById(R.id.tv_series_buy).getVisibility());
        tap(audio.findViewById(R.id.tv_series_buy));
        waitUntil(() -> shadowOf(audio).peekNextStartedActivity() != null);
        assertEquals(OrderConfirmActivity.class.getName(), shadowOf(audio).getNextStartedActivity().getComponent().getClassName());
        // The stored order records the path that created it, which is the plain series-order path.
        assertEquals("/v1/video_goods/createVideoGoodsOrder", server.store.table("orders").getJSONObject(0).getString("path"));
    }

    @Test
    public void sharingShowsTheServersPosterAndTheWeChatAnswer() throws Exception {
        // As a guest, the share tap ends at the toast shown when WeChat is absent.
        SeriesCourseDetailsActivity guest = series();
        tap(guest.findViewById(R.id.tv_share));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        logIn();
        SeriesCourseDetailsActivity series = series();
        tap(series.findViewById(R.id.tv_share));
        Intent poster = shadowOf(series).getNextStartedActivity();
        // shareType 1002 is what a series share passes to the poster screen.
        assertEquals(1002, poster.getIntExtra("shareType", 0));
        // Fetches the qr_url over HTTP from the test server and checks that the page names the
        // series.
        try (java.io.InputStream page = new java.net.URL(poster.getStringExtra("qr_url")).openStream()) { // the series' share page
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h1>零基础学吉他</h1>"));
        }
        SharePosterActivity share = Robolectric.buildActivity(SharePosterActivity.class, poster).setup().get();
        waitUntil(() -> share.findViewById(R.id.tv_share).getVisibility() == View.VISIBLE);
        assertEquals(1, server.calls("/v1/CreatePoster/createCoursePoster"));
        // shareUrl is read by reflection from the poster screen, to check it is the poster image
        // the server made for S100.
        assertEquals(server.url("/img/poster_course.png?number=S100"), org.robolectric.util.ReflectionHelpers.getField(share, "shareUrl"));
        tap(share.findViewById(R.id.tv_share));
        // The WeChat choice in the share dialog again ends at the toast, since WeChat is not
        // installed.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_wx));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOnALessonPageWhoseDetailDidNotLoadStartsNothing() throws Exception {
        logIn();
        // V999 has no detail on the server, so the page keeps no loaded detail.
        VideoDetailsActivity video = open(VideoDetailsActivity.class, "series_number", "S100", "course_number", "V999");
        // Waits for the failed detail request to finish, so the share tap meets the page after the
        // reply.
        waitUntil(() -> server.calls("/v1/VideoDetail/getSingleCourseDetail") == 1
                && com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        tap(video.findViewById(R.id.tv_share));
        // getNextStartedActivity returns null when nothing was started.
        assertEquals(null, shadowOf(video).getNextStartedActivity());

        AudioDetailsActivity audio = open(AudioDetailsActivity.class, "series_number", "S100", "audio_number", "A999");
        waitUntil(() -> server.calls("/v3/course/getAudioDetail") == 1
                && com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        tap(audio.findViewById(R.id.tv_share));
        assertEquals(null, shadowOf(audio).getNextStartedActivity());
    }

    @Test
    public void leavingASeriesReportsTheTimeSpentOnIt() throws Exception {
        // The controller is kept so the page can be paused. The pause is what sends the duration
        // report.
        ActivityController<SeriesCourseDetailsActivity> series = start(SeriesCourseDetailsActivity.class, "series_number", "S100");
        series.pause();
        waitUntil(() -> server.store.table("visits").size() == 1);
        JSONObject record = server.store.table("visits").getJSONObject(0);
        assertEquals("S100", record.getString("number"));
        // The visit row names the series and carries event "4".
        assertEquals("4", record.getString("event"));
    }
}
