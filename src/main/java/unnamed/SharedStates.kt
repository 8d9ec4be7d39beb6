/*
 * Holds shared singletons: a lazily created value, a static local provider, and a holder and a
 * policy that each wrap an integer minimum function.
 */
package unnamed

object SharedStates
{
    private val lazyInit = lazy(LazyValueFactory())

    val lazyValue = StaticLocalProvider(LocalDefaultFactory())

    val minHolder = FunctionHolder(IntMinInvoker)
    object IntMinInvoker : Function2<Int, Int, Int>
    {
        override fun invoke(
            a: Int,
            b: Int,
        ): Int
        {
            return kotlin.math.min(a, b)
        }
    }
    // IntMinAdapter has the same logic as IntMinInvoker but is a separate object, so the policy
    // gets its own function instance.
    val minPolicy = FunctionPolicy(IntMinAdapter)
    object IntMinAdapter : Function2<Int, Int, Int>
    {
        override fun invoke(
            a: Int,
            b: Int,
        ): Int
        {
            return kotlin.math.min(a, b)
        }
    }
}
