// Stand-in for AppCompat's dialog parameters (b_2): what b.b.k.k.a_2 shows.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        public int c;
        public CharSequence f, h, i, l;
        public DialogInterface.OnClickListener k, n;
        public boolean r = true;
    }
}
