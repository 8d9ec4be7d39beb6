/*
 * Immutable value pairing an Executor for camera work with a Handler for scheduling. The
 * constructor rejects a null in either one, and equals, hashCode and toString all use both fields.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class CameraThreadConfig {
    public final Executor cameraExecutor;
    public final Handler schedulerHandler;

    public CameraThreadConfig(Executor executor, Handler handler) {
        // If Failures.fail returns instead of throwing, throw null raises a NullPointerException,
        // so no instance is built with a null field. The executor is checked before the handler.
        if (executor == null) {
            Failures.fail("Null cameraExecutor");
            throw null;
        }
        this.cameraExecutor = executor;
        if (handler == null) {
            Failures.fail("Null schedulerHandler");
            throw null;
        }
        this.schedulerHandler = handler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof CameraThreadConfig) && this.cameraExecutor.equals(((CameraThreadConfig) obj).cameraExecutor) && this.schedulerHandler.equals(((CameraThreadConfig) obj).schedulerHandler);
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, so two configs that are equal under equals give the same
        // value. The int multiply can overflow and wraps silently.
        return ((this.cameraExecutor.hashCode() ^ 1000003) * 1000003) ^ this.schedulerHandler.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraThreadConfig{cameraExecutor=" + this.cameraExecutor + ", schedulerHandler=" + this.schedulerHandler + "}";
    }
}
