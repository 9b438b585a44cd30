package com.alteria.live.ui.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alteria.live.BackendTestCase;
import com.alteria.live.R;
import com.alteria.live.bean.UserBean;
import com.alteria.live.util.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import vip.devkit.library.SharedPreferencesUtils;

/** The tutor's courses: the course centre, series and lesson forms, uploads, the manager, the guides. */
public class TutorCourseTest extends BackendTestCase {

    @Before
    public void loginTutor() {
        UserUtils.saveUser(app, JSON.parseObject(server.store.table("users").getJSONObject(0).toJSONString(), UserBean.class));
    }

    @Test
    public void courseCentreListsTheTutorsSeries() throws Exception {
        SeriesCourseActivity centre = Robolectric.buildActivity(SeriesCourseActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) centre.findViewById(R.id.vp_view)).setCurrentItem(1);
        waitUntil(() -> shows(centre, "书法入门"));
    }

    /** Whether the activity's window shows the text, after a frame has laid out what changed. */
    static boolean shows(android.app.Activity activity, String text) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
