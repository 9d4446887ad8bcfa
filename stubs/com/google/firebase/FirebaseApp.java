// Stand-in for FirebaseApp: the application Context and the app's name.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    public final Context applicationContext = ActivityThread.currentApplication();
    public final String name = "[DEFAULT]";

    /** Checks that the app is there. */
    public void checkNotDeleted() {
        if (applicationContext == null) {
            throw new IllegalStateException("FirebaseApp has no application Context");
        }
    }
}
