/*
 * Lets the user scan one barcode and return it to the calling screen. The scanner fragment reports
 * each read to onRetrieved, which shows the value in a text view. The add button then returns that
 * text as the "result" extra with RESULT_OK, or shows a dialog when nothing has been scanned.
 */
package com.valrino.barcode;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.samples.vision.barcodereader.BarcodeCapture;
import com.google.android.gms.samples.vision.barcodereader.BarcodeGraphic;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

import xyz.belvi.mobilevisionbarcodescanner.BarcodeFragment;
import xyz.belvi.mobilevisionbarcodescanner.BarcodeRetriever;

public class AddBarcodeActivity extends AppCompatActivity implements BarcodeRetriever  {


    public TextView barcodeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_barcode);

        Button addBarcodeBtn = findViewById(R.id.addBarcode_btn);
        barcodeText = findViewById(R.id.addBarkod_txtView);

       BarcodeFragment barcodeCapture = (BarcodeCapture) getSupportFragmentManager().findFragmentById(R.id.addBarcode_frag);
        // Without the fragment, retrieval is never registered, so no scans reach this activity and
        // only an error toast is shown.
        if (barcodeCapture != null) barcodeCapture.setRetrieval(this);
        else Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();


        addBarcodeBtn.setOnClickListener((View v)->{

            String barcode = barcodeText.getText().toString();
            // matches("") is true only for an empty string, so text made of whitespace counts as a
            // value.
            if (barcode.matches("")){
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                // The dialog is configured by writing the builder's AlertParams fields directly.
                // With mCancelable false, back or an outside tap cannot close it; only OK can.
                AlertController.AlertParams params = alertDialog.P;
                params.mMessage = "Pastikan anda telah scan barkod produk.";
                params.mTitle = "Ooops..";
                params.mCancelable = false;
                DialogInterface.OnClickListener okListener = (dial, wch) -> dial.dismiss();
                params.mPositiveButtonText = "OK";
                params.mPositiveButtonListener = okListener;
                alertDialog.show();
            }else{
                Intent dataInt = new Intent();
                dataInt.putExtra("result",barcode);
                // The result is set before finish so that the caller receives it.
                setResult(Activity.RESULT_OK, dataInt);
                finish();
            }

        });

    }

    /**
     * The denial, failure and multiple-barcode callbacks do nothing; only onRetrieved changes this
     * screen.
     */
    @Override
    public void onPermissionRequestDenied() {

    }

    @Override
    public void onRetrievedFailed(String reason) {

    }

    @Override
    public void onRetrievedMultiple(Barcode barcode, final List<BarcodeGraphic> graphics){


    }

    @Override
    public void onRetrieved(Barcode barcode) {

        // The text view is updated through runOnUiThread, so this callback may run on any thread.
        // Each scan creates a new ToneGenerator at volume 100, released once its short beep has
        // played.
        this.runOnUiThread(()->{
            //get barcode value
            String barcodeStr = barcode.displayValue;
            // Each scan replaces the previous text, so the last barcode read is what the button
            // returns.
            barcodeText.setText(barcodeStr);
            // Generate a beep if a barcode is successfully scanned
            ToneGenerator toneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
            toneGen.startTone(ToneGenerator.TONE_PROP_BEEP);
            new Handler().postDelayed(toneGen::release, 200);
        });

    }
}
