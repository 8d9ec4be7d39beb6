/*
 * Wraps camera access behind an implementation chosen by SDK level and caches camera
 * characteristics by camera id. create builds the wrapper, and getCameraInfo fetches
 * characteristics through the implementation once per id, then reuses them.
 * AvailabilityCallbackAdapter forwards platform availability callbacks to a listener by posting
 * tasks on a CallbackExecutor, and drops them once it is marked closed.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

import java.util.Set;
import java.util.concurrent.Executor;

public final class CameraManagerCompat {
    /**
     * Maps camera id to CameraCharacteristicsCompat. It is also the lock that guards the lookup
     * and the insert in getCameraInfo.
     */
    public final ArrayMap characteristicsCache;
    public final CameraManagerCompatBaseImpl impl;

    public interface CameraManagerImpl {
        void registerCallbacks(CallbackExecutor executor, CameraAvailability.Listener availabilityCallback);

        CameraCharacteristics getCharacteristics(String cameraId) throws CameraAccessExceptionCompat;

        Set<Set<String>> getConcurrentCameraIds() throws CameraAccessExceptionCompat;

        void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat;

        void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback availabilityCallback);
    }

    public static final class AvailabilityCallbackAdapter extends CameraManager.AvailabilityCallback {
        public final CameraAvailability.Listener mCallback;
        /**
         * Each callback checks this under mLock. Once it is true, events are dropped instead of
         * posted.
         */
        public boolean mClosed = false;
        public final Object mLock = new Object();
        public final CallbackExecutor mExecutor;

        public AvailabilityCallbackAdapter(CallbackExecutor executor, CameraAvailability.Listener callback) {
            this.mExecutor = executor;
            this.mCallback = callback;
        }

        @Override
        public final void onCameraAccessPrioritiesChanged() {
            // The check and the execute both happen under mLock, so a change to mClosed made under
            // the same lock cannot land between them.
            synchronized (this.mLock) {
                if (!this.mClosed) {
                    this.mExecutor.execute(new AccessPrioritiesChangedTask(this));
                }
            }
        }

        @Override
        public final void onCameraAvailable(String str) {
            synchronized (this.mLock) {
                if (!this.mClosed) {
                    this.mExecutor.execute(new CameraAvailableTask(this, str));
                }
            }
        }

        @Override
        public final void onCameraUnavailable(String str) {
            synchronized (this.mLock) {
                if (!this.mClosed) {
                    this.mExecutor.execute(new CameraUnavailableTask(this, str));
                }
            }
        }
    }

    public CameraManagerCompat(CameraManagerCompatBaseImpl impl) {
        this.impl = impl;
        this.characteristicsCache = new ArrayMap(4);
    }

    public static CameraManagerCompat create(Context context, Handler handler) {
        CameraManagerCompat cameraManagerCompat;
        int i = Build.VERSION.SDK_INT;
        // Versions are tested from newest down, so the most specific implementation wins. Only the
        // base implementation below 28 gets the Handler; the newer ones get null as their second
        // argument.
        if (i >= 30) {
            cameraManagerCompat = new CameraManagerCompat(new CameraManagerCompatApi30Impl(context, null));
        } else if (i >= 29) {
            cameraManagerCompat = new CameraManagerCompat(new CameraManagerCompatApi29Impl(context, null));
        } else if (i >= 28) {
            cameraManagerCompat = new CameraManagerCompat(new CameraManagerCompatApi28Impl(context, null));
        } else {
            cameraManagerCompat = new CameraManagerCompat(new CameraManagerCompatBaseImpl(context, new CameraManagerCompatBaseImpl.HandlerHolder(handler)));
        }
        return cameraManagerCompat;
    }

    public final CameraCharacteristicsCompat getCameraInfo(String str) throws CameraAccessExceptionCompat {
        CameraCharacteristicsCompat characteristicsCompat;
        // The whole lookup and create step runs under the cache lock, so two threads asking for
        // the same id build one entry. The cost is that a slow platform call blocks other lookups
        // meanwhile.
        synchronized (this.characteristicsCache) {
            characteristicsCompat = (CameraCharacteristicsCompat) this.characteristicsCache.get(str);
            if (characteristicsCompat == null) {
                try {
                    characteristicsCompat = new CameraCharacteristicsCompat(this.impl.getCharacteristics(str), str);
                    this.characteristicsCache.put(str, characteristicsCompat);
                } catch (AssertionError e) {
                    throw new CameraAccessExceptionCompat(e.getMessage(), e);
                }
            }
        }
        return characteristicsCompat;
    }
}
