/*
 * Holds a function that derives a value of type T from a ProviderContext.
 */
package unnamed

class ValueProvider<T>(
    val transform: (ProviderContext) -> T
)
