/*
 * Holds one value built on first access by DeferredValueFactory(0), without locking.
 */
package unnamed

object LazyHolder {
    @JvmField
    val lazyValue: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, DeferredValueFactory(0))
}
