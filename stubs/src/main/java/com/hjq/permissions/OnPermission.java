/* Stand-in for XXPermissions (com.hjq.permissions, not served by any registry): the callback form with hasPermission/noPermission, used by XXPermissions.request(OnPermission). */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    /**
     * The permissions that are granted; isAll is true when every requested permission is granted.
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * The permissions that are denied; quick is true when at least one of them was denied for
     * good (the system will not ask again).
     */
    void noPermission(List<String> denied, boolean quick);
}
