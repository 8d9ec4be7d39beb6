/*
 * Adapts a ValueSupplier into a ValueProvider whose provide wraps the supplier in a ResultType.
 */
package unnamed

internal class ProviderFactory<T>(
    private val factory: ValueSupplier<T>,
) : ValueProvider<T> {
    override fun provide() = ResultType(factory)
}
