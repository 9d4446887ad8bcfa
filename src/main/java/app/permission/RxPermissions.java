/*
 * Runs permission requests through a headless fragment tagged "RxPermissions" that keeps one
 * PublishSubject per permission name in its subjects map. The constructor finds or adds that
 * fragment. ensure maps each emission of a trigger stream to a call of requestImplementation,
 * which builds one observable per permission and asks the fragment to request only the names
 * without a subject. Results come out as Permission objects in the order the names were given.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableConcatMap;
import io.reactivex.internal.operators.observable.ObservableFromArray;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {

  public static final Object TRIGGER = new Object();

  public RxPermissionsFragment fragment;

  public RxPermissions(Activity activity) {
    // Reusing the fragment found by tag keeps one fragment, and its subjects map, per activity.
    RxPermissionsFragment rxPermissionsFragment =
        (RxPermissionsFragment) activity.getFragmentManager().findFragmentByTag("RxPermissions");
    boolean isNewInstance = rxPermissionsFragment == null;
    if (isNewInstance) {
      rxPermissionsFragment = new RxPermissionsFragment();
      FragmentManager fragmentManager = activity.getFragmentManager();
      fragmentManager.beginTransaction()
          .add(rxPermissionsFragment, "RxPermissions")
          .commitAllowingStateLoss();
      // Runs the add at once, so the fragment is attached, with getActivity available, before any
      // request is made.
      fragmentManager.executePendingTransactions();
    }
    fragment = rxPermissionsFragment;
  }

  public boolean isMarshmallow() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  public final Observable<Permission> ensure(final Observable<?> trigger, final String... permissions) {
    // A null or empty name list is rejected before any stream is built.
    if (permissions == null || permissions.length == 0) {
      throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
    }

    // Emits the trigger object only if every permission already has a pending request.
    Observable pending = null;
    // Example: with names A and B where only A has a subject, pending is empty; when both have
    // one, it emits TRIGGER once.
    for (String p : permissions) {
      if (!fragment.subjects.containsKey(p)) {
        pending = Observable.empty();
        break;
      }
    }
    if (pending == null) {
      pending = Observable.just(TRIGGER);
    }

    // Merge the trigger with the pending observable.
    Observable oneOf;
    if (trigger == null) {
      oneOf = Observable.just(TRIGGER);
    } else {
      ObjectHelper.requireNonNull(trigger, "source1 is null");
      ObjectHelper.requireNonNull(pending, "source2 is null");
      ObservableSource[] sources = {trigger, pending};
      ObjectHelper.requireNonNull(sources, "items is null");
      // With a trigger, its items and pending's single item are flattened with at most two
      // concurrent sources, and each item yields one request. With no trigger, exactly one request
      // runs.
      oneOf = (sources.length == 0 ? Observable.empty()
          : sources.length == 1 ? Observable.just(sources[0])
          : RxJavaPlugins.onAssembly(new ObservableFromArray(sources)))
          .flatMap((Function) Functions.identity(), false, 2);
    }

    // Unbounded concurrency lets each trigger's request run without waiting for earlier ones to
    // finish.
    return oneOf.flatMap(
            new Function() {
              @Override public Object apply(Object o) throws Exception {
                return requestImplementation(permissions);
              }
            }, false, Integer.MAX_VALUE);
  }

  @TargetApi(Build.VERSION_CODES.M) public final Observable<Permission> requestImplementation(final String... permissions) {
    List list = new ArrayList<>(permissions.length);
    List<String> unrequestedPermissions = new ArrayList<>();

    // In case of multiple permissions, we create an Observable for each of them.
    // At the end, the observables are combined to have a unique response.
    for (String permission : permissions) {
      fragment.log("Requesting permission " + permission);
      if (!isMarshmallow() || fragment.getActivity().checkSelfPermission(permission)
          == PackageManager.PERMISSION_GRANTED) {
        // Already granted, or not Android M
        // Return a granted Permission object.
        list.add(Observable.just(new Permission(permission, true, false)));
        continue;
      }

      if (isMarshmallow() && fragment.getActivity()
          .getPackageManager()
          .isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName())) {
        // Revoked by policy, return a denied Permission object.
        list.add(Observable.just(new Permission(permission, false, false)));
        continue;
      }

      // An existing subject is reused and its name is not requested again, so concurrent callers
      // share one result stream.
      PublishSubject<Permission> subject =
          fragment.subjects.get(permission);
      // Create a new subject if not exists
      if (subject == null) {
        unrequestedPermissions.add(permission);
        subject = PublishSubject.create();
        fragment.subjects.put(permission, subject);
      }
      list.add(subject);
    }

    if (!unrequestedPermissions.isEmpty()) {
      String[] unrequestedPermissionsArray =
          unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
      fragment.log("requestPermissionsFromFragment " + TextUtils.join(", ", unrequestedPermissionsArray));
      // Only the names that got a new subject in this call are sent, in one batch with request
      // code 42.
      fragment.requestPermissions(unrequestedPermissionsArray, 42);
    }

    // Concatenate the per-permission observables in order.
    ObjectHelper.requireNonNull(list, "source is null");
    Observable sources = RxJavaPlugins.onAssembly(new ObservableFromIterable(list));
    int prefetch = Observable.bufferSize();
    ObjectHelper.requireNonNull(sources, "sources is null");
    ObjectHelper.verifyPositive(prefetch, "prefetch");
    // concatMap subscribes to each source only after the previous one completes. So output follows
    // input order, a subject must complete before later results appear, and an error ends the
    // stream immediately.
    return RxJavaPlugins.onAssembly(new ObservableConcatMap(sources, Functions.identity(), prefetch, ErrorMode.IMMEDIATE));
  }
}
