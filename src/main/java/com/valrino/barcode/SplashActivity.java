/*
 * Shows a full-screen white splash with the launcher logo, built by EasySplashScreen and set as
 * the content view. After SPLASH_TIME_OUT, given in milliseconds (3000 here), the library opens
 * SponsoredActivity.
 */
package com.valrino.barcode;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import gr.net.maroulis.library.EasySplashScreen;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EasySplashScreen splashConfig = new EasySplashScreen(this);
        splashConfig.withFullScreen();
        splashConfig.TargetActivity = SponsoredActivity.class;
        splashConfig.SPLASH_TIME_OUT = 3000;
        splashConfig.withBackgroundColor(Color.parseColor("#ffffff"));
        splashConfig.withLogo(R.drawable.launcherlogo);
        View easySplashScreen = splashConfig.create();
        setContentView(easySplashScreen);
    }
}
