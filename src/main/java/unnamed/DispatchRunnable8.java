/*
 * Runnable that runs one of two deferred jobs, chosen by kind. Kind 0 passes an Intent to an
 * IntentReceiver. Any other kind starts a CaptureTask and null-checks the task and the image. The
 * payloads are stored untyped, so kind must match what the creator stored.
 */
package unnamed;

import android.content.Intent;

import java.util.Objects;

public final class DispatchRunnable8 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable8(int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((IntentReceiver) target).onIntent((Intent)payload);
                return;
            }
            default: {
                final CaptureTask task = (CaptureTask) target;
                final androidx.camera.core.c image = (androidx.camera.core.c) payload;
    
                // The task is started first, and the requireNonNull checks that follow run only
                // after begin has returned.
                task.begin();
                Objects.requireNonNull(task);
                Objects.requireNonNull(image);
                return;
            }
        }
    }
}
