package unnamed;

import androidx.media3.exoplayer.dash.DashMediaSource;

public final class PendingTaskRunner implements Runnable {
    public final /* synthetic */ int taskType;
    public final /* synthetic */ Object target;

    public /* synthetic */ PendingTaskRunner(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskType;
        Object obj = this.target;
        switch (i) {
            case 0:
                PendingOperationTracker tracker = (PendingOperationTracker) obj;
                synchronized (tracker.lock) {
                    if (!tracker.released) {
                        long remaining = tracker.pendingCount - 1;
                        tracker.pendingCount = remaining;
                        if (remaining <= 0) {
                            // a negative count means more completions than pending operations
                            if (remaining < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                synchronized (tracker.lock) {
                                    tracker.pendingException = illegalStateException;
                                }
                            } else {
                                tracker.completePending();
                            }
                        }
                    }
                }
                break;
            default:
                ((DashMediaSource) obj).y();
                break;
        }
    }
}
