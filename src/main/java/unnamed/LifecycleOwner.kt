package unnamed

/**
 * Implementers expose a single Lifecycle for others to observe.
 */
interface LifecycleOwner {
    val lifecycle: Lifecycle
}
