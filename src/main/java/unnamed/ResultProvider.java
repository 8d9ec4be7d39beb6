package unnamed;

public final class ResultProvider implements InstanceFactory<CoroutineDispatcherBase> {

    public static CoroutineDispatcherBase provide() {
        DispatcherHolder dispatcherHolder = RuntimeDefaults.defaultRuntime;
        BrandCoroutineScope brandCoroutineScope = IoDispatcher.INSTANCE;
        // Fails fast if the provided IoDispatcher instance is null, before it is handed out.
        NullChecks.checkProvidesReturn(brandCoroutineScope);
        return brandCoroutineScope;
    }
}
