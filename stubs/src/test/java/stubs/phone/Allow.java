/*
 * Part of the phone stand-in: the `allow` command, the user's "Allow" on the system's permission
 * dialog. The last permissions the current screen asked for are granted; the screen is paused
 * while the dialog shows, gets the answer, and is resumed, as on a phone.
 */
package stubs.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.io.PrintStream;
import java.util.Arrays;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

final class Allow {

    private Allow() {
    }

    static void grant(ActivityController<? extends Activity> screen, PrintStream out) {
        Activity activity = screen.get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked == null) {
            out.println("no permission was asked for");
            return;
        }
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        screen.pause();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        screen.resume();
        out.println("allowed: " + String.join(", ", asked.requestedPermissions));
    }
}
