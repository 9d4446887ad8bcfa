// Stand-in for the barcode scanner fragment that the layouts place (see h.a.a.a_2).
package com.google.android.gms.samples.vision.barcodereader;

public class BarcodeCapture extends h.a.a.a_2 {
    /** A scan option; the stand-in has no camera to apply it to. */
    public void e(boolean option) {
    }
}
