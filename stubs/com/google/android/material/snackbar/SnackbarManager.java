// Stand-in for Material's snackbar manager: show(duration, callback) shows the bar at once.
package com.google.android.material.snackbar;

public class SnackbarManager {
    private static final SnackbarManager INSTANCE = new SnackbarManager();

    public static SnackbarManager getInstance() {
        return INSTANCE;
    }

    public void show(int duration, Runnable callback) {
        callback.run();
    }
}
