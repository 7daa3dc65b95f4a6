// Stand-in for CameraX's androidx.camera.core.ImageProxy, a camera frame (CameraX is not served by
// any package registry). Called members only.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    /** The frame as a YUV_420_888 image; valid until close(). */
    Image getImage();

    ImageInfo getImageInfo();

    /** Hands the frame back; ImageAnalysis sends the next frame only after this. */
    @Override
    void close();
}
