/*
 * Stand-in for the phone: the system's permission dialog answered with "allow". The permissions
 * the top activity last asked for are granted, the activity is paused and resumed as the dialog
 * comes and goes, and its onRequestPermissionsResult hears the grant.
 */
package stubs.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.Arrays;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

class Allow {
    static void grant(ActivityController<? extends Activity> top) {
        Activity activity = top.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            System.out.println("no permission was asked for");
            return;
        }
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        System.out.println("allowed: " + Arrays.toString(request.requestedPermissions));
        top.pause().resume();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }
}
