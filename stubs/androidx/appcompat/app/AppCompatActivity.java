// Stand-in for the AppCompat activity base (appcompat is not served here as a jar): a framework
// Activity with the members that the app's activities call.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;
import android.widget.Toolbar;

public class AppCompatActivity extends Activity {
    /** The back dispatcher: onBackPressed() runs the activity's default back handling. */
    public final OnBackPressedDispatcher mOnBackPressedDispatcher = new OnBackPressedDispatcher();

    /** Uses the toolbar as the action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    /**
     * Gives the framework FragmentManager, unlike AppCompat, which gives the androidx one.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }

    public class OnBackPressedDispatcher {
        public void onBackPressed() {
            AppCompatActivity.super.onBackPressed();
        }
    }
}
