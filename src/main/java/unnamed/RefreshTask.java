/*
 * Checks that the runtime component is initialized, then updates it with the Long read from
 * FlagRegistry.durationFlag.
 */
package unnamed;

public final class RefreshTask implements Runnable {
    public final ServiceHolder holder;

    public RefreshTask(ServiceHolder serviceHolder) {
        this.holder = serviceHolder;
    }

    @Override
    public final void run() {
        MeasurementRuntime runtime = this.holder.runtime;
        MeasurementRuntime.ensureInitialized(runtime.component);
        runtime.component.update((Long) FlagRegistry.durationFlag.get(null));
    }
}
