/* Stand-in for XXPermissions (com.hjq.permissions, not served by any registry): with(activity).permission(list).request(callback) checks each permission with ContextCompat.checkSelfPermission, asks for the missing ones through ActivityCompat.requestPermissions and reports the granted and denied lists once the activity is back from the system dialog. */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private static final int REQUEST_CODE = 0x5A17;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(List<String> permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public void request(final OnPermission callback) {
        ask(new Result() {
            @Override
            public void granted(List<String> granted, boolean all) {
                callback.hasPermission(granted, all);
            }

            @Override
            public void denied(List<String> denied, boolean never) {
                callback.noPermission(denied, never);
            }
        });
    }

    public void request(final OnPermissionCallback callback) {
        ask(new Result() {
            @Override
            public void granted(List<String> granted, boolean all) {
                callback.onGranted(granted, all);
            }

            @Override
            public void denied(List<String> denied, boolean never) {
                callback.onDenied(denied, never);
            }
        });
    }

    private interface Result {
        void granted(List<String> granted, boolean all);

        void denied(List<String> denied, boolean never);
    }

    private List<String> missing() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private void ask(final Result result) {
        List<String> missing = missing();
        if (missing.isEmpty()) {
            report(result, false);
            return;
        }
        // The answer is read again when the activity comes back from the system dialog: it is
        // paused while the dialog shows and resumed after the user has answered.
        final Application application = activity.getApplication();
        // The answer is read when the activity resumes after being paused, unlike XXPermissions,
        // which asks through a fragment it adds and gets the answer in that fragment's
        // onRequestPermissionsResult; if the activity is destroyed first, the listener is removed
        // and nothing is reported.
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
                    report(result, true);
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
        // Every missing permission goes to the one system request here, unlike XXPermissions,
        // which sends special permissions such as SYSTEM_ALERT_WINDOW to their settings screens.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    private void report(Result result, boolean asked) {
        List<String> missing = missing();
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(missing);
        if (!granted.isEmpty() || missing.isEmpty()) {
            result.granted(granted, missing.isEmpty());
        }
        if (!missing.isEmpty()) {
            boolean never = false;
            for (String permission : missing) {
                if (asked && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    never = true;
                }
            }
            result.denied(missing, never);
        }
    }
}
