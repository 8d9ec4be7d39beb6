package unnamed

/** Unregisters [observer] from [resolver] when disposed. */
internal class ContentObserverHandle(
    private val resolver: ContentResolver2,
    private val observer: SettingObserver,
) : DisposableAction {
    /**
     * Each call forwards to the resolver. This handle keeps no disposed state.
     */
    override fun dispose() = resolver.unregisterContentObserver(observer)
}
