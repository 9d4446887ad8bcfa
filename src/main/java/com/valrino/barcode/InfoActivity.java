/*
 * Info screen whose button opens a fixed shop web address through an ACTION_VIEW intent, handled
 * by whichever app views web links.
 */
package com.valrino.barcode;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class InfoActivity extends AppCompatActivity {
    public Button shopButton;

    public InfoActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        this.shopButton = this.findViewById(R.id.valrino_btn);
        this.shopButton.setOnClickListener((v) -> {
            Uri shopUri = Uri.parse("https://store.example/shop/");
            this.startActivity(new Intent(Intent.ACTION_VIEW, shopUri));
        });
    }

    @Override
    public void onBackPressed() {
        // Back is passed to the dispatcher first, and then finish closes this screen in any case.
        mOnBackPressedDispatcher.onBackPressed();
        this.finish();
    }
}
