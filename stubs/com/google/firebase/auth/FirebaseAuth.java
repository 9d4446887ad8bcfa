// Stand-in for Firebase Auth (a sign-in service): holds the signed-in user, none at first.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /** Set by the sign-in screen, cleared by sign-out. */
    public FirebaseUser user;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return user;
    }
}
