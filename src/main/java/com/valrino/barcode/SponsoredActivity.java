package com.valrino.barcode;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

public class SponsoredActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check runs once at creation, so signing in or out during the splash does not change
        // the chosen class.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Both branches build the same splash and differ only in the class assigned: MainActivity
        // when FirebaseAuth already has a user, LoginActivity otherwise.
        if (auth.getCurrentUser() != null) {
            //user already login
            d.a.a.a.b_2 splashConfig = new d.a.a.a.b_2(this);
            splashConfig.c();
            splashConfig.j = MainActivity.class;
            splashConfig.k = 5000;
            splashConfig.a(Color.parseColor("#ffffff"));
            splashConfig.a("dibangunkan oleh");
            splashConfig.b(R.drawable.tbzlogoz);
            splashConfig.b().setTextColor(Color.parseColor("#808080"));
            View easySplashScreen = splashConfig.a();
            setContentView(easySplashScreen);

        } else {
            //user not login yet
            d.a.a.a.b_2 splashConfig = new d.a.a.a.b_2(this);
            splashConfig.c();
            splashConfig.j = LoginActivity.class;
            splashConfig.k = 5000;
            splashConfig.a(Color.parseColor("#ffffff"));
            splashConfig.a("dibangunkan oleh");
            splashConfig.b(R.drawable.tbzlogoz);
            splashConfig.b().setTextColor(Color.parseColor("#808080"));
            View easySplashScreen = splashConfig.a();
            setContentView(easySplashScreen);
        }
    }
}
