// Stand-in for FirebaseUI's IdpResponse: fromResultIntent reads the sign-in screen's result,
// mException its error.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    public final Exception mException;

    IdpResponse(Exception error) {
        mException = error;
    }

    public static IdpResponse fromResultIntent(Intent data) {
        return data == null ? null : new IdpResponse((Exception) data.getSerializableExtra("error"));
    }
}
