/*
 * Lists a tutor's students and checks that a pull-to-refresh of an empty list brings the header
 * back to rest. Each test logs in as a given user, starts the screen and polls with waitUntil
 * until the server's reply is shown.
 */
package com.alteria.live.ui.activity.student;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alteria.live.R;
import com.alteria.live.ui.activity.anchor.TutorTestCase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;

/** The tutor's students. */
public class StudentListTest extends TutorTestCase {

    @Test
    public void theTutorsStudentsAreListed() throws Exception {
        login("1002");
        StudentListActivity students = start(StudentListActivity.class, new Intent());
        waitUntil(() -> shows(students, "学员小明") && shows(students, "217.00"));
    }

    @Test
    public void aRefreshOfAnEmptyListStops() throws Exception {
        // This user has no bound students, so the list comes back empty.
        login("1");
        StudentListActivity students = start(StudentListActivity.class, new Intent());
        SmartRefreshLayout refresh = students.findViewById(R.id.refresh_layout);
        // Waiting for the first load makes the refresh a second, separate request.
        waitUntil(() -> server.calls("/v1/agent/AgentBindingList") == 1);
        refresh.autoRefresh();
        assertEquals(RefreshState.Refreshing, refresh.getState());
        waitUntil(() -> { // the reply, then the header's closing
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return refresh.getState() == RefreshState.None;
        });
    }
}
