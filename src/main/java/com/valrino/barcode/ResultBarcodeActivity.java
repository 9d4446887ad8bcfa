/*
 * Looks up a scanned barcode in the Firestore "barcode" collection and recolours the screen by the
 * stored status. The barcode arrives as the "barkod" extra and is used directly as the document
 * ID. Until the asynchronous get() returns, a placeholder image and text show, and the message
 * button, barcode and product name stay hidden. A found document with status "Muslim" or
 * "Non-Muslim" gets its own colour scheme, a missing document gets an apology, and a failure only
 * shows a toast. The message button opens MesejActivity and closes this screen.
 */
package com.valrino.barcode;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.FirebaseFirestore;

public class ResultBarcodeActivity extends AppCompatActivity {
    public ConstraintLayout rootLayout;
    public String barcodeInput;
    public TextView statusText, barcodeText, productNameText, notificationText;
    public ImageView statusImage;
    public Button messageButton;
    public FirebaseFirestore firestore;

    //barcode Document data
    public String barcode, companyName, productName, status;

    @Override
    public void onBackPressed() {
        // The dispatcher handles the back press first, then finish() closes the result screen.
        mOnBackPressedDispatcher.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_barcode);

        statusText = findViewById(R.id.statstats_txtView);
        barcodeText = findViewById(R.id.barkod_txtView);
        productNameText = findViewById(R.id.name_txtView);
        notificationText = findViewById(R.id.notification_txtView);
        statusImage = findViewById(R.id.stats_img);
        messageButton = findViewById(R.id.mesej_btn);
        rootLayout = findViewById(R.id.barcodeResult_activity);

        Glide.with(this).load(R.drawable.lookingtelescope).into(statusImage);
        notificationText.setText(getString(R.string.di_atas_gunung));
        //hidden until the document has been looked up
        messageButton.setVisibility(View.INVISIBLE);
        barcodeText.setVisibility(View.INVISIBLE);
        productNameText.setVisibility(View.INVISIBLE);


        Bundle getData = getIntent().getExtras();
        // Without extras, barcodeInput stays null.
        if (getData != null) barcodeInput = getData.getString("barkod");

        firestore = FirebaseFirestore.getInstance();

        // The document ID is the barcode itself, so the lookup is a single read by key; Task
        // listeners run on the main thread by default, which lets them touch views directly.
        firestore.collection("barcode").document(barcodeInput)
                .get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        //doc found
                        barcode = documentSnapshot.getString("barkod");
                        companyName = documentSnapshot.getString("companyName");
                        productName = documentSnapshot.getString("productName");
                        status = documentSnapshot.getString("status");

                        // matches takes a regex, and these patterns have no special characters, so
                        // each test is an exact whole-string comparison; a status matching neither
                        // branch leaves the screen in its looking-up state with the button hidden.
                        if (status.matches("Muslim")) {
                            statusText.setText(getString(R.string.produk_muslim));
                            statusText.setTextColor(Color.WHITE);
                            // This status gets a green background with white text and image, and
                            // the button is switched to white with black text.
                            rootLayout.setBackgroundColor(Color.parseColor("#008000"));
                            Glide.with(this).load(R.drawable.white).into(statusImage);
                            barcodeText.setVisibility(View.VISIBLE);
                            productNameText.setVisibility(View.VISIBLE);
                            barcodeText.setText(barcode);
                            barcodeText.setTextColor(Color.WHITE);
                            productNameText.setText(productName);
                            productNameText.setTextColor(Color.WHITE);
                            notificationText.setText("Produk ini dibuat oleh " + companyName + ". Jika maklumat ini salah sila mesej kepada kami.");
                            notificationText.setTextColor(Color.WHITE);
                            messageButton.setVisibility(View.VISIBLE);
                            messageButton.setBackgroundColor(Color.WHITE);
                            messageButton.setTextColor(Color.BLACK);
                        } else if (status.matches("Non-Muslim")) {
                            statusText.setText(getString(R.string.produk_bukan_muslim));
                            statusText.setTextColor(Color.RED);
                            // This status gets a black background and red status text, while the
                            // button keeps its layout colours, unlike the other branch.
                            rootLayout.setBackgroundColor(Color.BLACK);
                            Glide.with(this).load(R.drawable.red).into(statusImage);
                            barcodeText.setVisibility(View.VISIBLE);
                            productNameText.setVisibility(View.VISIBLE);
                            barcodeText.setText(barcode);
                            barcodeText.setTextColor(Color.WHITE);
                            productNameText.setText(productName);
                            productNameText.setTextColor(Color.WHITE);
                            notificationText.setText("Produk ini dibuat oleh " + companyName + ". Jika maklumat ini salah sila mesej kepada kami.");
                            notificationText.setTextColor(Color.WHITE);
                            messageButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //doc not found
                        statusText.setText(getString(R.string.minta_maaf));
                        statusText.setTextColor(Color.BLACK);
                        Glide.with(this).load(R.drawable.sad).into(statusImage);
                        messageButton.setVisibility(View.VISIBLE);
                        notificationText.setText(getString(R.string.bantu_daftar));
                        notificationText.setTextColor(Color.BLACK);
                    }
                })

                .addOnFailureListener(e -> {
                    // Any lookup error only shows a toast; the placeholder view and the hidden
                    // button remain.
                    Toast.makeText(this, "Ai yai yai : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                });

        // The barcode is not passed along, so MesejActivity starts with an empty barcode field;
        // finish() removes this result screen from the back stack.
        messageButton.setOnClickListener(view -> {
            startActivity(new Intent(this, MesejActivity.class));
            finish();
        });
    }
}
