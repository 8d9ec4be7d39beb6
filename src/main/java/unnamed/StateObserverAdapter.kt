/*
 * Wraps a RenderLayer as a function that passes it to the scope's observeReads.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class StateObserverAdapter(
    private val observer: RenderLayer
) : Function1<ComposeScope, Unit> {
    override fun invoke(scope: ComposeScope) =
        scope.observeReads(observer)
}
