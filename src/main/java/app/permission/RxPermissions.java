package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import e.c.i.e.a.f_2;
import e.c.i.e.a.g_2;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {

  public static final Object TRIGGER = new Object();

  public RxPermissionsFragment fragment;

  /**
   * Reuses the fragment tagged "RxPermissions" so that every instance for this activity shares one
   * set of pending subjects. executePendingTransactions makes the add take effect before the
   * fragment is used.
   */
  public RxPermissions(Activity activity) {
    RxPermissionsFragment rxPermissionsFragment =
        (RxPermissionsFragment) activity.getFragmentManager().findFragmentByTag("RxPermissions");
    boolean isNewInstance = rxPermissionsFragment == null;
    if (isNewInstance) {
      rxPermissionsFragment = new RxPermissionsFragment();
      FragmentManager fragmentManager = activity.getFragmentManager();
      fragmentManager.beginTransaction()
          .add(rxPermissionsFragment, "RxPermissions")
          .commitAllowingStateLoss();
      fragmentManager.executePendingTransactions();
    }
    fragment = rxPermissionsFragment;
  }

  public boolean isMarshmallow() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  /**
   * Throws IllegalArgumentException for a null or empty permission list.
   */
  public final e.c.b_2<Permission> ensure(final e.c.b_2<?> trigger, final String... permissions) {
    if (permissions == null || permissions.length == 0) {
      throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
    }

    // Emits the trigger object only if every permission already has a pending request.
    e.c.b_2 pending = null;
    for (String p : permissions) {
      if (!fragment.subjects.containsKey(p)) {
        pending = e.c.b_2.c();
        break;
      }
    }
    if (pending == null) {
      pending = e.c.b_2.b(TRIGGER);
    }

    // Merge the trigger with the pending observable.
    e.c.b_2 oneOf;
    // With no trigger, the request runs once right away.
    if (trigger == null) {
      oneOf = e.c.b_2.b(TRIGGER);
    } else {
      e.c.i.b.b_2.a(trigger, "source1 is null");
      e.c.i.b.b_2.a(pending, "source2 is null");
      e.c.c_2[] sources = {trigger, pending};
      e.c.i.b.b_2.a(sources, "items is null");
      oneOf = (sources.length == 0 ? e.c.b_2.c()
          : sources.length == 1 ? e.c.b_2.b(sources[0])
          : e.b.c.e_2.a(new f_2(sources)))
          .a(e.c.i.b.a_2.a, false, 2);
    }

    return oneOf.a(
            new e.c.h.c_2() {
              // The emitted value is ignored. Each emission leads to a request for the same
              // permissions.
              @Override public Object a(Object o) throws Exception {
                return requestImplementation(permissions);
              }
            }, false, Integer.MAX_VALUE);
  }

  /**
   * Results come back in input order. Below Android M every permission is reported as granted
   * without any prompt.
   */
  @TargetApi(Build.VERSION_CODES.M) public final e.c.b_2<Permission> requestImplementation(final String... permissions) {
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
        list.add(e.c.b_2.b(new Permission(permission, true, false)));
        continue;
      }

      if (isMarshmallow() && fragment.getActivity()
          .getPackageManager()
          .isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName())) {
        // Revoked by policy, return a denied Permission object.
        list.add(e.c.b_2.b(new Permission(permission, false, false)));
        continue;
      }

      // A permission that already has a subject joins the pending answer instead of prompting
      // again.
      e.c.k.a_2<Permission> subject =
          fragment.subjects.get(permission);
      // Create a new subject if not exists
      if (subject == null) {
        unrequestedPermissions.add(permission);
        subject = new e.c.k.a_2<>();
        fragment.subjects.put(permission, subject);
      }
      list.add(subject);
    }

    if (!unrequestedPermissions.isEmpty()) {
      String[] unrequestedPermissionsArray =
          unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
      fragment.log("requestPermissionsFromFragment " + TextUtils.join(", ", unrequestedPermissionsArray));
      // Only the permissions that have not been requested yet go into a single system prompt, with
      // 42 as the request code.
      fragment.requestPermissions(unrequestedPermissionsArray, 42);
    }

    // Concatenate the per-permission observables in order.
    e.c.i.b.b_2.a(list, "source is null");
    e.c.b_2 sources = e.b.c.e_2.a(new g_2(list));
    int prefetch = e.c.b_2.a();
    e.c.i.b.b_2.a(sources, "sources is null");
    e.c.i.b.b_2.a(prefetch, "prefetch");
    return e.b.c.e_2.a(new e.c.i.e.a.c_2(sources, e.c.i.b.a_2.a(), prefetch, e.c.i.g.d_2.IMMEDIATE));
  }
}
