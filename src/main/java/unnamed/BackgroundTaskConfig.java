/*
 * Holds an Executor plus a zn6, an xzh and a u8g in public final fields, each assigned once by the
 * constructor and read directly by users.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BackgroundTaskConfig {
    public final Executor executor;
    public final zn6 scheduler;
    public final xzh dispatcher;
    public final u8g listener;

    public BackgroundTaskConfig(Executor executor, zn6 scheduler, xzh dispatcher, u8g listener) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }
}
