// Stand-in for CameraX's androidx.camera.core.CameraInfoUnavailableException (CameraX is not
// served by any package registry).
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {
    public CameraInfoUnavailableException(String message) {
        super(message);
    }
}
