/*
 * Walks the app's screens in order: each activity is built from the last intent, its visible text
 * is printed, and the main looper then runs one second at a time for up to ten seconds until the
 * screen starts another. The walk ends on the first screen that starts nothing in that time.
 */
package com.valrino.barcode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way Android would, in Robolectric: the manifest's launcher activity first,
 * then each activity that the one before starts while its timers run, printing every screen.
 * Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the package has no launcher activity, and then the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            StringBuilder texts = new StringBuilder();
            // Printed before any idling, so only the screen's state right after setup is shown.
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("== " + screen.getSimpleName() + texts);
            // Cleared so the loop below stops as soon as an intent appears.
            intent = null;
            for (int second = 0; second < 10 && intent == null; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // Only the first started activity is followed; any others this screen starts are
                // ignored.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden views skip their whole subtree; isShown also needs every ancestor visible and
        // attached.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in brackets, so an empty field with hint Email
            // prints [Email]; buttons print too, being TextViews.
            if (text.getText().length() > 0) texts.append("\n   ").append(text.getText());
            else if (text.getHint() != null) texts.append("\n   [").append(text.getHint()).append("]");
        }
        // Children are visited depth first in child order, so lines follow the layout tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
