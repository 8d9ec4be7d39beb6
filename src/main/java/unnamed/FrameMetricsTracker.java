/*
 * Keeps a frame-duration histogram for tracked activities. Each tracked Activity is held through a
 * WeakReference in the shared state, and one listener instance receives frame metrics from their
 * windows. The listener rounds each frame's total duration to whole milliseconds and counts it in
 * histograms[0]. That slot stays null, so nothing is recorded until an array is stored there.
 * stopTracking drops an activity from the list and unregisters the listener from its window.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class FrameMetricsTracker {
    public final TrackerState state;

    public static class TrackerBase {
    }

    public FrameMetricsTracker() {
        this.state = new TrackerState();
    }


    public final void stopTracking(Activity activity) {
        ArrayList list = state.activities;
        Iterator iter = list.iterator();

        // Only the first reference whose referent is the given activity is removed; cleared
        // references stay in the list.
        while (true) {
            if (!iter.hasNext()) break;
            Object item = iter.next();
            WeakReference ref = (WeakReference) item;
            Activity a = (Activity) ref.get();
            if (a == activity) {
                list.remove(ref);
                // Leaving the loop right after remove keeps the iterator from advancing over a
                // modified ArrayList, which would throw ConcurrentModificationException.
                break;
            }
        }

        // The listener is removed from the window even when no matching reference was found.
        activity.getWindow().removeOnFrameMetricsAvailableListener(this.state.frameListener);
    }

    public static final class TrackerState extends TrackerBase {
        public final int flags;
        public static Handler handler;
        public static HandlerThread handlerThread;
        public SparseIntArray[] histograms;
        public final ArrayList<WeakReference<Activity>> activities;
        public final Window.OnFrameMetricsAvailableListener frameListener;

        public TrackerState() {
            this.flags = 1;
            this.histograms = new SparseIntArray[9];
            this.activities = new ArrayList<>();

            this.frameListener = new Window.OnFrameMetricsAvailableListener() {
                @Override
                public final void onFrameMetricsAvailable(Window window, FrameMetrics metrics, int dropCount) {
                    TrackerState owner = TrackerState.this;
                    // flags is only ever set to 1, so this test always passes.
                    if ((owner.flags & 1) != 0) {
                        SparseIntArray histogram = owner.histograms[0];
                        // 8 is the total frame duration, in nanoseconds
                        long duration = metrics.getMetric(8);
                        if (histogram != null) {
                            // rounded to whole milliseconds
                            int bucket = (int) ((500000L + duration) / 1000000L);
                            // A negative duration is not counted.
                            if (duration >= 0L) {
                                histogram.put(bucket, histogram.get(bucket) + 1);
                            }
                        }
                    }
                }
            };
        }
    }
}
