package unnamed

import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to [t2c]; adapters wrapping equal functions are equal.
 */
class ConsumerAdapter(
    private val function: (Any) -> Unit,
) : t2c<Any>, FunctionAdapter {
    override fun a(t: Any) {
        function.invoke(t)
    }

    /**
     * Equality and hashCode both follow the wrapped function, so two adapters over the same
     * function are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is t2c<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = function.hashCode()
}
