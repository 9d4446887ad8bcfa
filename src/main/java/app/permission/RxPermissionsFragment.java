/*
 * Takes the system's answer to a permission request and completes, once, the subject waiting on
 * each named permission, so each subscriber sees one Permission with the grant result and the
 * rationale flag read at answer time. Answered entries leave the map, so a later request for the
 * same name registers a new subject; names that nobody waits for are only logged.
 */
package app.permission;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.util.Log;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Headless fragment that asks the system for permissions and hands each answer to the subject
 * that waits for it.
 */
public class RxPermissionsFragment extends Fragment {
  /** Pending answers, by permission name. */
  public final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

  public void log(String message) {
    Log.d("RxPermissions", message);
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Any other request code is ignored, and its subjects stay pending.
    if (requestCode != 42) return;
    for (int i = 0; i < permissions.length; i++) {
      // remove rather than get: a repeated answer for the same name finds no subject and is only
      // logged.
      PublishSubject<Permission> subject = subjects.remove(permissions[i]);
      if (subject == null) {
        log("Nobody waits for " + permissions[i]);
        continue;
      }
      boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
      subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
      subject.onComplete();
    }
  }
}
