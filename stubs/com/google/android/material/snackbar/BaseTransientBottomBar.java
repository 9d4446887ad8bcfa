// Stand-in for Material's bottom bar: its text is shown as a Toast.
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public class BaseTransientBottomBar {
    /** Duration in ms. */
    public int e;
    /** What the manager calls to show the bar. */
    public final Runnable p_2;

    BaseTransientBottomBar(View view, CharSequence text, int duration) {
        e = duration;
        p_2 = () -> Toast.makeText(view.getContext(), text, Toast.LENGTH_LONG).show();
    }

    public int b() {
        return e;
    }
}
