/*
 * End-to-end checks of the tutor screens against the fake server's in-memory tables, using the
 * TutorTestCase helpers to log in as a stored user, start screens, tap, type and pick images. Each
 * test drives a screen and waits for the server's reply to show. It then checks the next started
 * activity, or the table rows and user object the server changed. The application test chains the
 * apply form, contract signing, the main screen's fourth tab and the tutor centre. Others cover
 * the centre's links, the public tutor page with follow toggling and its fan count, and the tutor
 * grid's paging.
 */
package com.alteria.live.ui.activity.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alteria.live.MainActivity;
import com.alteria.live.R;
import com.alteria.live.bean.FamousTutorBean;
import com.alteria.live.ui.activity.live.LivePusherConfigActivity;
import com.alteria.live.ui.activity.web.AgreementActivity;
import com.alteria.live.ui.activity.web.ContractSignActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import vip.devkit.library.SharedPreferencesUtils;

/** The tutor application, the tutor centre and profile, the public tutor page and the tutor grid. */
public class TutorTest extends TutorTestCase {

    @Test
    public void aStudentAppliesMineShowsTheStateAndSigningMakesATutor() throws Exception {
        // login returns the user's row object itself, so later reads of tutor_status and
        // is_live_user see what the server wrote into it.
        JSONObject user = login("1001");
        TutorApplyActivity form = start(TutorApplyActivity.class, new Intent());
        type(form, R.id.et_name, "张小明");
        type(form, R.id.et_idCard, "110105199003071239");
        type(form, R.id.et_address, "杭州市西湖区");
        // The image path is relative to the working directory the tests run in.
        pick(form, form.findViewById(R.id.iv_idCard), "stubs/server/img/student.png");
        tap(form, R.id.tv_submit);
        waitUntil(form::isFinishing);
        assertEquals(0, user.getIntValue("tutor_status"));
        // next builds the screen the form started, with the extras it was given, so the signing
        // page runs as after a real start.
        ContractSignActivity sign = (ContractSignActivity) next(form);
        // The contract number the server stored for this user's application must appear, after
        // "contract/", in the agreement URL the signing page loads.
        String contract = row("tutor_applications", "user_id", "1001").getString("contract_number");
        assertEquals(server.url("/web/agreement.html?code=contract/" + contract),
                shadowOf((WebView) sign.findViewById(R.id.web_view)).getLastLoadedUrl());

        SharedPreferencesUtils.setSP(app, "PrivacyAgreementTips", false);
        MainActivity main = start(MainActivity.class, new Intent());
        RecyclerView tabs = main.findViewById(R.id.rv_tab_list);
        // The tab list fills asynchronously; position 3 is the last of the four tabs, whose page
        // must show the prompt to resume submitting.
        waitUntil(() -> tabs.getAdapter().getItemCount() == 4);
        tabs.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitUntil(() -> shows(main, "继续提交认证"));

        // The signing page built earlier is still alive, so it can be tapped after the main screen
        // was started.
        tap(sign, R.id.tv_sure);
        waitUntil(sign::isFinishing);
        assertEquals(TutorCenterActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
        // Signing makes the user a live user and creates a tutors row carrying the name typed on
        // the form.
        assertEquals(1, user.getIntValue("is_live_user"));
        assertEquals("张小明", row("tutors", "user_id", "1001").getString("name"));
    }

    @Test
    public void theTutorCentreOpensItsContractItsLiveAndTheProfileEditor() throws Exception {
        JSONObject user = login("1002");
        // Start times are kept in seconds, so adding 600 puts course L3 ten minutes in the future.
        row("courses", "goods_number", "L3").put("start_time", System.currentTimeMillis() / 1000 + 600);
        TutorCenterActivity centre = start(TutorCenterActivity.class, new Intent());
        waitUntil(() -> shows(centre, "王老师") && shows(centre, "直播答疑"));
        assertTrue(shows(centre, "|2|")); // the two applications waiting in the team

        tap(centre, R.id.rl_agreement);
        // The agreement opens only after a server reply, so the test waits for a started intent;
        // peek leaves it for the next line to take.
        waitUntil(() -> shadowOf(centre).peekNextStartedActivity() != null);
        Intent agreement = shadowOf(centre).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("contract/HT1002001", agreement.getStringExtra("AGREEMENT"));

        // No wait is needed here: the course item starts the pusher config directly, passing the
        // course serialized as JSON in PusherConfig.
        tap(centre, R.id.ll_course_item);
        Intent pusher = shadowOf(centre).getNextStartedActivity();
        assertEquals(LivePusherConfigActivity.class.getName(), pusher.getComponent().getClassName());
        assertEquals("L3", JSON.parseObject(pusher.getStringExtra("PusherConfig")).getString("goods_number"));

        tap(centre, R.id.rl_perfect_info);
        TutorActivity profile = (TutorActivity) next(centre);
        assertTrue(shows(profile, "13800000002"));
        type(profile, R.id.et_describe, "十年瑜伽教学");
        // Saving through the title bar's right button finishes the profile once the server stored
        // it, and the user row then holds the new introduction.
        tap(profile, R.id.ll_title_right);
        waitUntil(profile::isFinishing);
        assertEquals("十年瑜伽教学", user.getString("introduction"));
    }

    @Test
    public void theTutorPageListsCoursesAndGoodsOnSaleAndFollowToggles() throws Exception {
        login("1001");
        TutorDetailsActivity page = start(TutorDetailsActivity.class, new Intent().putExtra("tutor_number", "T200"));
        waitUntil(() -> shows(page, "王老师") && shows(page, "零基础学吉他"));
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.rv_list_all)).getAdapter().getItemCount());
        ((ViewPager) page.findViewById(R.id.vp_view)).setCurrentItem(2);
        android.widget.GridView goods = page.findViewById(R.id.gv_list);
        waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 1); // the one on sale
        assertEquals("瑜伽垫", ((com.alteria.live.bean.GoodsBean) goods.getAdapter().getItem(0)).getTitle());

        // The first tap follows at once and adds a follows row; the second opens a confirmation
        // dialog whose unfollow button deletes that row.
        tap(page, R.id.iv_follow);
        waitUntil(() -> row("follows", "tutor_number", "T200") != null);
        tap(page, R.id.iv_follow);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unfollow).performClick();
        waitUntil(() -> row("follows", "tutor_number", "T200") == null);
    }

    @Test
    public void theTutorPageCountsHundredsOfFansInHundreds() throws Exception {
        login("1001");
        TutorDetailsActivity page = start(TutorDetailsActivity.class, new Intent().putExtra("tutor_number", "T200"));
        waitUntil(() -> shows(page, "王老师"));
        // Fan counts are shown in hundreds: 128 / 100 gives 1, so 128 fans read as 1 followed by
        // the hundreds unit.
        assertEquals("粉丝：1百", ((android.widget.TextView) page.findViewById(R.id.tv_describe)).getText().toString()); // 128 fans
    }

    @Test
    public void theTutorGridShowsTheTutorsWithTheUsersFollowsAndOpensOne() throws Exception {
        login("1001"); // who follows 王老师 (T200)
        FamousTutorActivity grid = start(FamousTutorActivity.class, new Intent());
        android.widget.GridView tutors = grid.findViewById(R.id.gv_list);
        // The grid must list three tutors, one cell reading name, title and follow label; the
        // third tutor is the one this user follows, so its isConcern is 1.
        waitUntil(() -> tutors.getAdapter().getCount() == 3 && shows(grid, "|林老师|钢琴教师|关注|"));
        FamousTutorBean third = (FamousTutorBean) tutors.getAdapter().getItem(2);
        assertEquals("王老师", third.getName());
        assertEquals(1, third.getIsConcern());
        // Clicking the first cell opens that tutor's page with the tutor's number as the
        // tutor_number extra.
        tutors.performItemClick(tutors.getChildAt(0), 0, 0);
        assertEquals("T1001", shadowOf(grid).getNextStartedActivity().getStringExtra("tutor_number"));
    }

    @Test
    public void theTutorGridLoadsMoreAgainAfterARefresh() throws Exception {
        // The store already holds 3 tutors, so 19 more make 22: a first page of 20 and a second
        // page of 2.
        for (int i = 0; i < 19; i++) { // 22 tutors: a page of 20 and two more
            JSONObject tutor = new JSONObject();
            tutor.put("number", "T90" + i);
            tutor.put("name", "导师" + i);
            server.store.table("tutors").add(tutor);
        }
        FamousTutorActivity grid = start(FamousTutorActivity.class, new Intent());
        SmartRefreshLayout refresh = grid.findViewById(R.id.refresh_layout);
        android.widget.GridView tutors = grid.findViewById(R.id.gv_list);
        waitUntil(() -> tutors.getAdapter().getCount() == 20);
        refresh.autoLoadMore();
        waitUntil(() -> tutors.getAdapter().getCount() == 22);
        // Fake time is advanced between the gestures so each one starts after the previous one has
        // finished on the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        refresh.autoRefresh();
        // The third request to the tutor list is the refresh, after the first page and the
        // load-more.
        waitUntil(() -> server.calls("/v1/VideoItems/tutorList") == 3);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        refresh.autoLoadMore();
        // A fourth request proves load-more is asked for again after the refresh, even though the
        // load before it had already fetched the last two tutors.
        waitUntil(() -> server.calls("/v1/VideoItems/tutorList") == 4);
    }
}
