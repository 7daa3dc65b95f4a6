// Stand-in for CameraX's androidx.camera.core.Preview (CameraX is not served by any package
// registry). Called members only: the stand-in camera shows nothing on screen; its frames go to
// ImageAnalysis.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Where the preview would be drawn: PreviewView's. */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        /** Kept for the call only: the stand-in camera's frames have the image file's size. */
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        /** Kept for the call only: the stand-in camera's frames are upright. */
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
