/*
 * Ignores its segment argument and returns a new g10.c(0f, 0f, null, 7) result.
 */
package unnamed

import kotlin.jvm.functions.Function1

object DefaultValueLambda2: Function1<y0h.b, Any?>
{
    override fun invoke(segment: y0h.b): Any?
    {
        return g10.c(0.0F, 0.0F, null, 7)
    }
}
