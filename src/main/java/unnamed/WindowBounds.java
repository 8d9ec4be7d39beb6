/*
 * Reads the current window bounds from WindowManager's metrics; getCurrentWindowMetrics exists
 * only from API level 30.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowManager;

public final class WindowBounds {
    public static Rect getWindowBounds(WindowManager windowManager) {
        return windowManager.getCurrentWindowMetrics().getBounds();
    }
}
