/* Stand-in for XXPermissions (com.hjq.permissions, not served by any registry): the callback form with onGranted/onDenied, used by XXPermissions.request(OnPermissionCallback). */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * The permissions that are granted; all is true when every requested permission is granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * The permissions that are denied; never is true when at least one of them was denied for
     * good (the system will not ask again).
     */
    void onDenied(List<String> permissions, boolean never);
}
