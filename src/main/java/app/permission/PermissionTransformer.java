package app.permission;

/**
 * Holds the RxPermissions instance and the permission names it was built with.
 */
public class PermissionTransformer implements e.c.d_2 {
    public final RxPermissions rxPermissions;
    public final String[] permissions;

    public PermissionTransformer(RxPermissions rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }
}
