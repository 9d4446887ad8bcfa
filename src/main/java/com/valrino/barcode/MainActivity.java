/*
 * Main scanning screen. The scanner fragment reports each barcode to onRetrieved, which writes it
 * into scanTextView and reveals the check button. The check button sends the text to
 * ResultBarcodeActivity and resets the screen. The toolbar menu opens InfoActivity or
 * MesejActivity or asks to sign out, which returns to LoginActivity. The reload button and
 * onRestart both rebuild this activity.
 */
package com.valrino.barcode;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.samples.vision.barcodereader.BarcodeCapture;
import com.google.android.gms.samples.vision.barcodereader.BarcodeGraphic;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarManager;

import java.util.List;

import xyz.belvi.mobilevisionbarcodescanner.BarcodeRetriever;

public class MainActivity extends AppCompatActivity implements BarcodeRetriever {


    public TextView scanTextView;
    public TextView barcodeMessageView;
    public TextView notificationView;
    public ExtendedFloatingActionButton checkButton;
    public FloatingActionButton reloadButton;

    public BarcodeCapture barcodeCapture;


    /**
     * Written only by the check button, from scanTextView's text at the moment of the tap.
     */
    public String barcodeValue;
    public Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        checkButton = findViewById(R.id.periksaBarcode_btn);
        reloadButton = findViewById(R.id.reload_btn);
        scanTextView = findViewById(R.id.scanBarcode_txtview);
        barcodeMessageView = findViewById(R.id.barkodMsj);
        toolbar = findViewById(R.id.toolbar);
        notificationView = findViewById(R.id.notis_txtView);

        // The check button and the scan message stay hidden until onRetrieved shows them after the
        // first scan.
        checkButton.setVisibility(View.INVISIBLE);
        barcodeMessageView.setVisibility(View.INVISIBLE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Imbas Barkod");


        barcodeCapture = (BarcodeCapture) getSupportFragmentManager().findFragmentById(R.id.barcode);

        if (barcodeCapture != null) {

            barcodeCapture.e(true);

            // Registers this activity for scanner callbacks. If the fragment is missing, only an
            // error toast appears and no scan is delivered.
            barcodeCapture.setRetrieval(this);

        } else
            Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();

        // Restarts the screen: the activity finishes and is started again from its own intent.
        // overridePendingTransition(0, 0) follows each step so that no transition animation plays.
        reloadButton.setOnClickListener((View v)->{
            this.recreate();
            finish();
            overridePendingTransition(0, 0);
            startActivity(getIntent());
            overridePendingTransition(0, 0);
        });


        checkButton.setOnClickListener((View v) -> {

            barcodeValue = "";

            barcodeValue = scanTextView.getText().toString();

            // Only an empty string matches, so text made of whitespace is sent on.
            if (barcodeValue.matches("")) {

                // The snackbar's duration is set to 3000 ms in place of LENGTH_SHORT. It is then
                // queued through SnackbarManager with its own callback rather than by show().
                BaseTransientBottomBar mySnackbar = Snackbar.make(checkButton,
                        "Sila imbas barkod produk sebelum PERIKSA", Snackbar.LENGTH_SHORT);
                mySnackbar.duration = 3000;
                SnackbarManager.getInstance().show(mySnackbar.getDuration(),mySnackbar.managerCallback);

            } else {
                Intent resultBarkodIntent = new Intent(this, ResultBarcodeActivity.class);
                // getText() gives a CharSequence, so the "barkod" extra is stored as a
                // CharSequence, not converted to a String.
                resultBarkodIntent.putExtra("barkod", scanTextView.getText());
                startActivity(resultBarkodIntent);
                // Cleared after launching, so coming back shows an empty field and a hidden
                // message until the next scan.
                scanTextView.setText("");
                barcodeMessageView.setVisibility(View.INVISIBLE);
            }

        });

    }



    @Override
    public void onRestart() {
        super.onRestart();
        // Posting recreate with a 1 ms delay lets onRestart and the rest of the restart finish
        // before the activity is rebuilt. Returning from another screen therefore gives freshly
        // built views and fragment.
        final Handler handler = new Handler();
        // Recreate the activity shortly after returning to it
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recreate();
            }
        }, 1);
    }

    @Override
    public void onBackPressed(){
        mOnBackPressedDispatcher.onBackPressed();
        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        Intent menuIntent;
        // Handled items return true; any other id goes to the superclass.
        switch(item.getItemId()){
            case R.id.info_menu:
                menuIntent = new Intent(MainActivity.this, InfoActivity.class);
                startActivity(menuIntent);
                return true;

            case R.id.mesej_menu:
                menuIntent = new Intent(MainActivity.this, MesejActivity.class);
                startActivity(menuIntent);
                return true;

            case R.id.log_keluar_menu:

                // The confirmation dialog is configured by writing AlertParams fields on the
                // builder. Ya signs out, and Tidak only closes the dialog.
                AlertDialog.Builder message = new AlertDialog.Builder(this);
                AlertController.AlertParams params = message.P;
                params.mIconId = R.drawable.ic_cancel_red_24dp;
                params.mTitle = "Log Keluar";
                params.mMessage = "Anda pasti hendak log keluar ?";
                DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialogInterface, int which) {

                        Task<Void> signOutTask = AuthUI.getInstance().signOut(MainActivity.this);
                        // The complete listener fires on success and on failure alike, so
                        // LoginActivity is opened and this screen closed in both cases. The
                        // failure listener also shows the error on the main thread.
                        signOutTask.addOnCompleteListener(task -> {
                            Intent logoutIntent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(logoutIntent);
                            finish();
                        });
                        OnFailureListener failureListener = e -> {
                            // Ada masalah berlaku
                            Toast.makeText(MainActivity.this, "Error : " + e.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        };
                        signOutTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                    }
                };
                params.mPositiveButtonText = "Ya";
                params.mPositiveButtonListener = yesListener;
                // No action is needed, because the dialog's buttons dismiss it themselves.
                DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
                    @Override

                    public void onClick(DialogInterface dialogInterface, int which) {

                        // aksi tiada apa
                    }
                };
                params.mNegativeButtonText = "Tidak";
                params.mNegativeButtonListener = noListener;
                message.show();

                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }



    /**
     * The denial, failure and multiple-barcode callbacks do nothing; only onRetrieved updates this
     * screen.
     */
    @Override
    public void onPermissionRequestDenied() {
    }

    @Override
    public void onRetrievedFailed(String reason) {
    }


    @Override
    public void onRetrievedMultiple(Barcode barcode, final List<BarcodeGraphic> graphics) {

    }


    @Override
    public void onRetrieved(Barcode barcode) {


        // Each scan overwrites the previous value, shows the check button and hides the notice. UI
        // work goes through runOnUiThread because the callback thread is not guaranteed. A new
        // ToneGenerator is created for every scan and released once its short beep has played.
        this.runOnUiThread(() -> {
            //get barcode value
            String barcodeStr = barcode.displayValue;
            // Looks up the text view again by id and writes the barcode's display value into it,
            // replacing any previous scan.
            scanTextView = findViewById(R.id.scanBarcode_txtview);
            scanTextView.setText(barcodeStr);
            barcodeMessageView.setVisibility(View.VISIBLE);

            // Generate a beep if a barcode is successfully scanned
            ToneGenerator toneGen = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
            toneGen.startTone(ToneGenerator.TONE_PROP_BEEP);
            new Handler().postDelayed(toneGen::release, 200);
            checkButton.setVisibility(View.VISIBLE);
            notificationView.setVisibility(View.INVISIBLE);

        });
    }
}
