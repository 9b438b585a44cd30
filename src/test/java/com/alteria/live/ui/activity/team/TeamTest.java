/*
 * Exercises the tutor's team screens: approving or refusing a membership application, viewing an
 * agent, and changing a direct agent's ratio and days. Each case is checked against the agents
 * rows in the server's store. Every test runs logged in as user 1002. Screens chain through next,
 * which returns the activity the previous screen started; type, keys and tap drive their views.
 */
package com.alteria.live.ui.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.alteria.live.R;
import com.alteria.live.ui.activity.anchor.TutorTestCase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The tutor's team: applications approved or refused, and the terms of a direct agent. */
public class TeamTest extends TutorTestCase {

    @Before
    public void loginTutor() {
        login("1002");
    }

    @Test
    public void anApplicationIsApprovedWithItsTermsAndTheTeamShowsTheNewMember() throws Exception {
        MyTeamActivity team = start(MyTeamActivity.class, new Intent());
        waitUntil(() -> shows(team, "陈代理"));
        tap(team, R.id.ll_title_right);
        TeamLeaguerApplyListActivity applies = (TeamLeaguerApplyListActivity) next(team);
        RecyclerView rows = applies.findViewById(R.id.rv_list);
        // The adapter count alone is not enough: row 0 must also exist as a child view before it
        // can be clicked.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();

        // The first row opens the handling screen for application A3. After the submit, its stored
        // row has audit 1 and divide 20.
        LeaguerApplyHandleActivity handle = (LeaguerApplyHandleActivity) next(applies);
        type(handle, R.id.et_ratio, "20");
        type(handle, R.id.et_day, "60");
        tap(handle, R.id.tv_submit);
        waitUntil(handle::isFinishing);
        // row finds the agents row whose agent_id is A3 in the store.
        JSONObject agent = row("agents", "agent_id", "A3");
        assertEquals(1, agent.getIntValue("audit"));
        assertEquals(20, agent.getIntValue("divide"));

        // The list closed when the audit opened: the team screen gets its result and reloads.
        shadowOf(team).receiveResult(new Intent(team, TeamLeaguerApplyListActivity.class), 0, null);
        RecyclerView members = team.findViewById(R.id.rv_list);
        // The new member makes three rows. Scrolling to index 2 binds the third row, so its name
        // can be shown.
        waitUntil(() -> members.getAdapter().getItemCount() == 3);
        members.scrollToPosition(2);
        waitUntil(() -> shows(team, "赵小芳"));
    }

    @Test
    public void anApplicationIsRefused() throws Exception {
        // The application reaches the screen as a JSON string extra, so no list screen is needed
        // to start it.
        Intent intent = new Intent().putExtra("TeamLeaguerApplyBean", "{\"agent_id\":\"A4\",\"name\":\"钱小勇\"}");
        LeaguerApplyHandleActivity handle = start(LeaguerApplyHandleActivity.class, intent);
        tap(handle, R.id.rb_reject);
        tap(handle, R.id.tv_submit);
        waitUntil(handle::isFinishing);
        // A refusal stores audit 3, where an approval stored 1.
        assertEquals(3, row("agents", "agent_id", "A4").getIntValue("audit"));
    }

    @Test
    public void aDirectAgentsTermsChangeAndAnIndirectAgentsCantBeOpened() throws Exception {
        // A2 is an indirect agent: its ratio row only shows a toast and starts no screen.
        TeamLeaguerInfoActivity indirect = start(TeamLeaguerInfoActivity.class, new Intent().putExtra("agentId", "A2"));
        waitUntil(() -> shows(indirect, "刘代理") && shows(indirect, "二级"));
        tap(indirect, R.id.rl_agent_ratio);
        assertEquals("只能修改直属代理绑定信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(indirect).getNextStartedActivity());

        TeamLeaguerInfoActivity direct = start(TeamLeaguerInfoActivity.class, new Intent().putExtra("agentId", "A1"));
        // Waiting for the current 30% ratio makes sure A1's details loaded before the tap.
        waitUntil(() -> shows(direct, "30%"));
        tap(direct, R.id.rl_agent_ratio);
        TeamLeaguerInfoUpdateActivity update = (TeamLeaguerInfoUpdateActivity) next(direct);
        type(update, R.id.et_content, "35");
        tap(update, R.id.ll_title_right);
        waitUntil(update::isFinishing);
        assertEquals(35, row("agents", "agent_id", "A1").getIntValue("divide"));
        // Only the ratio was typed, and binding_day stays 90.
        assertEquals(90, row("agents", "agent_id", "A1").getIntValue("binding_day"));
    }

    @Test
    public void anAgentsRowsOpenNothingWhenItsDetailsFailedToLoad() {
        System.setProperty("alteria.api", "http://127.0.0.1:1"); // nothing listens there: the request fails
        TeamLeaguerInfoActivity info = start(TeamLeaguerInfoActivity.class, new Intent().putExtra("agentId", "A1"));
        // Both taps come without any wait. With the details failed, neither row starts a screen.
        tap(info, R.id.rl_agent_ratio);
        tap(info, R.id.rl_bind_user);
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void lettersAndADotTypedIntoTheRatioBoxEnterNothing() throws Exception {
        TeamLeaguerInfoUpdateActivity update = start(TeamLeaguerInfoUpdateActivity.class, new Intent().putExtra("agentId", "A1"));
        // Typed through keys, the letters and the dot are refused: 2.5ab leaves 25 and 30d leaves
        // 30, and these are the values saved.
        keys(update, R.id.et_content, "2.5ab");
        keys(update, R.id.et_day, "30d");
        assertEquals("25", ((EditText) update.findViewById(R.id.et_content)).getText().toString());
        tap(update, R.id.ll_title_right);
        waitUntil(update::isFinishing);
        assertEquals(25, row("agents", "agent_id", "A1").getIntValue("divide"));
        assertEquals(30, row("agents", "agent_id", "A1").getIntValue("binding_day"));
    }
}
