// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScannerOptions (the ML Kit barcode
// scanning SDK is not served by any package registry). Called members only.
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;

public class BarcodeScannerOptions {
    private final int barcodeFormats;

    private BarcodeScannerOptions(int barcodeFormats) {
        this.barcodeFormats = barcodeFormats;
    }

    /** The Barcode.FORMAT_ flags, or Barcode.FORMAT_ALL_FORMATS. */
    int getBarcodeFormats() {
        return barcodeFormats;
    }

    public static class Builder {
        private int barcodeFormats = Barcode.FORMAT_ALL_FORMATS;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            barcodeFormats = format;
            for (int more : moreFormats) {
                barcodeFormats |= more;
            }
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(barcodeFormats);
        }
    }
}
