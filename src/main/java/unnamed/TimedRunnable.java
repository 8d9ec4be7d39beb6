/*
 * Captures a listener entry and three values at construction and, when run, passes them unchanged
 * to onBytesTransferred on the entry's listener. This lets the report be delivered by whatever
 * runs this Runnable.
 */
package unnamed;

public final class TimedRunnable implements Runnable {
    public final BandwidthMeter.EventListener.ListenerHolder.ListenerEntry target;
    public final int startId;
    public final long startTime;
    public final long endTime;

    public TimedRunnable(BandwidthMeter.EventListener.ListenerHolder.ListenerEntry target, int startId, long startTime, long endTime) {
        this.target = target;
        this.startId = startId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        this.target.listener.onBytesTransferred(this.startId, this.startTime, this.endTime);
    }
}
