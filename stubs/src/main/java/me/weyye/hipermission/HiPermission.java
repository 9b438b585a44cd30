/* Stand-in for HiPermission (me.weyye.hipermission, not served by any registry): create(context).permissions(items).checkMutiPermission(callback) checks each item with ContextCompat.checkSelfPermission, asks for the missing ones through ActivityCompat.requestPermissions, then reports each item (onGuarantee/onDeny) and the outcome (onFinish when all are granted, onClose otherwise). */
package me.weyye.hipermission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {

    private static final int REQUEST_CODE = 0x5A18;

    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public void checkMutiPermission(final PermissionCallback callback) {
        List<String> missing = missing();
        if (missing.isEmpty() || !(context instanceof Activity)) {
            report(callback);
            return;
        }
        // The answer is read again when the activity comes back from the system dialog: it is
        // paused while the dialog shows and resumed after the user has answered.
        final Activity activity = (Activity) context;
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private boolean paused;

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) {
                    paused = true;
                }
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity && paused) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    report(callback);
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        // Unlike HiPermission, which first shows its own dialog listing each item's name and icon,
        // this stub goes straight to the system request, so permissionName and permissionIconRes
        // are never shown.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private List<String> missing() {
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (!isGranted(item.permission) && !missing.contains(item.permission)) {
                missing.add(item.permission);
            }
        }
        return missing;
    }

    private void report(PermissionCallback callback) {
        boolean all = true;
        for (int i = 0; i < items.size(); i++) {
            String permission = items.get(i).permission;
            if (isGranted(permission)) {
                callback.onGuarantee(permission, i);
            } else {
                all = false;
                callback.onDeny(permission, i);
            }
        }
        if (all) {
            callback.onFinish();
        } else {
            callback.onClose();
        }
    }
}
