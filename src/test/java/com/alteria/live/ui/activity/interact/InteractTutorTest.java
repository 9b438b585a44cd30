package com.alteria.live.ui.activity.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alteria.live.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The tutor's side: series, lessons, times with the clash check, members, the class room. */
public class InteractTutorTest extends InteractTestCase {

    private static final String TIMES = "interact_schedules";

    @Test
    public void aTimeIsAddedDirectlyAndAClashingOneOnlyAfterConfirming() throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 9);
        tomorrow.set(Calendar.MINUTE, 0);
        row(TIMES, 1).put("scheduling_time", tomorrow.getTimeInMillis() / 1000 / 60 * 60);
        login(TUTOR);
        InteractCourseSchedulingActivity scheduling = open(InteractCourseSchedulingActivity.class, "seriesClassId", "1", "seriesChildClassId", "1");
        RecyclerView list = scheduling.findViewById(R.id.rv_list);
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);
        String day = new SimpleDateFormat("MM月dd日").format(tomorrow.getTime()) + InteractCourseSchedulingActivity.getWeekDay(tomorrow.getTime());

        pick(scheduling, day, "15点");
        waitUntil(() -> server.store.table(TIMES).size() == 3);
        pick(scheduling, day, "9点");
        waitUntil(() -> server.calls("/v3/SeriesChildClass/checkScheduling") == 2);
        assertEquals(3, server.store.table(TIMES).size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(scheduling, "继续");
        waitUntil(() -> server.store.table(TIMES).size() == 4);
    }

    private void pick(InteractCourseSchedulingActivity scheduling, String day, String hour) {
        laidOut(scheduling.findViewById(R.id.rv_list)).findViewById(R.id.rl_interact_scheduling_add).performClick();
        tap(scheduling, day);
        tap(scheduling, hour);
        tap(scheduling, "确定");
    }
}
