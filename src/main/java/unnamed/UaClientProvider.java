/*
 * A provider that builds a new UaClient on every get from a ConfigHolder in holder.instance and
 * the values of three Lazy2 providers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class UaClientProvider implements ReadableState {
    public final ModuleHolder holder;
    public final Lazy2<CoroutineContext> coroutineContextProvider;
    public final Lazy2<MessengerConnector> dispatcherProvider;
    public final Lazy2<PairHolder> repositoryProvider;

    public UaClientProvider(ModuleHolder holder, Lazy2 repositoryProvider, Lazy2 coroutineContextProvider, Lazy2 dispatcherProvider) {
        this.holder = holder;
        this.repositoryProvider = repositoryProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        // holder.instance is cast on each call, so any type other than ConfigHolder throws
        // ClassCastException.
        ConfigHolder dataStore = (ConfigHolder) this.holder.instance;
        return new UaClient(dataStore, this.repositoryProvider.get(), this.coroutineContextProvider.get(), this.dispatcherProvider.get());
    }
}
