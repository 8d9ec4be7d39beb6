package unnamed

/**
 * Holds the value provided for [targetKey].
 */
class LocalValueSlot(
    val targetKey: ModifierLocalKey<*>
) : BaseModule(17) {
    /**
     * The current value for [targetKey].
     */
    val valueHolder = StateFactory.mutableStateOf(null)

    /**
     * Returns `true` if the given key is [targetKey].
     */
    override fun isReady(provider: ModifierLocalKey<*>): Boolean = provider === targetKey

    @Suppress("UNCHECKED_CAST")
    override fun <T> readValue(key: ModifierLocalKey<T>): T {
        // Only targetKey can be read; any other key fails with IllegalStateException.
        check(key === targetKey)
        // The unchecked cast returns null until a value has been stored.
        return valueHolder.value as T
    }
}
