// Stand-in for FirebaseApp (d_2): the application Context and the app's name.
package c.d.c;

import android.app.ActivityThread;
import android.content.Context;

public class d_2 {
    public final Context a = ActivityThread.currentApplication();
    public final String b_4 = "[DEFAULT]";

    /** Checks that the app is there. */
    public void a() {
        if (a == null) {
            throw new IllegalStateException("FirebaseApp has no application Context");
        }
    }
}
