// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner (the ML Kit barcode
// scanning SDK is not served by any package registry). Called members only.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface BarcodeScanner {
    /** Finds the barcodes in the image: an empty list when there are none. */
    Task<List<Barcode>> process(InputImage image);

    /** Releases the scanner; the stand-in's decoding holds nothing to release. */
    default void close() {
    }
}
