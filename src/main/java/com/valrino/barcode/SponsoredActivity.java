/*
 * Shows a second full-screen white splash with a grey "dibangunkan oleh" caption above a logo for
 * 5000 ms, then moves on according to the FirebaseAuth sign-in state. A user who is already signed
 * in goes to MainActivity, and anyone else goes to LoginActivity. Both branches build the same
 * screen and differ only in the target activity.
 */
package com.valrino.barcode;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import gr.net.maroulis.library.EasySplashScreen;

public class SponsoredActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseAuth auth = FirebaseAuth.getInstance();
        // getCurrentUser() is checked once, when the screen is created, so a sign-in change during
        // the 5000 ms wait does not change the target.
        if (auth.getCurrentUser() != null) {
            //user already login
            EasySplashScreen splashConfig = new EasySplashScreen(this);
            splashConfig.withFullScreen();
            splashConfig.TargetActivity = MainActivity.class;
            splashConfig.SPLASH_TIME_OUT = 5000;
            splashConfig.withBackgroundColor(Color.parseColor("#ffffff"));
            splashConfig.withBeforeLogoText("dibangunkan oleh");
            splashConfig.withLogo(R.drawable.tbzlogoz);
            splashConfig.getBeforeLogoTextView().setTextColor(Color.parseColor("#808080"));
            View easySplashScreen = splashConfig.create();
            setContentView(easySplashScreen);

        } else {
            //user not login yet
            EasySplashScreen splashConfig = new EasySplashScreen(this);
            splashConfig.withFullScreen();
            splashConfig.TargetActivity = LoginActivity.class;
            splashConfig.SPLASH_TIME_OUT = 5000;
            splashConfig.withBackgroundColor(Color.parseColor("#ffffff"));
            splashConfig.withBeforeLogoText("dibangunkan oleh");
            splashConfig.withLogo(R.drawable.tbzlogoz);
            splashConfig.getBeforeLogoTextView().setTextColor(Color.parseColor("#808080"));
            View easySplashScreen = splashConfig.create();
            setContentView(easySplashScreen);
        }
    }
}
