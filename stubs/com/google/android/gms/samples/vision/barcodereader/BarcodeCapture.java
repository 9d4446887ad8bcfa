// Stand-in for the barcode scanner fragment that the layouts place (see BarcodeFragment).
package com.google.android.gms.samples.vision.barcodereader;

import xyz.belvi.mobilevisionbarcodescanner.BarcodeFragment;

public class BarcodeCapture extends BarcodeFragment {
    /** A scan option; the stand-in has no camera to apply it to. */
    public void e(boolean option) {
    }
}
