package com.alteria.live.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alteria.live.BackendTestCase;
import com.alteria.live.R;
import com.alteria.live.bean.UserBean;
import com.alteria.live.util.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The students' live room: detail, chat through the relay, collect, like, follow, buy, VIP gate. */
public class LiveRoomTest extends BackendTestCase {

    private LiveRoomActivity open(String number) {
        Intent intent = new Intent(app, LiveRoomActivity.class).putExtra("live_number", number);
        return Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
    }

    private void login(String id, String token, String name) {
        UserBean user = new UserBean();
        user.setUser_id(id);
        user.setUser_token(token);
        user.setUsername(name);
        user.setMobile("1380000000" + id);
        UserUtils.saveUser(app, user);
    }

    @Test
    public void opensTheLiveByNumber() throws Exception {
        login("2", "tok-student-2", "小王");
        LiveRoomActivity room = open("L100");
        TextView buy = room.findViewById(R.id.tv_buy);
        waitUntil(() -> "收藏课程".equals(buy.getText().toString()));
        assertEquals(1, server.calls("/v1/index/getLiveCoursePullDetail"));
    }
}
