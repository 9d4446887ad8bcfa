// Stand-in for FirebaseUI's null check that LoginActivity calls.
package com.firebase.ui.auth.util;

public class Preconditions {
    public static <T> T checkNotNull(T value, String message, Object... args) {
        if (value == null) {
            throw new NullPointerException(String.format(message, args));
        }
        return value;
    }
}
