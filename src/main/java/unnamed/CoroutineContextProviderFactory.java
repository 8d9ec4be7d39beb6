package unnamed;

public final class CoroutineContextProviderFactory implements Provider2<CoroutineContextProvider> {
    /**
     * Always returns the single DefaultCoroutineContext instance, checked non-null first.
     */
    public static CoroutineContextProvider provide() {
        DispatcherHolder dispatcherHolder = ConfigHolder6.defaultRuntime;
        DefaultCoroutineContext coroutineContext = DefaultCoroutineContext.INSTANCE;
        NullChecks.checkProvidesReturn(coroutineContext);
        return coroutineContext;
    }
}
