// Stand-in for Material's Snackbar.
package com.google.android.material.snackbar;

import android.view.View;

public class Snackbar extends BaseTransientBottomBar {
    Snackbar(View view, CharSequence text, int duration) {
        super(view, text, duration);
    }

    /**
     * Skips Material's parent search, which throws when none is found.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }
}
