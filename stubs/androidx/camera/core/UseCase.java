// Stand-in for CameraX's androidx.camera.core.UseCase, the base of Preview and ImageAnalysis
// (CameraX is not served by any package registry).
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {
    }

    /**
     * Stand-in hook, not CameraX API: the camera provider calls it when the use case starts running
     * (bound to a started lifecycle) and when it stops (lifecycle stopped, unbound, or destroyed).
     */
    public void setRunning(boolean running) {
    }
}
