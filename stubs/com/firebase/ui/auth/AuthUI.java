// Stand-in for FirebaseUI's AuthUI, a sign-in service: the provider configs, the sign-in intent
// builder's fields and sign-out.
package com.firebase.ui.auth;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();
    public final FirebaseApp mApp = new FirebaseApp();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public Task<Void> signOut(Context context) {
        // Only clears the user field, unlike FirebaseUI, which also signs out of Google and other
        // providers.
        FirebaseAuth.getInstance().user = null;
        return new Task<>();
    }

    /** A provider config; configs with one id are equal. */
    public static class IdpConfig implements Serializable {
        public final String mProviderId;

        IdpConfig(String providerId) {
            mProviderId = providerId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IdpConfig && mProviderId.equals(((IdpConfig) o).mProviderId);
        }

        @Override
        public int hashCode() {
            return mProviderId.hashCode();
        }

        public static class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig("password");
            }
        }

        public static class PhoneBuilder {
            public IdpConfig build() {
                return new IdpConfig("phone");
            }
        }

        public static class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }
    }

    /**
     * Holds fields only, with no setters or build(), unlike FirebaseUI's builder, which makes the
     * sign-in intent.
     */
    public static class SignInIntentBuilder {
        public final List<IdpConfig> mProviders = new ArrayList<>();
        public int mLogo = -1;
        public int mTheme;
        public String mTosUrl, mPrivacyPolicyUrl, mEmailLink;
        public boolean mAlwaysShowProviderChoice = false, mEnableCredentials = true, mEnableHints = true,
                mEnableAnonymousUpgrade = false;
        public AuthMethodPickerLayout mAuthMethodPickerLayout;
    }
}
