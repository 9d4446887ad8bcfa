// Stand-in for FirebaseUI's sign-in screen (a sign-in service): an email field and a button. A
// non-empty email becomes the current user and the screen finishes RESULT_OK; back finishes
// RESULT_CANCELED with an error.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class KickoffActivity extends Activity {
    public EditText email;
    public Button signIn;

    public static Intent createIntent(Context context, FlowParameters params) {
        return new Intent(context, KickoffActivity.class).putExtra("params", params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(((FlowParameters) getIntent().getSerializableExtra("params")).themeId);
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        email = new EditText(this);
        email.setHint("Emel");
        signIn = new Button(this);
        signIn.setText("Log Masuk");
        signIn.setOnClickListener(v -> {
            if (email.getText().length() > 0) {
                // Any non-empty email signs in at once, with no password or server check.
                FirebaseAuth.getInstance().user = new FirebaseUser(null, email.getText().toString());
                setResult(RESULT_OK);
                finish();
            }
        });
        layout.addView(email);
        layout.addView(signIn);
        setContentView(layout);
    }

    @Override
    public void onBackPressed() {
        // Back leaves an error extra here, so fromResultIntent returns a response carrying an
        // exception; in FirebaseUI a back press gives a null response.
        setResult(RESULT_CANCELED, new Intent().putExtra("error", new Exception("Log masuk dibatalkan")));
        finish();
    }
}
