/*
 * Drives the settings, About and Feedback screens in Robolectric against the test backend,
 * checking both the views and the server's stored rows. Before each test the first users row is
 * saved as the local user and the HTTP layer is set up, so every screen starts signed in with that
 * row's data. The logout test also registers this object on the default EventBus. While
 * registered, onEvent collects the tags of posted PostResult events.
 */
package com.alteria.live.ui.activity.setting;

import static com.alteria.live.ui.activity.mine.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alteria.live.BackendTestCase;
import com.alteria.live.R;
import com.alteria.live.bean.PostResult;
import com.alteria.live.bean.UserBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.ui.activity.mine.BindAccountActivity;
import com.alteria.live.util.UserUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import vip.devkit.imagepicker.bean.ImageItem;

/** Settings (cache, update check, security, log out), About and Feedback. */
public class SettingTest extends BackendTestCase {

    /**
     * The first users row as held in the server's store. The logout test reads the token back
     * through this same object after the server has changed it.
     */
    private JSONObject me;
    /**
     * Tags of every PostResult heard while registered. Only the logout test registers, so the list
     * stays empty in the other tests.
     */
    private final List<String> events = new ArrayList<>();

    public void onEvent(PostResult result) {
        events.add(result.getTag());
    }

    @Before
    public void signIn() {
        // The row is round-tripped through JSON into a UserBean, so the saved user carries the
        // row's fields.
        me = server.store.table("users").getJSONObject(0);
        UserUtils.saveUser(app, JSON.parseObject(me.toJSONString(), UserBean.class));
        AppInitializer.create(app).initHttp();
    }

    @Test
    public void logOutEndsTheSessionHereAndOnTheServer() throws Exception {
        // Registered before the screen is built, so no event posted during logout is missed.
        EventBus.getDefault().register(this);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_exit).getVisibility());
        click(settings.findViewById(R.id.tv_exit));
        // The screen finishes once logout is done, so after this the local and server sides can be
        // checked.
        waitUntil(settings::isFinishing);
        // EventBus.getDefault is process-wide. Unregistering here keeps this test object from
        // receiving events in later tests.
        EventBus.getDefault().unregister(this);

        assertNull(UserUtils.getUser(app));
        assertEquals("", me.getString("user_token"));
        assertTrue(events.contains("loginOut"));
    }

    @Test
    public void theCacheIsCleanedTheUpdateCheckedAndSecurityOpened() throws Exception {
        // A 2048-byte file in the cache directory makes the shown size non-zero before cleaning,
        // so the size text must change afterwards.
        File junk = new File(app.getCacheDir(), "junk.bin");
        Files.write(junk.toPath(), new byte[2048]);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String before = ((TextView) settings.findViewById(R.id.tv_cache_size)).getText().toString();
        click(settings.findViewById(R.id.rl_clean_cache));
        // Runs main-looper work scheduled within the next two seconds, letting the cleaning finish
        // and the size label refresh.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(!junk.exists());
        assertTrue(!before.equals(((TextView) settings.findViewById(R.id.tv_cache_size)).getText().toString()));

        // The version check is tapped with both storage permissions granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(settings.findViewById(R.id.rl_version));
        // Exactly one request must be counted; a second one would mean the tap fired the check
        // twice.
        waitUntil(() -> server.calls("/v1/versionAgreement/getAppVersion") == 1);

        click(settings.findViewById(R.id.rl_security));
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // About screen's start.
        assertEquals(BindAccountActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings.findViewById(R.id.rl_about));
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.tv_version_code)).getText().toString().startsWith("版本号 V "));
    }

    @Test
    public void feedbackSendsTheTextAndOneImage() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_mobile)).setText("13800000001");
        ((EditText) feedback.findViewById(R.id.et_content)).setText("播放时偶尔卡顿");
        // A two-byte temp file is the picked image. The screen gets its path and name through an
        // ImageItem.
        File image = File.createTempFile("shot", ".png");
        Files.write(image.toPath(), new byte[] {7, 7});
        ImageItem item = new ImageItem();
        item.name = "shot.png";
        item.path = image.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        Intent pick = new Intent(feedback, vip.devkit.imagepicker.ui.ImageGridActivity.class);
        feedback.startActivityForResult(pick, 257);
        // receiveResult matches the pending request for this intent and passes result code 1004,
        // with the picked list under extra_result_items, as the picker's reply would arrive.
        shadowOf(feedback).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", picked));
        click(feedback.findViewById(R.id.tv_submit));
        waitUntil(feedback::isFinishing);

        // The first feedback row is what the submit stored. Its images field counts the sent
        // files, one here.
        JSONObject sent = server.store.table("feedback").getJSONObject(0);
        assertEquals("播放时偶尔卡顿", sent.getString("content"));
        assertEquals(1, sent.getIntValue("images"));
    }
}
