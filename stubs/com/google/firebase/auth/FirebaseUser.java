// Stand-in for FirebaseUser: the display name and the email.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String displayName, email;

    public FirebaseUser(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
