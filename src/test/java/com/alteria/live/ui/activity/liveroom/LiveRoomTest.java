package com.alteria.live.ui.activity.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alteria.live.BackendTestCase;
import com.alteria.live.R;
import com.alteria.live.bean.LiveMsgBean;
import com.alteria.live.bean.UserBean;
import com.alteria.live.ui.activity.live.LivePusherActivity;
import com.alteria.live.util.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The students' live room: detail, chat through the relay, collect, like, follow, buy, VIP gate. */
public class LiveRoomTest extends BackendTestCase {

    /** ButterKnife takes clicks again only after its posted re-enable has run. */
    @org.junit.After
    public void runPosted() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }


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

    private static boolean shows(ListView list, String type, String content) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            LiveMsgBean line = (LiveMsgBean) list.getAdapter().getItem(i);
            if (type.equals(line.getType()) && content.equals(line.getContent())) {
                return true;
            }
        }
        return false;
    }

    private static void say(View button, String text) {
        button.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void aMessageInTheRoomReachesTheTutorsChatThroughTheRelayAndBack() throws Exception {
        login("1", "tok-tutor-1", "李老师");
        Intent config = new Intent(app, LivePusherActivity.class)
                .putExtra("PusherConfig", "{\"goods_number\":\"L100\",\"push_url\":\"rtmp://127.0.0.1/live/L100\"}");
        LivePusherActivity tutor = Robolectric.buildActivity(LivePusherActivity.class, config).setup().get();
        waitUntil(() -> server.calls("/v1/livechat/liveChatMessageLogin") == 1);

        login("2", "tok-student-2", "小王");
        LiveRoomActivity room = open("L100");
        ListView roomList = room.findViewById(R.id.lv_vertical_list);
        waitUntil(() -> shows(roomList, "system", "小王 进入了直播间"));
        say(room.findViewById(R.id.tv_send), "老师好");
        ListView tutorList = tutor.findViewById(R.id.lv_list);
        waitUntil(() -> shows(tutorList, "say", "老师好") && shows(roomList, "say", "老师好"));

        login("1", "tok-tutor-1", "李老师");
        say(tutor.findViewById(R.id.tv_speak), "欢迎");
        waitUntil(() -> shows(roomList, "anchor", "欢迎"));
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
