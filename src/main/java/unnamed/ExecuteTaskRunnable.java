/*
 * Runnable that passes the config to the owner's a.e(...) and reports to the callback. It calls
 * b(null) on a normal return and d(e) when a RuntimeException escapes. Any other Throwable leaves
 * run without reaching the callback.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExecuteTaskRunnable implements Runnable {
    public final hj5 owner;
    public final a56 config;
    public final Map extras;
    public final k42.a callback;

    public ExecuteTaskRunnable(hj5 owner, a56 config, k42.a callback) {
        this.owner = owner;
        this.config = config;
        // Always the empty map; run() does not read this field.
        this.extras = Collections.EMPTY_MAP;
        this.callback = callback;
    }

    @Override
    public final void run() {
        hj5 taskOwner = this.owner;
        a56 taskConfig = this.config;
        Map map = Collections.EMPTY_MAP;
        k42.a resultCallback = this.callback;
        try {
            taskOwner.a.e(taskConfig);
            resultCallback.b(null);
        } catch (RuntimeException e) {
            resultCallback.d(e);
        }
    }
}
