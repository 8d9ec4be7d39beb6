/*
 * Task that, when run, turns the stored UUID into its standard text form and passes it with the
 * scheduler to WorkCancellation.cancel.
 */
package unnamed;

import java.util.UUID;

public final class UuidStringTask implements Runnable {
    public final WorkScheduler target;
    public final UUID uuid;

    public UuidStringTask(WorkScheduler scheduler, UUID uuid) {
        this.target = scheduler;
        this.uuid = uuid;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String string = this.uuid.toString();
        WorkCancellation.cancel(this.target, string);
    }
}
