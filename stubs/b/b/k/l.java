// Stand-in for the AppCompat activity base (appcompat is not served here as a jar): a framework
// Activity with the short-named members that the app's activities call.
package b.b.k;

import android.app.Activity;
import android.app.Fragment;
import android.widget.Toolbar;

public class l extends Activity {
    /** The back dispatcher: a() runs the activity's default back handling. */
    public final Back f = new Back();

    /** Uses the toolbar as the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public Bar q() {
        return new Bar();
    }

    public Fragments k() {
        return new Fragments();
    }

    public class Back {
        public void a() {
            l.super.onBackPressed();
        }
    }

    public class Bar {
        public void a(CharSequence title) {
            getActionBar().setTitle(title);
        }
    }

    public class Fragments {
        public Fragment a(int id) {
            return getFragmentManager().findFragmentById(id);
        }
    }
}
