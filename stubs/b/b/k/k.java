// Stand-in for AppCompat's AlertDialog (k) and its builder (a_2): shows a framework dialog.
package b.b.k;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

public class k {
    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public void b() {
            new AlertDialog.Builder(context).setIcon(a.c).setTitle(a.f).setMessage(a.h)
                    .setPositiveButton(a.i, a.k).setNegativeButton(a.l, a.n)
                    .setCancelable(a.r).show();
        }
    }
}
