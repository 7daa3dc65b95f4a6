// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (CameraX is not served by any package
// registry). Called members only. The stand-in camera films one still picture: the image file
// (PNG or JPEG) named by the system property "fwalert.camera.image"; without it there are no
// frames. While the use case runs and has an analyzer, the picture is handed to the analyzer on
// its executor as YUV_420_888 frames, one at a time: the next comes only after the previous frame
// was closed, and no sooner than a camera's 30 frames a second would bring it.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;
import android.util.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

public final class ImageAnalysis extends UseCase {
    /** The setting that names the image file the camera sees. */
    private static final String CAMERA_IMAGE_PROPERTY = "fwalert.camera.image";

    private static final String TAG = "CameraStandIn";
    private static final long FRAME_INTERVAL_MS = 33;
    private static final ScheduledExecutorService CAMERA_CLOCK =
            Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "camera-stand-in");
                thread.setDaemon(true);
                return thread;
            });

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;
    /** Bound to a lifecycle that is at least started. */
    private boolean running;
    /** A frame is on its way or not yet closed. */
    private boolean frameOut;
    /** The picture's luma, read from the file when the first frame of a run is due. */
    private byte[] luma;
    private int width;
    private int height;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        synchronized (this) {
            this.executor = executor;
            this.analyzer = analyzer;
        }
        requestFrame();
    }

    @Override
    public void setRunning(boolean running) {
        synchronized (this) {
            this.running = running;
            if (!running) {
                luma = null;
            }
        }
        requestFrame();
    }

    private synchronized void requestFrame() {
        if (!running || analyzer == null || frameOut) {
            return;
        }
        frameOut = true;
        CAMERA_CLOCK.schedule(this::deliverFrame, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    private void deliverFrame() {
        boolean delivered = false;
        try {
            delivered = tryDeliverFrame();
        }
        finally {
            if (!delivered) {
                synchronized (this) {
                    frameOut = false;
                }
            }
        }
    }

    /** Hands a frame to the analyzer; false when there is none to give or no one to take it. */
    private boolean tryDeliverFrame() {
        Executor executor;
        Analyzer analyzer;
        Frame frame;
        synchronized (this) {
            if (running && this.analyzer != null && luma == null) {
                readPicture();
            }
            if (!running || this.analyzer == null || luma == null) {
                return false;
            }
            executor = this.executor;
            analyzer = this.analyzer;
            frame = new Frame(new FrameImage(width, height, luma.clone()));
        }
        executor.execute(() -> analyzer.analyze(frame));
        return true;
    }

    private void readPicture() {
        String path = System.getProperty(CAMERA_IMAGE_PROPERTY);
        if (path == null) {
            return;
        }
        try {
            BufferedImage picture = ImageIO.read(new File(path));
            if (picture == null) {
                Log.e(TAG, "not an image: " + path);
                return;
            }
            width = picture.getWidth();
            height = picture.getHeight();
            int[] argb = picture.getRGB(0, 0, width, height, null, 0, width);
            luma = new byte[argb.length];
            for (int i = 0; i < argb.length; i++) {
                int r = (argb[i] >> 16) & 0xFF;
                int g = (argb[i] >> 8) & 0xFF;
                int b = argb[i] & 0xFF;
                luma[i] = (byte) ((r + 2 * g + b) / 4);
            }
        }
        catch (Exception exception) {
            Log.e(TAG, "can't read " + path, exception);
        }
    }

    private void frameClosed() {
        synchronized (this) {
            frameOut = false;
        }
        requestFrame();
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

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }

    private final class Frame implements ImageProxy {
        private final FrameImage image;
        private boolean closed;

        Frame(FrameImage image) {
            this.image = image;
        }

        @Override
        public Image getImage() {
            return image;
        }

        @Override
        public ImageInfo getImageInfo() {
            return () -> 0;
        }

        @Override
        public void close() {
            synchronized (this) {
                if (closed) {
                    return;
                }
                closed = true;
            }
            image.close();
            frameClosed();
        }
    }

    /** A YUV_420_888 frame: the picture's luma, and neutral chroma. */
    private static final class FrameImage extends Image {
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();
        private final Plane[] planes;

        FrameImage(int width, int height, byte[] luma) {
            this.width = width;
            this.height = height;
            int chromaWidth = (width + 1) / 2;
            byte[] chroma = new byte[chromaWidth * ((height + 1) / 2)];
            Arrays.fill(chroma, (byte) 128);
            planes = new Plane[] {
                    new FramePlane(luma, width),
                    new FramePlane(chroma, chromaWidth),
                    new FramePlane(chroma.clone(), chromaWidth)
            };
            mIsImageValid = true;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            throwISEIfImageIsInvalid();
            return planes;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }

    private static final class FramePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;

        FramePlane(byte[] bytes, int rowStride) {
            this.buffer = ByteBuffer.wrap(bytes);
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
