/*
 * Runnable that carries out one of two deferred actions chosen by kind. With 0 it adds a pending
 * snapshot to the host's pendingSnapshots, and with any other value it passes a camera device
 * callback to the monitor's onCameraEvent.
 */
package unnamed;

public final class DispatchRunnable9 implements Runnable {
    public final int kind;
    /**
     * first and second are cast by kind only inside run(), so a pair that does not match the kind
     * throws ClassCastException when it runs, not when it is built.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable9(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SnapshotHost snapshotHost = (SnapshotHost) this.first;
                PendingSnapshot pendingSnapshot = (PendingSnapshot) this.second;
                snapshotHost.pendingSnapshots.add(pendingSnapshot);
                break;
            default:
                ((CameraStateMonitor) this.first).onCameraEvent((CameraDeviceEvents.CameraDeviceCallback) this.second);
                break;
        }
    }
}
