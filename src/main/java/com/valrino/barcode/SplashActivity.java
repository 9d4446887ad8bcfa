package com.valrino.barcode;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The splash is built as a View and set as the whole content; SponsoredActivity is the
        // class assigned before building.
        d.a.a.a.b_2 splashConfig = new d.a.a.a.b_2(this);
        splashConfig.c();
        splashConfig.j = SponsoredActivity.class;
        splashConfig.k = 3000;
        splashConfig.a(Color.parseColor("#ffffff"));
        splashConfig.b(R.drawable.launcherlogo);
        View easySplashScreen = splashConfig.a();
        setContentView(easySplashScreen);
    }
}
