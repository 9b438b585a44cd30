/*
 * Drives the student screens of interactive courses through Robolectric against the stubbed
 * backend from InteractTestCase. Each test either logs in a user from the server's users table or
 * stays a guest, opens an activity with the extras its callers pass, clicks views, and then checks
 * the rows the server stored or the next activity started. Loads happen asynchronously, so tests
 * wait with waitUntil or answered before touching a list. Lists go through laidOut so that a row
 * exists before one of its child views is clicked. Some tests edit a fixture row before opening a
 * screen, so the screen loads the changed row.
 */
package com.alteria.live.ui.activity.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alteria.live.R;
import com.alteria.live.bean.InteractCourseChildDetailBean;
import com.alteria.live.bean.OrderBean;
import com.alteria.live.ui.activity.order.OrderConfirmActivity;
import com.alteria.live.ui.fragment.MineAllCourseFragment;
import com.alteria.live.ui.fragment.MineWaitCourseFragment;
import com.alteria.live.ui.fragment.interact.InteractSchedulingFragment;
import com.alteria.live.ui.adapter.InteractSchedulingByUserAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The student's side: the series and its lessons, booking a time, the booked members, my courses. */
public class InteractStudentTest extends InteractTestCase {

    /**
     * Store table of bookings. The fixture holds one row, which is why a new booking shows up as
     * size 2 at index 1.
     */
    private static final String BOOKINGS = "interact_bookings";
    /**
     * Request paths counted by server.calls: a second call on a path after a load-more means the
     * list asked the server again.
     */
    private static final String COMMENTS = "/v1/index/getSeriesLessConmment";
    private static final String LESSON_COMMENTS = "/v1/index/getSingleCourseConmment";

    @Test
    public void buyingTheSeriesCreatesAnUnpaidOrderAndOpensItsConfirmation() throws Exception {
        // User "4" buys the series here.
        login("4");
        InteractCourseDetailActivity detail = open(InteractCourseDetailActivity.class, "seriesClassId", "1");
        // The buy click is made only after the detail answer has been applied to the screen.
        answered("/v3/InteractiveCourse/getInteractionDetailStudent", 1);
        detail.findViewById(R.id.tv_buy).performClick();
        // The confirmation is started only after the order request returns.
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can still
        // read it below.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The orderBean extra is a JSON string, parsed back with fastjson so its type can be
        // compared.
        assertEquals(120, JSON.parseObject(confirm.getStringExtra("orderBean"), OrderBean.class).getType());
        // The order is stored unpaid: pay_status stays 0 until the confirmation screen's flow pays
        // it.
        assertEquals(0, server.store.table("orders").getJSONObject(0).getIntValue("pay_status"));
        assertEquals(2, server.store.table("interact_members").size());
    }

    @Test
    public void aGuestSeesAFreeSeriesWithoutAnOrder() throws Exception {
        // The row is changed before the screen opens, so the detail answer already carries is_free
        // 0.
        row("interact_series", 1).put("is_free", 0);
        InteractCourseDetailActivity detail = open(InteractCourseDetailActivity.class, "seriesClassId", "1");
        answered("/v3/InteractiveCourse/getInteractionDetailStudent", 1);
        assertEquals("免费上课", ((android.widget.TextView) detail.findViewById(R.id.tv_buy)).getText().toString());
        // No request reached the order path, so the free button did not create an order.
        assertEquals(0, server.calls("/v3/InteractiveCourse/createInteractionOrder"));
    }

    @Test
    public void aPaidMemberBooksATimeOfTheLesson() throws Exception {
        login(STUDENT);
        InteractCourseChildDetailActivity detail = open(InteractCourseChildDetailActivity.class, "seriesClassId", "1", "seriesChildClassId", "1");
        RecyclerView times = schedulingList(detail);
        // The fixture lesson has two times, and both must be bound before row 1 can be clicked.
        waitUntil(() -> times.getAdapter().getItemCount() == 2);
        // Row index 1 is the second time. The assertion on schedule_id 2 below confirms that the
        // booking went to it.
        laidOut(times).getChildAt(1).findViewById(R.id.tv_action).performClick();
        // Booking only happens after the dialog's submit button, not on the first tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> server.store.table(BOOKINGS).size() == 2);
        assertEquals(2, server.store.table(BOOKINGS).getJSONObject(1).getIntValue("schedule_id"));
        // The second detail request is the screen reloading after the booking. Waiting for it lets
        // the adapter hold the fresh appointment_status.
        answered("/v3/SeriesChildClass/getSeriesChildClassDetailStudent", 2);
        Object shown = ((InteractSchedulingByUserAdapter) schedulingList(detail).getAdapter()).getData().get(1);
        // Status 1 is what the reloaded data shows for the time just booked.
        assertEquals(1, ((InteractCourseChildDetailBean.SchedulingListBean) shown).getAppointment_status());
        // The booking took one of the member's ten lessons.
        MyPaidCourseActivity mine = open(MyPaidCourseActivity.class);
        // fragment throws an AssertionError that names the type when the tab is absent, rather
        // than failing later on null.
        RecyclerView all = fragment(mine, MineAllCourseFragment.class).getView().findViewById(R.id.rv_list);
        waitUntil(() -> all.getAdapter().getItemCount() == 1);
        // The surplus text reads the lesson count left after the booking.
        assertEquals("剩余:9节", ((android.widget.TextView) laidOut(all).getChildAt(0).findViewById(R.id.tv_surplus_count)).getText().toString());
    }

    @Test
    public void aFullTimeIsNotOffered() throws Exception {
        // Setting interaction_type_id 1 on the series before opening is what makes the first time
        // full here. The click then only shows a toast.
        row("interact_series", 1).put("interaction_type_id", 1);
        login(STUDENT);
        InteractCourseChildDetailActivity detail = open(InteractCourseChildDetailActivity.class, "seriesChildClassId", "1");
        RecyclerView times = schedulingList(detail);
        waitUntil(() -> times.getAdapter().getItemCount() == 2);
        laidOut(times).getChildAt(0).findViewById(R.id.tv_action).performClick();
        assertEquals("当前时间已预约满，请预约其他时间", ShadowToast.getTextOfLatestToast());
        // The table still holds only its fixture row, so no booking request went through.
        assertEquals(1, server.store.table(BOOKINGS).size());
    }

    @Test
    public void theMembersOfATimeAreListedAndThePaidStudentBooksIt() throws Exception {
        login(STUDENT);
        InteractCourseChildDetailActivity detail = open(InteractCourseChildDetailActivity.class, "seriesChildClassId", "1");
        RecyclerView times = schedulingList(detail);
        waitUntil(() -> times.getAdapter().getItemCount() == 2);
        // Tapping the first time's member count opens the member list. The started intent is
        // captured so it can be replayed below.
        laidOut(times).getChildAt(0).findViewById(R.id.ll_appointment_count).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // "1" marks the logged-in student as paid for the series.
        assertEquals("1", intent.getStringExtra("is_pay"));

        // The captured intent is passed to buildActivity so the member screen gets exactly the
        // extras its caller set. open would build a new intent from string pairs instead.
        AppointmentMemberActivity members = org.robolectric.Robolectric.buildActivity(AppointmentMemberActivity.class, intent).setup().get();
        RecyclerView list = members.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        members.findViewById(R.id.tv_appointment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // The list grows from one booked member to two once the paid student books from this
        // screen.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aTimePickedInTheAppointmentListIsBookedForItsOwnLesson() throws Exception {
        login(STUDENT);
        AppointmentTimeActivity appointment = open(AppointmentTimeActivity.class, "seriesClassId", "1");
        // Each lesson row holds its own nested rv_time list of times.
        RecyclerView lessons = appointment.findViewById(R.id.rv_list);
        waitUntil(() -> lessons.getAdapter().getItemCount() == 1);
        View lesson = laidOut(lessons).getChildAt(0);
        RecyclerView slots = lesson.findViewById(R.id.rv_time);
        // The nested list must be laid out too before its first slot exists. Slot 0 is the time
        // with id 1.
        laidOut(slots).getChildAt(0).performClick();
        lesson.findViewById(R.id.tv_appointment).performClick();
        waitUntil(() -> server.store.table(BOOKINGS).size() == 2);
        // The booking carries the picked slot's id 1, taken from the lesson whose button was
        // pressed.
        assertEquals(1, server.store.table(BOOKINGS).getJSONObject(1).getIntValue("schedule_id"));
    }

    @Test
    public void theScheduleSwitchFoldsAndUnfoldsALessonsTimes() throws Exception {
        login(STUDENT);
        AppointmentTimeActivity appointment = open(AppointmentTimeActivity.class, "seriesClassId", "1");
        RecyclerView lessons = appointment.findViewById(R.id.rv_list);
        waitUntil(() -> lessons.getAdapter().getItemCount() == 1);
        View lesson = laidOut(lessons).getChildAt(0);
        // isShown is true only when the view and all its ancestors are visible, so it reflects the
        // fold state.
        assertTrue(lesson.findViewById(R.id.rv_time).isShown());
        lesson.findViewById(R.id.iv_switch).performClick();
        assertFalse(lesson.findViewById(R.id.rv_time).isShown());
        lesson.findViewById(R.id.iv_switch).performClick();
        assertTrue(lesson.findViewById(R.id.rv_time).isShown());
    }

    @Test
    public void myPaidCoursesListTheBookedTimesAndTheBoughtSeries() throws Exception {
        // User "3" has one booked time and one bought series in the fixture.
        login("3");
        MyPaidCourseActivity mine = open(MyPaidCourseActivity.class);
        RecyclerView waiting = fragment(mine, MineWaitCourseFragment.class).getView().findViewById(R.id.rv_list);
        RecyclerView all = fragment(mine, MineAllCourseFragment.class).getView().findViewById(R.id.rv_list);
        // The two tabs load on their own, so the wait covers both lists.
        waitUntil(() -> waiting.getAdapter().getItemCount() == 1 && all.getAdapter().getItemCount() == 1);
        laidOut(all).getChildAt(0).findViewById(R.id.tv_appointment).performClick();
        // The all-courses row's appointment button leads to the booking screen.
        assertEquals(AppointmentTimeActivity.class.getName(), started(mine));
    }

    @Test
    public void loadingMoreCommentsOfTheSeriesAsksForTheNextPage() throws Exception {
        InteractCourseDetailActivity detail = open(InteractCourseDetailActivity.class, "seriesClassId", "1");
        // The comment tab is switched to only after the detail has loaded.
        answered("/v3/InteractiveCourse/getInteractionDetailStudent", 1);
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp_view)).setCurrentItem(2);
        // Page index 2 holds the comment fragment, which requests its first page once shown.
        answered(COMMENTS, 1);
        View comments = fragment(detail, com.alteria.live.ui.fragment.interact.InteractCommentFragment.class).getView();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) comments.findViewById(R.id.refresh_layout)).autoLoadMore();
        // autoLoadMore must cause a second request on the comments path.
        answered(COMMENTS, 2);
    }

    @Test
    public void loadingMoreOnALessonWithoutCommentsAsksForTheFirstPageAgain() throws Exception {
        // The lesson's comments are cleared, so its first page comes back empty.
        server.store.table("course_comments").clear();
        InteractCourseChildDetailActivity detail = open(InteractCourseChildDetailActivity.class, "seriesChildClassId", "1");
        answered("/v3/SeriesChildClass/getSeriesChildClassDetailStudent", 1);
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.page_view)).setCurrentItem(2);
        // The lesson comment fragment sits on page index 2 of page_view.
        answered(LESSON_COMMENTS, 1);
        View comments = fragment(detail, com.alteria.live.ui.fragment.interact.CourseChildCommentFragment.class).getView();
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) comments.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Only the request count is checked: a second call must follow the load-more even though
        // nothing was loaded.
        answered(LESSON_COMMENTS, 2);
    }

    private RecyclerView schedulingList(AppCompatActivity activity) throws InterruptedException {
        // The scheduling fragment may be added after the activity is set up, so the fragment
        // manager is polled before its view is read.
        waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(InteractSchedulingFragment.class::isInstance));
        return fragment(activity, InteractSchedulingFragment.class).getView().findViewById(R.id.rv_list);
    }

    /**
     * Returns the first attached fragment of the given type. It looks only at the activity's own
     * fragment manager, not at child fragments.
     */
    static Fragment fragment(AppCompatActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
