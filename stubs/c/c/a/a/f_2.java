// Stand-in for FirebaseUI's IdpResponse (f_2): a(Intent) reads the sign-in screen's result, g its
// error.
package c.c.a.a;

import android.content.Intent;

public class f_2 {
    public final Exception g;

    f_2(Exception error) {
        g = error;
    }

    public static f_2 a(Intent data) {
        return data == null ? null : new f_2((Exception) data.getSerializableExtra("error"));
    }
}
