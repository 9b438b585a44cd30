package com.alteria.live.ui.activity.anchor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alteria.live.BackendTestCase;
import com.alteria.live.bean.UserBean;
import com.alteria.live.common.AppInitializer;
import com.alteria.live.util.UserUtils;


import org.robolectric.Robolectric;

import vip.devkit.imagepicker.ImagePicker;

/** The tutor area's screens, run as the user that the login screen would have saved. */
public abstract class TutorTestCase extends BackendTestCase {

    protected JSONObject login(String userId) {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JSONObject user = row("users", "user_id", userId);
        UserUtils.saveUser(app, JSON.parseObject(JSON.toJSONString(user), UserBean.class));
        AppInitializer.create(app).initHttp();
        return user;
    }

    protected JSONObject row(String table, String field, String value) {
        for (Object row : server.store.table(table)) {
            if (value.equals(((JSONObject) row).getString(field))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started last, run with the extras it was given. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view, then picks the image file in the picker it opens and hands the result back. */
    protected static void pick(Activity form, View view, String file) throws Exception {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(form).getNextStartedActivity();
        intent.putExtra(ImagePicker.EXTRA_PICK_PATHS, new java.io.File(file).getAbsolutePath());
        Activity picker = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(form).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    protected static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Types on the keyboard: the key events of each character go to the box, whose input type takes or drops them. */
    protected static void keys(Activity activity, int id, String text) {
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            activity.findViewById(id).dispatchKeyEvent(key);
        }
    }
}
