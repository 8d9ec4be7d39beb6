/*
 * Provider that builds a new EventDatabaseHelper on every get call, using the Context from the
 * wrapped provider, a fixed database name and EventDatabaseHelper.VERSION.
 */
package unnamed;

import android.content.Context;

public final class EventStoreProvider implements TypedProvider {
    public final MiddlewareChain7<Context> contextProvider;

    public EventStoreProvider(MiddlewareChain7 contextProviderLazy) {
        this.contextProvider = contextProviderLazy;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        EventDatabaseHelper creator = new EventDatabaseHelper(context, "com.google.android.datatransport.events", Integer.valueOf(EventDatabaseHelper.VERSION));
        return creator;
    }
}
