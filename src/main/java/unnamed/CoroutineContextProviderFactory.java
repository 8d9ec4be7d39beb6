/*
 * Supplies the coroutine dispatcher: it passes DefaultCoroutineContext.INSTANCE to
 * NullChecks.checkProvidesReturn and then returns that same instance.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineContextProviderFactory implements Provider2<CoroutineDispatcher> {
    public static CoroutineDispatcher provide() {
        DispatcherHolder dispatcherHolder = ConfigHolder6.defaultRuntime;
        DefaultCoroutineContext coroutineContext = DefaultCoroutineContext.INSTANCE;
        NullChecks.checkProvidesReturn(coroutineContext);
        return coroutineContext;
    }
}
