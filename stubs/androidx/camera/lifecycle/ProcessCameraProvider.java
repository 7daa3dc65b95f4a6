// Stand-in for CameraX's androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served by
// any package registry). Called members only. The stand-in device has a back and a front camera,
// or the lenses that the system property "fwalert.camera.lenses" names ("back", "front", comma
// separated); binding to a lens it lacks throws, as CameraX does. A bound use case runs while its
// lifecycle is started, stops when it is stopped, and is unbound when it is destroyed. What the
// camera sees is ImageAnalysis's business.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    /** The setting that names the lenses the device has. */
    private static final String LENSES_PROPERTY = "fwalert.camera.lenses";

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final Map<UseCase, LifecycleOwner> bound = new HashMap<>();
    private final Set<LifecycleOwner> observed = new HashSet<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new Done<>(INSTANCE);
    }

    public boolean hasCamera(CameraSelector cameraSelector) throws CameraInfoUnavailableException {
        return has(cameraSelector);
    }

    private static boolean has(CameraSelector cameraSelector) {
        Integer lensFacing = cameraSelector.getLensFacing();
        List<String> lenses =
                Arrays.asList(System.getProperty(LENSES_PROPERTY, "back,front").split(","));
        return lensFacing == null || lenses.contains(
                lensFacing == CameraSelector.LENS_FACING_BACK ? "back" : "front");
    }

    public synchronized void bindToLifecycle(LifecycleOwner lifecycleOwner,
            CameraSelector cameraSelector, UseCase... useCases) {
        if (!has(cameraSelector)) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        boolean started = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        for (UseCase useCase : useCases) {
            if (useCase != null && !bound.containsKey(useCase)) {
                bound.put(useCase, lifecycleOwner);
                useCase.setRunning(started);
            }
        }
        if (observed.add(lifecycleOwner)) {
            LifecycleEventObserver observer =
                    (source, event) -> onLifecycleEvent(lifecycleOwner, event);
            lifecycle.addObserver(observer);
        }
    }

    public synchronized void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase != null && bound.remove(useCase) != null) {
                useCase.setRunning(false);
            }
        }
    }

    private synchronized void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        List<UseCase> useCases = new ArrayList<>();
        for (Map.Entry<UseCase, LifecycleOwner> entry : bound.entrySet()) {
            if (entry.getValue() == owner) {
                useCases.add(entry.getKey());
            }
        }
        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) {
            for (UseCase useCase : useCases) {
                useCase.setRunning(event == Lifecycle.Event.ON_START);
            }
        }
        else if (event == Lifecycle.Event.ON_DESTROY) {
            unbind(useCases.toArray(new UseCase[0]));
            observed.remove(owner);
        }
    }

    /** The provider is ready at once. */
    private static final class Done<V> implements ListenableFuture<V> {
        private final V value;

        Done(V value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V get() {
            return value;
        }

        @Override
        public V get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
