/* Stand-in for HiPermission (me.weyye.hipermission, not served by any registry): the callback of HiPermission.checkMutiPermission. */
package me.weyye.hipermission;

public interface PermissionCallback {

    /**
     * The check ended with at least one permission not granted.
     */
    void onClose();

    /**
     * The check ended with every permission granted.
     */
    void onFinish();

    /**
     * The permission at this position of the list is denied.
     */
    void onDeny(String permission, int position);

    /**
     * The permission at this position of the list is granted.
     */
    void onGuarantee(String permission, int position);
}
