package unnamed

/**
 * Adapts a fixed state to a function that returns the same, possibly null, value on every call.
 */
class StateProviderAdapter(
    private val state: LazyState<*>?,
) : () -> LazyState<*>? {
    override fun invoke(): LazyState<*>? {
        return state
    }
}
