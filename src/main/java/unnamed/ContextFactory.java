/*
 * Provider that wraps the captured Context in a new ContextHolder on every get() call.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements Provider3 {
    public final Context context;

    public ContextFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return new ContextHolder(this.context);
    }
}
