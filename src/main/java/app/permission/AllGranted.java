package app.permission;

import java.util.List;

/**
 * Reports true only when every permission is granted. The first denied one returns false straight
 * away.
 */
public class AllGranted implements e.c.h.c_2<List<Permission>, e.c.b_2<Boolean>> {
    public AllGranted(PermissionTransformer transformer) {}

    @Override public e.c.b_2<Boolean> a(List<Permission> permissions) throws Exception {
        if (permissions.isEmpty()) {
            // Nothing to report: complete without emitting a result.
            return e.c.b_2.c();
        }

        for (Permission p : permissions) {
            if (!p.granted) {
                return e.c.b_2.b(false);
            }
        }

        return e.c.b_2.b(true);
    }
}
