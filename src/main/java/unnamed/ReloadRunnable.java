/*
 * Each run submits a newly built TorchEnableCaptureTask, made from the owner, to the owner's
 * listener.
 */
package unnamed;

public final class ReloadRunnable implements Runnable {
    public final BackgroundTaskConfig owner;

    public ReloadRunnable(BackgroundTaskConfig backgroundTaskConfig) {
        this.owner = backgroundTaskConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.listener.submit(new TorchEnableCaptureTask(this.owner));
    }
}
