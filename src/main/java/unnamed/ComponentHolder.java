/*
 * Holds one object, and which one depends on the constructor that ran: either a cached provider
 * graph built from an app context, or a RecyclerView taken from a layout pair.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ComponentHolder {
    /**
     * Typed as Object because the first constructor stores a provider here and the second stores a
     * RecyclerView.
     */
    public final /* synthetic */ Object component;

    public /* synthetic */ ComponentHolder(AppContext app) {
        // Providers are built in dependency order, so each one exists before it is passed into the
        // next, and every one is wrapped by CachedProviders.provider.
        CacheDirectoriesSupplier cacheDirectoriesProvider = new CacheDirectoriesSupplier(app);
        InstanceProvider contextFactory = CachedProviders.provider(new ContextFactoryProvider(cacheDirectoriesProvider));
        InstanceProvider clockProvider = CachedProviders.provider(new ContextProvider3(cacheDirectoriesProvider, contextFactory));
        InstanceProvider directoriesProvider = CachedProviders.provider(new ContextProvider1(cacheDirectoriesProvider));
        InstanceProvider allLocalDbProvider = CachedProviders.provider(new ContextProvider2(clockProvider, directoriesProvider, cacheDirectoriesProvider));
        this.component = CachedProviders.provider(new NonNullProvider2(allLocalDbProvider));
    }

    /**
     * The ConstraintLayout argument is not stored; only the RecyclerView is kept.
     */
    public /* synthetic */ ComponentHolder(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.component = recyclerView;
    }
}
