// Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage (the ML Kit barcode scanning
// SDK is not served by any package registry). Called members only. The image is kept as ARGB
// pixels for the barcode scanner stand-in.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.Image;
import android.net.Uri;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

public class InputImage {
    private final int width;
    private final int height;
    private final int[] pixels;

    private InputImage(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    /** Reads the image file (PNG, JPEG, GIF or BMP) behind the Uri. */
    public static InputImage fromFilePath(Context context, Uri imageUri) throws IOException {
        BufferedImage image;
        try (InputStream stream = context.getContentResolver().openInputStream(imageUri)) {
            if (stream == null) {
                throw new IOException("Can't open " + imageUri);
            }
            image = ImageIO.read(stream);
        }
        if (image == null) {
            throw new IOException("Not an image: " + imageUri);
        }
        int width = image.getWidth();
        int height = image.getHeight();
        return new InputImage(width, height, image.getRGB(0, 0, width, height, null, 0, width));
    }

    /**
     * Copies a YUV_420_888 camera frame (its luma, as grey). The rotation is accepted and not
     * applied: barcodes are found in any orientation.
     */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Only YUV_420_888 images are supported");
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer luma = plane.getBuffer();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int value = luma.get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xFF;
                pixels[y * width + x] = 0xFF000000 | value * 0x010101;
            }
        }
        return new InputImage(width, height, pixels);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Stand-in only, not ML Kit API: the pixels as ARGB, row by row. */
    public int[] getPixels() {
        return pixels;
    }
}
