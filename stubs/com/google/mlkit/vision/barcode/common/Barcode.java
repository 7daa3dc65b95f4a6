// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode (the ML Kit barcode
// scanning SDK is not served by any package registry). Called members only.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_QR_CODE = 256;

    private final String rawValue;

    /** Made by the barcode scanner stand-in. */
    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }

    @Override
    public String toString() {
        return "Barcode{rawValue=" + rawValue + "}";
    }
}
