/*
 * Holds a computed value for state lookups: the compute function goes into cy3, which getState
 * returns, and wrap builds the entries.
 */
package unnamed

class ComputedValueDelegate<T>(
    computeValue: (ResultHandler2) -> T
) : StateHolderBase<T>(LruCacheFactory(0)) {

    val cache = cy3(computeValue)

    /**
     * A null value marks the entry as unset or error.
     */
    override fun wrap(value: T): v7d<T> = v7d(
        key = this,
        value = value,
        isUnsetOrError = value == null,
        toggledKey = null,
        isValid = true
    )

    override fun getState(): ValueProvider5 {
        return cache
    }
}
