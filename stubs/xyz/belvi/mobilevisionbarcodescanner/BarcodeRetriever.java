// Stand-in for the barcode scanner's listener interface.
package xyz.belvi.mobilevisionbarcodescanner;

import com.google.android.gms.samples.vision.barcodereader.BarcodeGraphic;
import com.google.android.gms.vision.barcode.Barcode;

import java.util.List;

public interface BarcodeRetriever {
    void onPermissionRequestDenied();

    void onRetrievedFailed(String reason);

    void onRetrievedMultiple(Barcode closestToClick, List<BarcodeGraphic> graphics);

    /** One barcode scanned. */
    void onRetrieved(Barcode barcode);
}
