/*
 * Runs the FirebaseUI sign-in flow as soon as the screen is created and routes the user on its
 * result. onCreate fills a SignInIntentBuilder's fields directly with Google and phone providers,
 * a logo and LoginTheme. It builds FlowParameters from them and starts KickoffActivity for a
 * result. onActivityResult then opens MainActivity on success, and shows a toast with a greeting
 * or the reason sign-in failed.
 */
package com.valrino.barcode;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthMethodPickerLayout;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.util.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class LoginActivity extends AppCompatActivity {
    /**
     * Ties the launch in onCreate to the check in onActivityResult; results with other request
     * codes are ignored there.
     */
    private static final int RC_SIGN_IN = 150;
    public List<AuthUI.IdpConfig> idpConfigs;

    public LoginActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        this.idpConfigs = Arrays.asList((new AuthUI.IdpConfig.GoogleBuilder()).build(), (new AuthUI.IdpConfig.PhoneBuilder()).build());
        AuthUI authUi = AuthUI.getInstance();
        AuthUI.SignInIntentBuilder builder = authUi.createSignInIntentBuilder();
        List<AuthUI.IdpConfig> idpConfigs = this.idpConfigs;
        Preconditions.checkNotNull(idpConfigs, "idpConfigs cannot be null");
        // Rejects a list made of only the anonymous provider; the two-provider list built here
        // passes.
        if (idpConfigs.size() == 1 && idpConfigs.get(0).mProviderId.equals("anonymous")) {
            throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
        } else {
            // Default providers are cleared first. Each config is then added once, and a config
            // equal to one already added throws with its provider id.
            builder.mProviders.clear();
            Iterator<AuthUI.IdpConfig> iterator = idpConfigs.iterator();

            while(iterator.hasNext()) {
                AuthUI.IdpConfig idpConfig = iterator.next();
                if (builder.mProviders.contains(idpConfig)) {
                    String providerName = idpConfig.mProviderId;
                    throw new IllegalArgumentException("Each provider can only be set once. " + providerName + " was set twice.");
                }

                builder.mProviders.add(idpConfig);
            }

            builder.mLogo = R.drawable.launcherlogo;
            FirebaseApp app = authUi.mApp;
            app.checkNotDeleted();
            Context context = app.applicationContext;
            // With no arguments, String.format returns the message unchanged.
            Object[] formatArgs = new Object[0];

            try {
                // Checks through the app context that LoginTheme names a style resource. An
                // unknown id throws NotFoundException, which is reported as the same
                // IllegalArgumentException.
                if (!"style".equals(context.getResources().getResourceTypeName(R.style.LoginTheme))) {
                    throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition", formatArgs));
                }
            } catch (Resources.NotFoundException e) {
                throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition", formatArgs));
            }

            builder.mTheme = R.style.LoginTheme;
            // Email sign-in is added only when no provider is set, so with Google and phone
            // present it is not added.
            if (builder.mProviders.isEmpty()) {
                builder.mProviders.add((new AuthUI.IdpConfig.EmailBuilder()).build());
            }

            // checkNotDeleted runs before each read of the app's context or name, so a deleted
            // FirebaseApp fails at this point.
            app = authUi.mApp;
            app.checkNotDeleted();
            Context applicationContext = app.applicationContext;
            app = authUi.mApp;
            app.checkNotDeleted();
            String appName = app.name;
            List<AuthUI.IdpConfig> providers = builder.mProviders;
            int theme = builder.mTheme;
            int logo = builder.mLogo;
            // The terms, privacy, credential, hint, anonymous-upgrade, provider-choice, email-link
            // and layout settings are copied at whatever values the builder holds, since this
            // method does not set them.
            String tosUrl = builder.mTosUrl;
            String privacyPolicyUrl = builder.mPrivacyPolicyUrl;
            boolean enableCredentials = builder.mEnableCredentials;
            boolean enableHints = builder.mEnableHints;
            boolean enableAnonymousUpgrade = builder.mEnableAnonymousUpgrade;
            boolean alwaysShowProviderChoice = builder.mAlwaysShowProviderChoice;
            String emailLink = builder.mEmailLink;
            AuthMethodPickerLayout authMethodPickerLayout = builder.mAuthMethodPickerLayout;
            FlowParameters flowParams = new FlowParameters(appName, providers, theme, logo, tosUrl, privacyPolicyUrl, enableCredentials, enableHints, enableAnonymousUpgrade, alwaysShowProviderChoice, emailLink, authMethodPickerLayout);
            // KickoffActivity starts the flow, and its outcome returns to onActivityResult under
            // RC_SIGN_IN.
            Intent intent = KickoffActivity.createIntent(applicationContext, flowParams);
            this.startActivityForResult(intent, RC_SIGN_IN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StringBuilder msg;
        String displayName;
        if (requestCode == RC_SIGN_IN) {
            // Parsed before the result code is checked, so the failure branch can read its error.
            IdpResponse response = IdpResponse.fromResultIntent(data);
            // On success, MainActivity is started and this screen finishes before
            // the welcome toast is built.
            if (resultCode == RESULT_OK) {
                FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                Intent mainPage = new Intent(this, MainActivity.class);
                this.startActivity(mainPage);
                this.finish();
                // The greeting uses the display name when it is non-null and otherwise falls back
                // to the email.
                if (currentUser.getDisplayName() != null) {
                    msg = (new StringBuilder()).append("Selamat Datang ");
                    displayName = currentUser.getDisplayName();
                } else {
                    msg = (new StringBuilder()).append("Selamat Datang ");
                    displayName = currentUser.getEmail();
                }
            } else {
                // On any other result, the toast shows only the error message from the response, or
                // that sign-in was cancelled when the user backed out with no response or error.
                msg = (new StringBuilder()).append("");
                displayName = response == null || response.mException == null ? "Log masuk dibatalkan" : response.mException.getMessage();
            }

            // The toast joins prefix and text. On success it is the greeting plus the display name
            // or email; on failure it is an empty prefix plus the error or cancellation text.
            Toast.makeText(this, msg.append(displayName).toString(), Toast.LENGTH_LONG).show();
        }

    }
}
