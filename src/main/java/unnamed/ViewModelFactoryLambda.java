package unnamed;

import kotlin.jvm.functions.Function1;

public final class ViewModelFactoryLambda implements Function1 {
    public final yeb dispatcherProvider;
    public final yeb repoProvider;
    public final yeb storeProvider;
    public final yeb timeProvider;

    public ViewModelFactoryLambda(yeb repoProvider, yeb dispatcherProvider, yeb timeProvider, yeb storeProvider) {
        this.repoProvider = repoProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.timeProvider = timeProvider;
        this.storeProvider = storeProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((kw5) obj).getClass();
        // Each call builds a new DisposeCallback with providers in constructor order: repo,
        // dispatcher, time, store.
        return new DisposeCallback(this.repoProvider, this.dispatcherProvider, this.timeProvider, this.storeProvider);
    }
}
