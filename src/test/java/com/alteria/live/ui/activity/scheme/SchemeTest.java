/*
 * Builds SchemeActivity from an ACTION_VIEW intent whose data query carries JSON, and checks which
 * screen it starts next. The first test covers a user who is not logged in: type 20 opens at once,
 * while type 15 first shows a dialog, then the login screen, and reaches its target only after a
 * login result. The second test saves users straight through UserUtils and checks where types 15,
 * 16 and 17 lead for two different users.
 */
package com.alteria.live.ui.activity.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alteria.live.BackendTestCase;
import com.alteria.live.MainActivity;
import com.alteria.live.R;
import com.alteria.live.bean.UserBean;
import com.alteria.live.ui.activity.anchor.TutorApplyActivity;
import com.alteria.live.ui.activity.interact.InteractCourseChildDetailActivity;
import com.alteria.live.ui.activity.mine.LoginActivity;
import com.alteria.live.ui.activity.order.OrderListActivity;
import com.alteria.live.util.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Deep links: the "data" JSON of an alteria:// link opens the screen of its type, or login first. */
public class SchemeTest extends BackendTestCase {

    @Test
    public void aLinkOpensItsScreenOnceAndAGatedTypeAsksALoggedOutUserToLogInFirst() {
        SchemeActivity link = open("{\"type\":\"20\",\"number\":\"C301\"}");
        Intent next = shadowOf(link).getNextStartedActivity();
        // Type 20 opens the child detail screen, with number passed on as seriesChildClassId.
        assertEquals(InteractCourseChildDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C301", next.getStringExtra("seriesChildClassId"));
        assertTrue(link.isFinishing());
        // The second read is null, so the link starts exactly one screen and then finishes.
        assertNull(shadowOf(link).getNextStartedActivity());

        link = open("{\"type\":\"15\"}");
        // While logged out, type 15 starts nothing until the dialog is confirmed.
        assertNull(shadowOf(link).getNextStartedActivity());
        Dialog gate = ShadowDialog.getLatestDialog();
        gate.findViewById(R.id.tv_sure).performClick();
        Intent login = shadowOf(link).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A result for request code 1001 with no data is enough for the link to go on to the order
        // list.
        shadowOf(link).receiveResult(login, 1001, null);
        assertEquals(OrderListActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInTheGateIsPassedAndTheTutorTypesCheckIsLiveUser() {
        login("1001");
        assertEquals(OrderListActivity.class.getName(), opened("{\"type\":\"15\"}"));
        assertEquals(TutorApplyActivity.class.getName(), opened("{\"type\":\"17\"}"));
        // For type 17, user 1002 lands on MainActivity where user 1001 got TutorApplyActivity.
        login("1002");
        assertEquals(MainActivity.class.getName(), opened("{\"type\":\"16\"}"));
        assertEquals(MainActivity.class.getName(), opened("{\"type\":\"17\"}"));
    }

    private SchemeActivity open(String data) {
        // Uri.encode escapes the JSON's quotes and braces so the whole object stays one query
        // value.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("alteria://open?data=" + Uri.encode(data)));
        view.setClass(app, SchemeActivity.class);
        return Robolectric.buildActivity(SchemeActivity.class, view).setup().get();
    }

    private String opened(String data) {
        return shadowOf(open(data)).getNextStartedActivity().getComponent().getClassName();
    }

    private void login(String userId) {
        for (Object row : server.store.table("users")) {
            if (userId.equals(((JSONObject) row).getString("user_id"))) {
                // The row is copied into a UserBean by round-tripping it through a JSON string.
                UserUtils.saveUser(app, JSON.parseObject(((JSONObject) row).toJSONString(), UserBean.class));
            }
        }
    }
}
