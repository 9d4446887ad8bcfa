package com.valrino.barcode;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import b.v.y;

import c.c.a.a.c_2;
import c.c.a.a.f_2;
import c.d.c.d_2;
import c.d.c.m.p;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Starts the sign-in flow as soon as the activity is created and opens MainActivity on success.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches the sign-in result against.
     */
    private static final int RC_SIGN_IN = 150;
    public List<c_2.d_2> idpConfigs;

    public LoginActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        // Provider list. It is checked below to be not only "anonymous" and to hold each entry
        // once.
        this.idpConfigs = Arrays.asList((new c_2.d_2.e_2()).a(), (new c_2.d_2.d_3()).a());
        c_2 authUi = c_2.c();
        c_2.e_2 builder = authUi.a();
        List<c_2.d_2> idpConfigs = this.idpConfigs;
        y.a(idpConfigs, "idpConfigs cannot be null", new Object[0]);
        // A list whose only provider is "anonymous" is rejected with IllegalStateException.
        if (idpConfigs.size() == 1 && ((c_2.d_2)idpConfigs.get(0)).b_4.equals("anonymous")) {
            throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
        } else {
            // The builder list is cleared first so that only these configs are used. A repeated
            // config throws IllegalArgumentException naming the provider.
            builder.a.clear();
            Iterator iterator = idpConfigs.iterator();

            while(iterator.hasNext()) {
                c_2.d_2 idpConfig = (c_2.d_2)iterator.next();
                if (builder.a.contains(idpConfig)) {
                    String providerName = idpConfig.b_4;
                    throw new IllegalArgumentException("Each provider can only be set once. " + providerName + " was set twice.");
                }

                builder.a.add(idpConfig);
            }

            builder.b = R.drawable.launcherlogo;
            d_2 app = authUi.a;
            app.a();
            Context context = app.a;
            Object[] formatArgs = new Object[0];

            try {
                // R.style.LoginTheme must be a style resource. A missing id, or a resource of
                // another type, fails with IllegalArgumentException before the flow starts.
                if (!"style".equals(context.getResources().getResourceTypeName(R.style.LoginTheme))) {
                    throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition", formatArgs));
                }
            } catch (Resources.NotFoundException e) {
                throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition", formatArgs));
            }

            builder.c_4 = R.style.LoginTheme;
            // Adds a fallback provider when the list is empty. With the two configs above, this
            // branch does not run.
            if (builder.a.isEmpty()) {
                builder.a.add((new c_2.d_2.c_3()).a());
            }

            app = authUi.a;
            app.a();
            Context applicationContext = app.a;
            app = authUi.a;
            app.a();
            String appName = app.b_4;
            List<c_2.d_2> providers = builder.a;
            int theme = builder.c_4;
            int logo = builder.b;
            String tosUrl = builder.d;
            String privacyPolicyUrl = builder.e;
            boolean enableCredentials = builder.g;
            boolean enableHints = builder.h;
            boolean allowNewEmailAccounts = builder.l;
            boolean useEmailLinks = builder.f;
            String defaultEmail = builder.k;
            c.c.a.a.a_2 smartLockConfig = builder.i;
            c.c.a.a.q.a.b_2 flowParams = new c.c.a.a.q.a.b_2(appName, providers, theme, logo, tosUrl, privacyPolicyUrl, enableCredentials, enableHints, allowNewEmailAccounts, useEmailLinks, defaultEmail, smartLockConfig);
            Intent intent = KickoffActivity.a(applicationContext, flowParams);
            this.startActivityForResult(intent, RC_SIGN_IN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StringBuilder msg;
        String displayName;
        if (requestCode == RC_SIGN_IN) {
            f_2 response = f_2.a(data);
            // -1 is Activity.RESULT_OK. MainActivity is started and this screen finishes before
            // the welcome toast is built.
            if (resultCode == -1) {
                p currentUser = FirebaseAuth.getInstance().getCurrentUser();
                Intent mainPage = new Intent(this, MainActivity.class);
                this.startActivity(mainPage);
                this.finish();
                // The greeting uses r() when it is non-null and otherwise falls back to t().
                if (currentUser.r() != null) {
                    msg = (new StringBuilder()).append("Selamat Datang ");
                    displayName = currentUser.r();
                } else {
                    msg = (new StringBuilder()).append("Selamat Datang ");
                    displayName = currentUser.t();
                }
            } else {
                // On any other result, the toast shows only the error message from the response, or
                // that sign-in was cancelled when the user backed out with no response or error.
                msg = (new StringBuilder()).append("");
                displayName = response == null || response.g == null ? "Log masuk dibatalkan" : response.g.getMessage();
            }

            Toast.makeText(this, msg.append(displayName).toString(), Toast.LENGTH_LONG).show();
        }

    }
}
