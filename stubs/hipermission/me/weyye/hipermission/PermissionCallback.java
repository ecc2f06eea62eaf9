// Stand-in for HiPermission 1.0 (me.weyye.hipermission.PermissionCallback): the outcome of a check.
package me.weyye.hipermission;

public interface PermissionCallback {
    /** The request ended without every permission granted. */
    void onClose();

    /** Every permission is granted. */
    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
