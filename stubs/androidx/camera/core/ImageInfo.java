// Stand-in for CameraX's androidx.camera.core.ImageInfo (CameraX is not served by any package
// registry). Called members only.
package androidx.camera.core;

public interface ImageInfo {
    /** How far the frame must be turned clockwise to be upright. */
    int getRotationDegrees();
}
