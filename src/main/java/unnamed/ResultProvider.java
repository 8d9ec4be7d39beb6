package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ResultProvider implements InstanceFactory<CoroutineDispatcherBase> {

    public static CoroutineDispatcherBase provide() {
        DispatcherHolder dispatcherHolder = RuntimeDefaults.defaultRuntime;
        CoroutineDispatcher brandCoroutineScope = CoroutineDispatcher.INSTANCE;
        // Fails fast if the provided CoroutineDispatcher instance is null, before it is handed out.
        NullChecks.checkProvidesReturn(brandCoroutineScope);
        return brandCoroutineScope;
    }
}
