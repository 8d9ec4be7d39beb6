/*
 * Under the monitor of the shared HostView.instances vector, walks each registered host view and
 * reacts to the show-layout-bounds setting: below API 30 it stores the freshly read value and
 * posts a HostViewTask where the flag flipped, and from API 30 on it posts a ViewInvalidateTask to
 * every view.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public final class LayoutBoundsRefresher implements Runnable {
    @Override
    public final void run() {
        ObjectVector views = HostView.instances;
        // Holding the lock keeps content and size stable while they are read.
        synchronized (views) {
            int sdkInt = Build.VERSION.SDK_INT;
            Object[] content = views.content;
            int size = views.size;
            if (sdkInt < 30) {
                // Re-read the setting and repost only for views whose value changed.
                for (int i = 0; i < size; i++) {
                    HostView hostView = (HostView) content[i];
                    boolean showLayoutBounds = hostView.getShowLayoutBounds();
                    hostView.setShowLayoutBounds(HostView.Companion.readShowLayoutBounds());
                    if (showLayoutBounds != hostView.getShowLayoutBounds()) {
                        hostView.post(new HostViewTask(hostView, 0));
                    }
                }
            } else {
                for (int i = 0; i < size; i++) {
                    View view = (HostView) content[i];
                    view.post(new ViewInvalidateTask(view, 0));
                }
            }
        }
    }
}
