/*
 * Builds a new BackgroundTaskConfig on each get. It takes the executor, scheduler and store from
 * their lazy providers and the retry callback from the instance factory, in that order.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BackgroundTaskConfigFactory implements TypedProvider {
    public final Lazy2<Executor> executorProvider;
    public final Lazy2<TaskScheduler> schedulerProvider;
    public final InstanceFactory callbackFactory;
    public final Lazy2<TaskStore> storeProvider;

    public BackgroundTaskConfigFactory(Lazy2 executorProvider, Lazy2 schedulerProvider, InstanceFactory callbackFactory, Lazy2 storeProvider) {
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.callbackFactory = callbackFactory;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object get() {
        Executor executor = this.executorProvider.get();
        TaskScheduler scheduler = this.schedulerProvider.get();
        // The factory result is cast to RetryCallback, so a factory that yields any other type
        // fails here with a ClassCastException.
        RetryCallback callback = (RetryCallback) this.callbackFactory.get();
        TaskStore store = this.storeProvider.get();
        return new BackgroundTaskConfig(executor, scheduler, callback, store);
    }
}
