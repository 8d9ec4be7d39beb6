package unnamed

/**
 * Adds [observer] to [lifecycle] when run.
 */
internal class ObserverAttacher(
        private val lifecycle: ObservableLifecycle,
        private val observer: LifecycleWatcher
) : Runnable {
    /**
     * Wrapping the call in a Runnable lets the registration be queued and run later.
     */
    override fun run() {
        lifecycle.addObserver(observer)
    }
}
