/*
 * Turns a trigger stream into one Boolean per request by chaining RxPermissions.ensure, a buffer
 * and AllGranted.
 */
package app.permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class PermissionTransformer implements ObservableTransformer<Object, Boolean> {
    public final RxPermissions rxPermissions;
    public final String[] permissions;

    public PermissionTransformer(RxPermissions rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    /**
     * Requests the permissions on each upstream item and reports one Boolean for all of them.
     */
    @Override public ObservableSource<Boolean> apply(Observable<Object> upstream) {
        // ensure emits one Permission per requested name, so buffering by permissions.length
        // groups one request's results. With two names, each pair becomes one AllGranted verdict.
        return rxPermissions.ensure(upstream, permissions)
            .buffer(permissions.length)
            .flatMap(new AllGranted(this));
    }
}
