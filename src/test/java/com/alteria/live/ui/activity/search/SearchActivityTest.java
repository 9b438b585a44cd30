/*
 * Opens SearchActivity against the test backend and checks the keyword box, the history and
 * hot-keyword tags, and the five result tabs. Each tab is its own fragment with its own
 * RecyclerView. One tap on search makes five calls to SEARCH, one per tab, so search() waits for
 * five more calls and an idle HTTP dispatcher before any assert runs. list() lays a tab's list out
 * at a fixed size so its view holders exist; text, texts and assertOpens then read rows or click
 * them and check the next started intent. Every screen built by open() is kept in opened and
 * destroyed in closeScreens once in-flight calls are done.
 */
package com.alteria.live.ui.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alteria.live.BackendTestCase;
import com.alteria.live.MainActivity;
import com.alteria.live.R;
import com.alteria.live.base.BaseWebActivity;
import com.alteria.live.bean.UserBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.anchor.TutorDetailsActivity;
import com.alteria.live.ui.activity.course.SeriesCourseDetailsActivity;
import com.alteria.live.ui.activity.course.VideoDetailsActivity;
import com.alteria.live.ui.activity.interact.InteractCourseChildDetailActivity;
import com.alteria.live.ui.activity.interact.InteractCourseDetailActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.training.EnrollDetailActivity;
import com.alteria.live.ui.fragment.CommonParentFragment;
import com.alteria.live.ui.fragment.search.SearchAllFragment;
import com.alteria.live.ui.fragment.search.SearchCourseFragment;
import com.alteria.live.ui.fragment.search.SearchNewsFragment;
import com.alteria.live.ui.fragment.search.SearchTrainingFragment;
import com.alteria.live.ui.fragment.search.SearchTutorFragment;
import com.alteria.live.util.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vip.devkit.library.SharedPreferencesUtils;

/** Search: the keyword box, history and hot keywords, the five result tabs and what their rows open. */
public class SearchActivityTest extends BackendTestCase {

    /**
     * Every tab calls this endpoint, so call counts are compared in steps of five.
     */
    private static final String SEARCH = "/v3/SearchRecord/searchByKeyWord";

    /**
     * The screen the helpers act on, created lazily by search() or set by a test through open().
     */
    private SearchActivity search;
    /**
     * Controllers, not activities, so closeScreens can drive each screen through pause, stop and
     * destroy.
     */
    private final List<ActivityController<SearchActivity>> opened = new ArrayList<>();

    @Test
    public void theHomeSearchIconOpensSearch() {
        // Stored before MainActivity is built, so the value is in place on its first start.
        SharedPreferencesUtils.setSP(app, "PrivacyAgreementTips", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment(main, CommonParentFragment.class).getView().findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTypedKeywordFillsEveryTabWithItsMatches() throws Exception {
        search("钢琴");
        // Once a search has run, the tips layout is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_tips_layout).getVisibility());
        // Exactly five calls for one search: one per tab.
        assertEquals(5, server.calls(SEARCH));
        assertEquals(List.of("钢琴入门系列课", "钢琴直播答疑", "钢琴互动小班", "钢琴互动单课"), texts(list(SearchCourseFragment.class), R.id.tv_course_name));
        assertEquals(List.of("林老师"), texts(list(SearchTutorFragment.class), R.id.tv_name));
        assertEquals(List.of("钢琴考级集训营"), texts(list(SearchTrainingFragment.class), R.id.tv_title));
        assertEquals(List.of("钢琴比赛报名开始"), texts(list(SearchNewsFragment.class), R.id.tv_title));
        // The all tab lists courses, then tutors, training and news; texts takes whichever of the
        // three ids each row has.
        assertEquals(List.of("钢琴入门系列课", "钢琴直播答疑", "钢琴互动小班", "钢琴互动单课", "林老师", "钢琴考级集训营", "钢琴比赛报名开始"),
                texts(list(SearchAllFragment.class), R.id.tv_course_name, R.id.tv_name, R.id.tv_title));
    }

    @Test
    public void aWordTheDataLacksShowsTheEmptyStateInEveryTab() throws Exception {
        search("钢琴");
        // The first search makes the list visible, so the later GONE checks show that a miss hides
        // a list that had rows.
        assertEquals(View.VISIBLE, list(SearchAllFragment.class).getVisibility());
        search("小提琴");
        for (Class<? extends Fragment> tab : List.of(SearchAllFragment.class, SearchCourseFragment.class,
                SearchTutorFragment.class, SearchTrainingFragment.class, SearchNewsFragment.class)) {
            assertEquals(tab.getSimpleName(), View.GONE, list(tab).getVisibility());
        }
    }

    @Test
    public void anEmptyBoxSendsNothingAndSaysSo() {
        // A fresh screen with an empty box.
        search = open();
        search.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.calls(SEARCH));
        // The tips layout stays visible because no search ran.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_tips_layout).getVisibility());
    }

    @Test
    public void theHistoryListsAUsersWordsAndClears() throws Exception {
        // Logging in first makes the searches be recorded as user 7's history.
        logIn();
        search("吉他");
        search("钢琴");
        // A new screen, so the tags come from the server's stored history rather than the old
        // screen.
        search = open();
        ViewGroup mine = search.findViewById(R.id.tag_layout);
        waitUntil(() -> mine.getChildCount() == 2);
        // Newest first: the word searched last is listed first.
        assertEquals(List.of("钢琴", "吉他"), tags(mine));

        // Clearing empties both the tag view and the server's search_history table.
        search.findViewById(R.id.iv_del).performClick();
        waitUntil(() -> mine.getChildCount() == 0);
        assertTrue(server.store.table("search_history").isEmpty());
    }

    @Test
    public void aHotKeywordTapSearchesForIt() throws Exception {
        search = open();
        ViewGroup hot = search.findViewById(R.id.tag_hot);
        waitUntil(() -> hot.getChildCount() == 3);
        assertEquals(List.of("钢琴", "吉他", "乐理"), tags(hot));
        // Tapping the second tag searches for that word; since no search ran before in this test,
        // exactly five calls are expected.
        hot.getChildAt(1).performClick();
        waitUntil(() -> server.calls(SEARCH) == 5 && list(SearchCourseFragment.class).getVisibility() == View.VISIBLE);
        assertEquals(List.of("吉他指法视频课", "零基础学吉他"), texts(list(SearchCourseFragment.class), R.id.tv_course_name));
    }

    @Test
    public void eachCourseRowOpensTheScreenOfItsType() throws Exception {
        search("钢琴");
        RecyclerView courses = list(SearchCourseFragment.class);
        // Positions 0 to 3 are a series, a live room, an interactive course and one of its
        // lessons; each opens its own screen with its own key.
        assertOpens(courses, 0, SeriesCourseDetailsActivity.class, "series_number", "S3001");
        assertOpens(courses, 1, LiveRoomActivity.class, "live_number", "L2003");
        assertOpens(courses, 2, InteractCourseDetailActivity.class, "seriesClassId", "1");
        assertOpens(courses, 3, InteractCourseChildDetailActivity.class, "seriesChildClassId", "1");
        // This second keyword matches a video course, which is opened by course_number.
        search("吉他");
        assertOpens(list(SearchCourseFragment.class), 0, VideoDetailsActivity.class, "course_number", "V4001");
    }

    @Test
    public void aTutorsOwnCoursesShowTheirTypeAndOpen() throws Exception {
        search("书法入门");
        RecyclerView courses = list(SearchCourseFragment.class);
        // A series shows its type and lesson count in a single label.
        assertEquals("系列 I 共1节", text(courses, 0, R.id.tv_child_number));
        assertEquals("王老师", text(courses, 0, R.id.tv_tutor_name));
        assertOpens(courses, 0, SeriesCourseDetailsActivity.class, "series_number", "S1");
        // This keyword matches a single lesson, which is shown as a video and opened by
        // course_number L1.
        search("第一课 握笔");
        assertEquals("视频", text(list(SearchCourseFragment.class), 0, R.id.tv_type));
        assertOpens(list(SearchCourseFragment.class), 0, VideoDetailsActivity.class, "course_number", "L1");
    }

    @Test
    public void tutorTrainingAndNewsRowsOpenTheirScreens() throws Exception {
        search("钢琴");
        assertOpens(list(SearchTutorFragment.class), 0, TutorDetailsActivity.class, "tutor_number", "T1001");
        assertOpens(list(SearchTrainingFragment.class), 0, EnrollDetailActivity.class, "key_num", "K3001");
        // The news URL is built from the server's base URL.
        assertOpens(list(SearchNewsFragment.class), 0, BaseWebActivity.class, "url", server.baseUrl() + "/web/news/1.html");
    }

    @Test
    public void theAllTabRowsOpenTheirScreensAndItsHeadersSwitchTabs() throws Exception {
        search("钢琴");
        RecyclerView all = list(SearchAllFragment.class);
        assertOpens(all, 0, SeriesCourseDetailsActivity.class, "series_number", "S3001");
        // The all tab's positions run 0 to 3 for courses, then 4 tutor, 5 training and 6 news.
        assertOpens(all, 4, TutorDetailsActivity.class, "tutor_number", "T1001");
        assertOpens(all, 5, EnrollDetailActivity.class, "key_num", "K3001");
        assertOpens(all, 6, BaseWebActivity.class, "url", server.baseUrl() + "/web/news/1.html");
        int[] headers = {R.id.ll_course_header, R.id.rl_tutor_header, R.id.rl_training_header, R.id.rl_news_header};
        int[] firstRows = {0, 4, 5, 6};
        // Pager pages 1 to 4 are the single-type tabs, and page 0 is the all tab itself, hence the
        // tab - 1 index.
        for (int tab = 1; tab <= 4; tab++) {
            // Each header sits in the first row of its section, so clicking it should switch the
            // pager to that section's tab.
            all.findViewHolderForAdapterPosition(firstRows[tab - 1]).itemView.findViewById(headers[tab - 1]).performClick();
            assertEquals(tab, ((android.support.v4.view.ViewPager) search.findViewById(R.id.vp_view)).getCurrentItem());
        }
    }

    @Test
    public void aLoggedInUserFollowsAndUnfollowsATutorInTheTutorTab() throws Exception {
        logIn();
        // This keyword finds a single tutor for user 7 to follow.
        search("钢琴教师");
        RecyclerView tutors = list(SearchTutorFragment.class);
        follow(tutors, 0);
        waitUntil(() -> "已关注".equals(text(list(SearchTutorFragment.class), 0, R.id.tv_follow)));
        // Counts only user 7's follows, so follows seeded for other users do not disturb it.
        assertEquals(1, follows("7"));
        // The follow also updates the tutor row's fans_num on the server.
        assertEquals(13, server.store.table("tutors").getJSONObject(0).getIntValue("fans_num"));

        follow(list(SearchTutorFragment.class), 0);
        // Unfollowing asks in a dialog, and nothing changes until tv_unfollow is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unfollow).performClick();
        waitUntil(() -> "关注".equals(text(list(SearchTutorFragment.class), 0, R.id.tv_follow)));
        assertEquals(0, follows("7"));
    }

    @Test
    public void theAllTabFollowsATutorAndALaterSearchShowsIt() throws Exception {
        logIn();
        search("钢琴教师");
        follow(list(SearchAllFragment.class), 0);
        waitUntil(() -> "已关注".equals(text(list(SearchAllFragment.class), 0, R.id.tv_follow)));
        // Running the same search again reloads from the server, and both tabs show the follow
        // made in the all tab.
        search("钢琴教师");
        assertEquals("已关注", text(list(SearchAllFragment.class), 0, R.id.tv_follow));
        assertEquals("已关注", text(list(SearchTutorFragment.class), 0, R.id.tv_follow));
    }

    @Test
    public void followingWithoutALoginOpensTheLoginScreen() throws Exception {
        search("钢琴教师");
        follow(list(SearchTutorFragment.class), 0);
        assertEquals("亲，您还未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // Zero calls: the follow request is never sent while logged out.
        assertEquals(0, server.calls("/v1/VideoItems/saveConcernTutorType"));
    }

    @Test
    public void aTabLoadsItsNextPageAndStopsAtAShortOne() throws Exception {
        // Sixteen matching courses give a full first page of 15 and a short second page of 1.
        for (int i = 0; i < 16; i++) {
            JSONObject course = new JSONObject();
            course.put("id", 100 + i);
            course.put("course_type", 4);
            course.put("goods_number", "V" + (100 + i));
            course.put("title", "古筝第" + i + "课");
            course.put("price", "1.00");
            server.store.table("courses").add(course);
        }
        search("古筝");
        assertEquals(15, list(SearchCourseFragment.class).getAdapter().getItemCount());
        SmartRefreshLayout refresh = fragment(search, SearchCourseFragment.class).getView().findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> list(SearchCourseFragment.class).getAdapter().getItemCount() == 16);
        // After the short page, the tab reports that it has no more data.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void aNewKeywordAfterAShortResultLoadsItsNextPage() throws Exception {
        search("钢琴"); // one training: the tab has no more data
        // This keyword fills a full page of 15, so loading more is possible again after the
        // earlier short result; 18 is 15 plus the 3 left over.
        search("培训");
        assertEquals(15, list(SearchTrainingFragment.class).getAdapter().getItemCount());
        SmartRefreshLayout refresh = fragment(search, SearchTrainingFragment.class).getView().findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> list(SearchTrainingFragment.class).getAdapter().getItemCount() == 18);
    }

    /** A new search screen; closed after the test, so that its pages stop listening for keywords. */
    private SearchActivity open() {
        // setup takes the screen through create, start and resume.
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        opened.add(screen);
        return screen.get();
    }

    @After
    public void closeScreens() throws Exception {
        // Searches still running are answered first: an answer to a destroyed tab would land in
        // the next test. ButterKnife takes clicks again once the main looper runs (its debouncing
        // is static).
        waitUntil(() -> com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Each screen the test opened is closed in lifecycle order.
        for (ActivityController<SearchActivity> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    /** The user's follows: other users' seeded follows are theirs. */
    private long follows(String userId) {
        // Counts rows in follows whose user_id matches.
        return server.store.table("follows").stream().filter(f -> userId.equals(((JSONObject) f).getString("user_id"))).count();
    }

    /** Saves a user the server knows, as the login screen does. */
    private void logIn() {
        // The server gets a user row with this token, so requests made as user 7 are accepted.
        JSONObject user = new JSONObject();
        user.put("user_id", "7");
        user.put("user_token", "token-7");
        server.store.table("users").add(user);
        UserBean bean = new UserBean();
        bean.setUser_id("7");
        bean.setUser_token("token-7");
        UserUtils.saveUser(app, bean);
        // Run after saveUser, so requests carry the saved user's token.
        AppInitializer.create(app).initHttp();
    }

    /** Types the word and taps search (a new screen the first time), then waits for the five tabs. */
    private void search(String word) throws Exception {
        if (search == null) {
            search = open();
        }
        // Calls are counted before the click, so one search is told apart from the ones before it.
        int before = server.calls(SEARCH);
        ((TextView) search.findViewById(R.id.et_search)).setText(word);
        search.findViewById(R.id.iv_search).performClick();
        // Also waits until no calls are running, so the answers have arrived before the tabs are
        // read.
        waitUntil(() -> server.calls(SEARCH) >= before + 5
                && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    private void follow(RecyclerView list, int position) {
        // The follow button is inside the row, so clicking it does not open the row.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_follow).performClick();
    }

    private void assertOpens(RecyclerView list, int position, Class<?> screen, String key, String value) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Reads the intent started from search, so search() or open() must have set that field
        // first.
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
    }

    /** The tab's list, laid out tall enough to hold every row. */
    private RecyclerView list(Class<? extends Fragment> tab) {
        RecyclerView list = fragment(search, tab).getView().findViewById(R.id.rv_list);
        // 5000 pixels tall so every row is laid out; findViewHolderForAdapterPosition returns null
        // for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 5000);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Each row's first shown text among the ids. */
    private static List<String> texts(RecyclerView list, int... ids) {
        List<String> texts = new ArrayList<>();
        // Relies on list() having laid out every row; a row without a holder would throw here.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            for (int id : ids) {
                // The first of the given ids found in the row wins, and the loop breaks, so each
                // row adds at most one text.
                View view = list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
                if (view != null) {
                    texts.add(((TextView) view).getText().toString());
                    break;
                }
            }
        }
        return texts;
    }

    private static List<String> tags(ViewGroup tags) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Each tag is a ViewGroup whose first child is its TextView.
            words.add(((TextView) ((ViewGroup) tags.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return words;
    }

    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of that type; tests rely on each tab type appearing once.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
