/*
 * Collects product details and a barcode, then emails them as a plain-text report. The barcode
 * field is filled only by the result of AddBarcodeActivity, which the new-barcode button starts
 * with request code 1. The send button checks four fields, shows a blocking progress dialog and
 * builds and sends the message on a worker thread. That thread reports success or failure back on
 * the UI thread with a toast, and on success every input is cleared.
 */
package com.valrino.barcode;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import c.g.a.GMailSender;

public class MesejActivity extends AppCompatActivity {

    public TextView barcodeText;
    public EditText productNameInput, statusInput, companyNameInput, messageInput;
    public Button newBarcodeButton, sendMessageButton;

    @Override
    public void onBackPressed() {
        // The back press goes through the dispatcher first, and finish() then closes this screen
        // even if a registered callback handled it.
        mOnBackPressedDispatcher.onBackPressed();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the one used by the new-barcode button; other codes and cancelled
        // results leave the barcode text unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The scanned value travels under the "result" extra, and a missing extra yields
                // null here.
                String result = data.getStringExtra("result");
                barcodeText.setText(result);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesej);

        barcodeText = findViewById(R.id.barkod_txtView);
        productNameInput = findViewById(R.id.namaProduk_editText);
        statusInput = findViewById(R.id.status_editText);
        companyNameInput = findViewById(R.id.pengeluar_editText);
        messageInput = findViewById(R.id.mesej_editText);
        newBarcodeButton = findViewById(R.id.newBarcode_btn);
        sendMessageButton = findViewById(R.id.mesej_btn);

        //new barcode button function
        newBarcodeButton.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, AddBarcodeActivity.class),1);
        });

        sendMessageButton.setOnClickListener(view -> {
            // The message field is optional: only barcode, product name, status and company name
            // must be non-empty, since matches("") is true just for the empty string.
            if (barcodeText.getText().toString().matches("") || productNameInput.getText().toString().matches("") ||
                    statusInput.getText().toString().matches("") || companyNameInput.getText().toString().matches("")) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setMessage("Sila isi kesemua maklumat produk.");
                alertBuilder.setTitle("Ooops..");
                // Not cancelable, so only the OK button closes the warning.
                alertBuilder.setCancelable(false);
                DialogInterface.OnClickListener listener = (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                };
                alertBuilder.setPositiveButton("OK", listener);
                alertBuilder.show();

            } else {
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setTitle("Mesej sedang dihantar");
                progressDialog.setMessage("Sila Tunggu..");
                // Not cancelable, so the dialog stays up until the worker thread dismisses it,
                // whether sending succeeds or fails.
                progressDialog.setCancelable(false);
                progressDialog.show();

                // Sending runs off the main thread because Android rejects network I/O there with
                // NetworkOnMainThreadException.
                Thread thread = new Thread(() -> {
                    try {
                        // The sender account, its password and the receiver come from string
                        // resources, and the sender address is also passed as the From argument to
                        // sendMail.
                        String gmailSender = getResources().getString(R.string.gmailSender_user);
                        String passwordSender = getResources().getString(R.string.gmailSender_pass);
                        String gmailReceiver = getResources().getString(R.string.gmailReceiver_user);

                        GMailSender mailSender = new GMailSender(gmailSender, passwordSender);
                        String subject = "Mesej Button";
                        // The field values are read at send time, one labelled line each in this
                        // order; for example "Barcode : 123\nProduct Name : Tea\nStatus :
                        // Muslim\nCompany Name : X\nMesej : hi".
                        String message = "Barcode : " + barcodeText.getText().toString() + "\nProduct Name : " + productNameInput.getText().toString()
                                + "\nStatus : " + statusInput.getText().toString() + "\nCompany Name : " + companyNameInput.getText().toString()
                                + "\nMesej : " + messageInput.getText().toString();
                        mailSender.sendMail(subject, message, gmailSender, gmailReceiver);
                        progressDialog.dismiss();
                        // Toasts and setText must run on the UI thread, so the results are posted
                        // back through runOnUiThread.
                        this.runOnUiThread(() -> {
                            Toast.makeText(this, "Mesej telah berjaya dihantar. Terima Kasih.", Toast.LENGTH_SHORT).show();
                            barcodeText.setText("");
                            statusInput.setText("");
                            productNameInput.setText("");
                            companyNameInput.setText("");
                            messageInput.setText("");
                        });
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        this.runOnUiThread(() -> {
                            Toast.makeText(this, "Error : " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        });
                        Log.e("mylog", "Error: " + e.getMessage());
                    }
                });
                thread.start();
            }
        });
    }
}
