package unnamed;

import android.util.Log;

/** Logs that the external flash AE mode was disabled. */
public final class ExternalFlashAeDisabler implements Runnable {
    /**
     * This only writes a debug log line and changes no camera state.
     */
    @Override
    public final void run() {
        Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled");
    }
}
