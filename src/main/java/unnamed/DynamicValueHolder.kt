package unnamed

/**
 * @param T The type of the value
 */
data class DynamicValueHolder<T>(
    val state: ObservableState<T>
) : ValueProvider<T> {
    /**
     * Ignores the given factory and returns the observable's value at call time.
     */
    override fun resolve(state: ItemFactory): T {
        return this.state.value
    }
}
