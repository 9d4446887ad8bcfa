// Stand-in for the barcode scanner fragment (a device: camera and decoder). Its view is a blank
// preview; the registered listener is kept in `barcodeRetriever`, where a test or a user's run
// hands it a decoded barcode as the camera would.
package xyz.belvi.mobilevisionbarcodescanner;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BarcodeFragment extends Fragment {
    public BarcodeRetriever barcodeRetriever;

    /** Registers the listener for scans. */
    public void setRetrieval(BarcodeRetriever retrieval) {
        barcodeRetriever = retrieval;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View preview = new View(getActivity());
        preview.setBackgroundColor(Color.DKGRAY);
        return preview;
    }
}
