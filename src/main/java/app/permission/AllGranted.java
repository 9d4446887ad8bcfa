/*
 * Folds one batch of Permission results into a single Boolean. It gives false at the first entry
 * not granted and true when all are granted, and it completes empty for an empty list.
 */
package app.permission;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class AllGranted implements Function<List<Permission>, Observable<Boolean>> {
    public AllGranted(PermissionTransformer transformer) {}

    @Override public Observable<Boolean> apply(List<Permission> permissions) throws Exception {
        if (permissions.isEmpty()) {
            // Nothing to report: complete without emitting a result.
            return Observable.empty();
        }

        for (Permission p : permissions) {
            if (!p.granted) {
                return Observable.just(false);
            }
        }

        return Observable.just(true);
    }
}
