// Stand-in for Material's bottom bar: its text is shown as a Toast.
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public class BaseTransientBottomBar {
    public static final int LENGTH_SHORT = -1;

    /** Duration in ms, or LENGTH_SHORT. */
    public int duration;
    /** What the manager calls to show the bar. */
    public final Runnable managerCallback;

    BaseTransientBottomBar(View view, CharSequence text, int duration) {
        this.duration = duration;
        // The Toast always uses Toast.LENGTH_LONG, whatever duration holds.
        managerCallback = () -> Toast.makeText(view.getContext(), text, Toast.LENGTH_LONG).show();
    }

    public int getDuration() {
        return duration;
    }
}
