/*
 * Contract for loaders that turn a tyf input into an untyped result.
 */
package unnamed

interface AsyncLoader<T> : g43 {
    fun load(input: tyf): Any?
}
