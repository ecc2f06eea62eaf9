// Stand-in for HiPermission 1.0 (me.weyye.hipermission.PermissionItem): a permission to ask for,
// with the name and icon the maker's dialog shows.
package me.weyye.hipermission;

public class PermissionItem {
    public final String permission;
    public final String permissionName;
    public final int permissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionIconRes = permissionIconRes;
    }
}
