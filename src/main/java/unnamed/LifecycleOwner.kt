package unnamed

/**
 * Implementers expose a single Lifecycle for others to observe: androidx's LifecycleOwner.
 */
typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
