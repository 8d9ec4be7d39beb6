/*
 * Callback contract through which an observer receives a new value.
 */
package unnamed

interface ValueObserver<T> {
    fun onChanged(newValue: T)
}
