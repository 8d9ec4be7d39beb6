/*
 * Builds a new ContextHolder around the holder's current value on every get call, and that value
 * must be a Context or the cast fails.
 */
package unnamed;

import android.content.Context;

public final class ContextHolderProvider implements ValueProvider {

    public final ModuleHolder contextProvider;

    public ContextHolderProvider(ModuleHolder contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.value;
        ContextHolder contextHolder = new ContextHolder(context);
        return contextHolder;
    }
}
