/*
 * Stand-in for the phone: the system's permission dialog. `allow` answers the last request of the
 * current activity as a user tapping "allow" would: the activity pauses under the dialog, the
 * permissions are granted, the activity gets onRequestPermissionsResult and resumes.
 */
package stubs.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.Arrays;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

class Permissions {
    static void allow(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            System.out.println("no permission asked");
            return;
        }
        System.out.println("allowed " + Arrays.toString(request.requestedPermissions));
        controller.pause();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        controller.resume();
    }
}
