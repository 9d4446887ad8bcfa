// Stand-in for the vision library's decoded Barcode: displayValue is its value.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public final String displayValue;

    public Barcode(String displayValue) {
        this.displayValue = displayValue;
    }
}
