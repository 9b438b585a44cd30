/*
 * Drives the push SDK's entry points under Robolectric and checks how the app reacts. After the
 * main looper is drained, the bind ids saved at startup must be non-empty. A notification click's
 * JSON custom content picks the screen to start: type "3" opens the live room with its liveId, and
 * an unknown type falls back to the splash screen. Pass-through messages start no activity,
 * whether or not they carry a type. Each check drains the main looper before reading the started
 * intent, so that work posted to the main thread has already run.
 */
package com.alteria.live.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alteria.live.BackendTestCase;
import com.alteria.live.SplashActivity;
import com.alteria.live.bean.PushBindBean;
import com.alteria.live.ui.activity.liveroom.LiveRoomActivity;
import com.baidu.android.pushservice.PushManager;

import org.junit.Test;

/** Push: the binding saved at start, a notification click routed by its type, pass-through messages. */
public class PushTest extends BackendTestCase {

    @Test
    public void theBindIsSavedAtStartAndAClickOpensTheScreenItsTypeNames() {
        // Letting queued startup work on the main thread run first means the bind values are
        // stored before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        PushBindBean bind = PushBindStore.loadBindBean(app);
        assertFalse(bind.getChannelId().isEmpty());
        assertFalse(bind.getUserId().isEmpty());

        // The third argument is the custom-content JSON, and type "3" should route to the live
        // room with liveId passed on as the "live_number" extra.
        PushManager.deliverNotificationClick(app, "直播提醒", "晨练直播开始了", "{\"type\":\"3\",\"liveId\":\"L2001\"}");
        Intent next = nextStarted();
        assertEquals(LiveRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("L2001", next.getStringExtra("live_number"));
        // The click is handled with the application context rather than an activity, so starting a
        // screen from it needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A type no route knows, here "9", with empty title and text, falls back to the splash
        // screen.
        PushManager.deliverNotificationClick(app, "", "", "{\"type\":\"9\"}");
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aMessageWithANumericTypeOpensNothing() {
        shadowOf(Looper.getMainLooper()).idle();
        // This is the same type and liveId that a click routes to the live room, yet as a
        // pass-through message it must start nothing.
        PushManager.deliverMessage(app, "{\"type\":\"3\",\"liveId\":\"L2001\"}", "");
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric returns null from getNextStartedActivity when no activity was started.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aMessageWithoutATypeOpensNothing() {
        shadowOf(Looper.getMainLooper()).idle();
        PushManager.deliverMessage(app, "{\"liveId\":\"L2001\"}", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Drains the main looper, then takes the next started intent, which removes it so the
     * following call sees only later starts.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }
}
