package unnamed

/**
 * Sets a value for a typed key.
 */
interface TypedValueSetter {
    /**
     * The key's type parameter ties value to the type the key declares.
     */
    fun <T> setValue(key: AccessibilityKey<T>, value: T)
}
