/*
 * Wraps a deferred call that passes both long references to host.setRange when it is invoked.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class SetRangeAction(
    val host: RangeHost,
    val startRef: Ref.LongRef,
    val endRef: Ref.LongRef,
) : () -> Unit {
    override fun invoke() {
        host.setRange(startRef, endRef)
    }
}
