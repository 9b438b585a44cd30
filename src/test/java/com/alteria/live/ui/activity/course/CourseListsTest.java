/*
 * Checks the course list screens against the fake server. open builds a screen with string extras,
 * waits for its rv_list to appear and fill, and keeps it in screen, which loadMore and tapRow then
 * act on. loadMore triggers the refresh layout's load-more and waits for an exact row count;
 * tapRow scrolls a row into view, clicks it and asserts which activity starts. settle advances the
 * main looper by half a second after each step so that layout and posted work finish. The tests
 * cover class tabs and popups, live lists, trainings, plate and class lists, and a retry after a
 * failed page.
 */
package com.alteria.live.ui.activity.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alteria.live.BackendTestCase;
import com.alteria.live.R;
import com.alteria.live.ui.activity.ClassCourseActivity;
import com.alteria.live.ui.activity.FreeCourseActivity;
import com.alteria.live.ui.activity.PlateCourseActivity;
import com.alteria.live.ui.activity.interact.InteractCourseChildDetailActivity;
import com.alteria.live.ui.activity.interact.InteractCourseDetailActivity;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.alteria.live.ui.activity.training.EnrollActivity;
import com.alteria.live.ui.activity.training.EnrollDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The course lists that the home pages open: each shows the server's rows, paged, and opens a row. */
public class CourseListsTest extends BackendTestCase {

    /**
     * The screen opened last; open sets it, so loadMore and tapRow must be called after an open.
     */
    private Activity screen;

    private <T extends Activity> RecyclerView open(Class<T> type, String... extras) throws Exception {
        Intent intent = new Intent(app, type);
        // Extras come as name/value pairs, so ("type","1","classId","1") puts type=1 and
        // classId=1; an odd count makes extras[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        screen = Robolectric.buildActivity(type, intent).setup().get();
        // The list view is looked up only once it exists, and then its adapter must hold at least
        // one row before the test goes on.
        waitUntil(() -> screen.findViewById(R.id.rv_list) != null);
        RecyclerView list = screen.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        settle();
        return list;
    }

    private void loadMore(RecyclerView list, int rows) throws Exception {
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh_layout)).autoLoadMore();
        // The wait is for an exact count, so a page that adds too few or too many rows never
        // satisfies it.
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        settle();
    }

    private Intent tapRow(RecyclerView list, int position, Class<?> opens) {
        // Scrolling first gets the row laid out, since findViewHolderForAdapterPosition returns
        // null for rows that have no view holder bound.
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Taking the next started intent also removes it, so each tapRow sees only the start its
        // own click caused.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(opens.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void allCoursesShowTheClassTabsAndEachClassesCoursesPaged() throws Exception {
        RecyclerView list = open(AllCourseListActivity.class);
        com.flyco.tablayout.SlidingTabLayout tabs = screen.findViewById(R.id.tab_view);
        assertEquals("冥想", tabs.getTitleView(1).getText());
        // The first page holds 20 courses, and load-more adds the remaining 2.
        assertEquals(20, list.getAdapter().getItemCount());
        loadMore(list, 22);

        assertEquals("S1101", tapRow(list, 0, SeriesCourseDetailsActivity.class).getStringExtra("series_number"));
        // Row 2 is an interactive course, which opens its own detail screen with a seriesClassId
        // instead of a series number.
        assertEquals("1", tapRow(list, 2, InteractCourseDetailActivity.class).getStringExtra("seriesClassId"));
    }

    @Test
    public void aThirdLevelClassFromThePopupFiltersTheCourses() throws Exception {
        RecyclerView list = open(AllCourseListActivity.class);
        RecyclerView secondLevel = screen.findViewById(R.id.rv_tab_list);
        // "全部", then the class's 2nd level: 哈他, 阴瑜伽
        assertEquals(3, secondLevel.getAdapter().getItemCount());
        // Clicking the second-level class at position 1, just after the all entry, opens a popup
        // of its third-level classes.
        secondLevel.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();

        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // The popup is its own window, the last one added to the window manager, so its texts are
        // searched there rather than in the activity's views.
        View popup = windows.get(windows.size() - 1);
        tap(withText(popup, "入门"));
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Three requests: the first load, the second-level class, and the third-level filter that
        // leaves 10 courses.
        assertEquals(3, server.calls("/v2/course/getVideoListByVclassify"));
    }

    @Test
    public void thePopupsAllEntryKeepsTheSecondLevelClass() throws Exception {
        RecyclerView list = open(AllCourseListActivity.class);
        RecyclerView secondLevel = screen.findViewById(R.id.rv_tab_list);
        secondLevel.findViewHolderForAdapterPosition(1).itemView.performClick(); // 哈他
        settle();

        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        tap(withText(windows.get(windows.size() - 1), "全部"));
        // The reply handled, not just received: okhttp has no call left running.
        waitUntil(() -> server.calls("/v2/course/getVideoListByVclassify") == 3
                && com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        settle();
        // 哈他's 15 courses, not the 20 of the first page of all 瑜伽 courses
        assertEquals(15, list.getAdapter().getItemCount());
    }

    @Test
    public void liveCoursesShowThoseOnAirThenThePlannedOnesPaged() throws Exception {
        // The rows follow their rooms: a live its tutor has ended is no longer on air.
        server.store.table("lives").stream().map(l -> (JSONObject) l)
                .filter(l -> "L2102".equals(l.getString("number"))).findFirst().get().put("live_status", 2);
        RecyclerView list = open(LiveCourseListActivity.class);
        assertEquals(21, list.getAdapter().getItemCount());
        loadMore(list, 23);

        // Row 0, the first live still on air, opens the live room with both its live number and
        // its series number.
        Intent live = tapRow(list, 0, LiveRoomActivity.class);
        assertEquals("L2101", live.getStringExtra("live_number"));
        assertEquals("S1101", live.getStringExtra("series_number"));
        // The interactive lesson's row: its next class and its series' price.
        long next = server.store.table("interact_schedules").getJSONObject(0).getLongValue("scheduling_time");
        list.scrollToPosition(3);
        settle();
        View interact = list.findViewHolderForAdapterPosition(3).itemView;
        // scheduling_time is in seconds, hence the multiplication by 1000 for Date, and the row
        // formats it as month-day hour:minute in the default time zone.
        assertEquals("开课" + new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(next * 1000)),
                ((TextView) interact.findViewById(R.id.tv_child_number)).getText().toString());
        assertEquals("¥200", ((TextView) interact.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("1", tapRow(list, 3, InteractCourseChildDetailActivity.class).getStringExtra("seriesChildClassId"));
    }

    @Test
    public void theLiveListsAllCoursesLabelOpensTheCourseList() throws Exception {
        open(LiveCourseListActivity.class);
        // The label may not take clicks itself, so tap climbs to the nearest clickable parent.
        tap(withText(screen.getWindow().getDecorView(), "全部课程"));
        assertEquals(AllCourseListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void trainingsArePagedAndOpenTheirDetail() throws Exception {
        // An end time of 3 × 86400 + 3600 seconds ahead makes the first row say 3 days remain; the
        // extra hour keeps it from reading 2 as seconds pass during the test.
        server.store.table("trainings").getJSONObject(0).put("end_time", System.currentTimeMillis() / 1000 + 3 * 86400 + 3600);
        RecyclerView list = open(EnrollActivity.class);
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("报名还剩3天", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time)).getText().toString());
        // Loading more must bring the list to every training row in the store.
        loadMore(list, server.store.table("trainings").size());
        assertEquals("T5001", tapRow(list, 0, EnrollDetailActivity.class).getStringExtra("key_num"));
    }

    @Test
    public void plateListsShowThePlatesCoursesPaged() throws Exception {
        // The free-course screen is opened only to count its first load of 13 rows.
        assertEquals(13, open(FreeCourseActivity.class, "type", "1", "classId", "1").getAdapter().getItemCount());
        RecyclerView list = open(PlateCourseActivity.class, "classId", "2", "classTitle", "精选");
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("S1102", tapRow(list, 0, SeriesCourseDetailsActivity.class).getStringExtra("series_number"));
    }

    @Test
    public void aClassListShowsTheClassesCourses() throws Exception {
        RecyclerView list = open(ClassCourseActivity.class, "classId", "2", "classTitle", "冥想");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("S1123", tapRow(list, 0, SeriesCourseDetailsActivity.class).getStringExtra("series_number"));
    }

    @Test
    public void aClassListAsksForAPageAgainAfterItsLoadFailed() throws Exception {
        RecyclerView list = open(ClassCourseActivity.class, "classId", "1", "classTitle", "瑜伽");
        assertEquals(20, list.getAdapter().getItemCount());
        server.store.table("classify_courses").add("not a row"); // the server fails the next page
        // The count before load-more lets the wait know that the failing request has actually been
        // made.
        int asked = server.calls("/v1/index/getVideoByVclassifyId");
        ((SmartRefreshLayout) screen.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Waiting until okhttp has no running call makes sure the failed reply was handled, not
        // just sent.
        waitUntil(() -> server.calls("/v1/index/getVideoByVclassifyId") > asked
                && com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        settle();
        // Once the bad row is removed, a second load-more must still reach 22 rows, so the failed
        // page was not counted as loaded.
        server.store.table("classify_courses").remove("not a row");
        loadMore(list, 22);
    }

    /**
     * Advances the main looper's fake clock by 500 ms, running the posted and delayed work that
     * falls due within that span.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void tap(View view) {
        // Climbs the parents until one is clickable, so a tap on text inside a row or button
        // reaches that row's or button's own click handler.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

}
