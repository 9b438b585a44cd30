package com.alteria.live.ui.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alteria.live.BackendTestCase;
import com.alteria.live.R;
import com.alteria.live.bean.UserBean;
import com.alteria.live.util.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The student's course pages: series, video and audio lessons, share and the page-duration report. */
public class CourseTest extends BackendTestCase {

    private <T extends android.app.Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(app, type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void logIn() {
        UserUtils.saveUser(app, JSON.parseObject(server.store.table("course_users").getJSONObject(0).toJSONString(), UserBean.class));
    }

    @Test
    public void seriesShowsTheServersData() throws Exception {
        logIn();
        SeriesCourseDetailsActivity series = open(SeriesCourseDetailsActivity.class, "series_number", "S100");
        TextView name = series.findViewById(R.id.tv_name);
        waitUntil(() -> "零基础学吉他".contentEquals(name.getText()));
        assertEquals("共3节", ((TextView) series.findViewById(R.id.tv_child)).getText().toString());
    }
}
