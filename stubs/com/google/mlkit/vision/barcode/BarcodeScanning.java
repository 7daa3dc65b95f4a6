// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanning (the ML Kit barcode
// scanning SDK is not served by any package registry). Called members only. Decoding is handed
// to ZXing, on a background thread; the Task's listeners run on the main thread unless given an
// executor, as with ML Kit.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Decodes each image with ZXing on one shared daemon thread and completes the returned Task with
 * the result or the thrown exception.
 */
public class BarcodeScanning {
    private static final Executor DETECTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "barcode-scanner-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    private BarcodeScanning() {
    }

    /** A scanner for all formats. */
    public static BarcodeScanner getClient() {
        return getClient(new BarcodeScannerOptions.Builder().build());
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        int formats = options.getBarcodeFormats();
        return image -> {
            TaskCompletionSource<List<Barcode>> result = new TaskCompletionSource<>();
            DETECTOR.execute(() -> {
                try {
                    result.setResult(decode(image, formats));
                }
                catch (Exception exception) {
                    result.setException(exception);
                }
            });
            return result.getTask();
        };
    }

    private static List<Barcode> decode(InputImage image, int formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // Other format bits are ignored here, so ZXing tries all its formats, unlike ML Kit, which
        // seeks only the requested ones.
        if ((formats & Barcode.FORMAT_QR_CODE) != 0) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS,
                    Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        try {
            Result found = new MultiFormatReader()
                    .decode(new BinaryBitmap(new HybridBinarizer(luminance(image))), hints);
            // This stub returns at most one barcode, unlike ML Kit, which lists every one it
            // finds.
            return Collections.singletonList(new Barcode(found.getText()));
        }
        catch (NotFoundException notFound) {
            return Collections.emptyList();
        }
    }

    /** The pixels of a bitmap image, or the luma (Y plane) of a YUV_420_888 camera frame. */
    private static LuminanceSource luminance(InputImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new RGBLuminanceSource(width, height, pixels);
        }
        Image.Plane plane = image.getMediaImage().getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] luma = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                luma[y * width + x] = buffer.get(y * plane.getRowStride() + x * plane.getPixelStride());
            }
        }
        return new PlanarYUVLuminanceSource(luma, width, height, 0, 0, width, height, false);
    }
}
