package com.alteria.live.ui.activity.interact;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alteria.live.BackendTestCase;
import com.alteria.live.bean.UserBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.util.UserUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Interactive courses: a user logged in as the app saves one, screens opened with their callers' extras. */
abstract class InteractTestCase extends BackendTestCase {

    static final String TUTOR = "1";
    static final String STUDENT = "2";

    /** ButterKnife ignores clicks until a posted runnable re-enables them: one a test may leave unrun. */
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    void login(String userId) {
        for (Object o : server.store.table("users")) {
            JSONObject user = (JSONObject) o;
            if (userId.equals(user.getString("user_id"))) {
                UserUtils.saveUser(app, user.toJavaObject(UserBean.class));
                AppInitializer.create(app).initHttp();
            }
        }
    }

    <T extends Activity> T open(Class<T> type, String... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, new Intent(app, type).putExtras(bundle)).setup().get();
    }

    /** Taps the shown view with this text in the top dialog, else in the activity. */
    void tap(Activity activity, String text) {
        View root = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
        View view = withText(root, text);
        assertNotNull("no " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the server has had n requests on this path and their answers have landed. */
    void answered(String path, int n) throws InterruptedException {
        waitUntil(() -> server.calls(path) >= n);
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Lays a list out tall enough to bind all its rows. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        return list;
    }

    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    JSONObject row(String table, int id) {
        for (Object o : server.store.table(table)) {
            if (((JSONObject) o).getIntValue("id") == id) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
