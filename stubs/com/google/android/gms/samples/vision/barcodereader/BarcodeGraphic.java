// Stand-in for the scanner's barcode graphic.
package com.google.android.gms.samples.vision.barcodereader;

public class BarcodeGraphic {
}
