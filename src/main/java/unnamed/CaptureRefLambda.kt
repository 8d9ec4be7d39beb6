/*
 * On invoke, reads the composition local stored under Key from source and puts it in target's
 * element.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CaptureRefLambda(
    private val target: Ref.ObjectRef<ScopeValue>,
    private val source: PassThroughNode
) : Function0<Unit> {
    override fun invoke() { target.element = CompositionLocalUtils.readCompositionLocal(source, Key) }
}
