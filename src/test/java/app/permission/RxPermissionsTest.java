/*
 * Drives RxPermissions under Robolectric: each test asks for permissions, reads which names the
 * system prompt was started with, and answers through the shared fragment's
 * onRequestPermissionsResult with code 42, as the system would. It checks that names already
 * granted or already pending are not asked again, that each caller gets one Permission per name in
 * its own order once all are answered, and that PermissionTransformer folds the answers into one
 * boolean.
 */
package app.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxPermissionsTest {
    static final String CAMERA = Manifest.permission.CAMERA;
    static final String CONTACTS = Manifest.permission.READ_CONTACTS;
    static final String SMS = Manifest.permission.READ_SMS;
    Activity activity;
    RxPermissions rxPermissions;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        rxPermissions = new RxPermissions(activity);
    }

    /** The names in the next system prompt that the activity started. */
    private String[] asked() {
        return shadowOf(activity).getNextStartedActivity()
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    }

    private void answer(String[] permissions, int... grants) {
        // Uses 42 because the fragment ignores any other code; grants are PackageManager constants
        // in the same order as the names.
        rxPermissions.fragment.onRequestPermissionsResult(42, permissions, grants);
    }

    @Test
    public void ensureReportsEachPermissionInOrderOnceAnswered() {
        // SMS is granted up front and CONTACTS flagged for rationale, so SMS comes back as (SMS,
        // true, false) with no prompt and a denied CONTACTS as (CONTACTS, false, true).
        shadowOf(activity.getApplication()).grantPermissions(SMS);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CONTACTS, true);
        // A second RxPermissions on the same activity gets the same fragment, so pending subjects
        // are shared between instances.
        assertSame(rxPermissions.fragment, new RxPermissions(activity).fragment);

        // With a null trigger the request still goes out at once on subscribe, as the prompt
        // shows.
        TestObserver<Permission> first = rxPermissions.ensure(null, CAMERA).test();
        assertArrayEquals(new String[] {CAMERA}, asked());
        TestObserver<Permission> both = rxPermissions.ensure(Observable.just(1), SMS, CAMERA, CONTACTS).test();
        // CAMERA already waits for an answer: only CONTACTS is asked for.
        assertArrayEquals(new String[] {CONTACTS}, asked());
        both.assertNotComplete();

        // One answer completes both observers: first gets CAMERA alone, and both, which waited on
        // three names, emits them in the order they were passed to ensure.
        answer(new String[] {CAMERA, CONTACTS}, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        first.assertResult(new Permission(CAMERA, true, false));
        both.assertResult(new Permission(SMS, true, false), new Permission(CAMERA, true, false),
                new Permission(CONTACTS, false, true));
    }

    @Test(expected = IllegalArgumentException.class)
    public void ensureNeedsAPermission() {
        rxPermissions.ensure(null);
    }

    @Test
    public void transformerGivesTrueOnlyWhenAllAreGranted() {
        String[] permissions = {CAMERA, CONTACTS};
        // Each run asks again because answered subjects left the fragment's map; GRANTED with
        // DENIED gives false, two GRANTED give true.
        TestObserver<Boolean> denied = Observable.<Object>just(RxPermissions.TRIGGER)
                .compose(new PermissionTransformer(rxPermissions, permissions)).test();
        answer(permissions, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        denied.assertResult(false);

        TestObserver<Boolean> granted = Observable.<Object>just(RxPermissions.TRIGGER)
                .compose(new PermissionTransformer(rxPermissions, permissions)).test();
        answer(permissions, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        granted.assertResult(true);
    }
}
