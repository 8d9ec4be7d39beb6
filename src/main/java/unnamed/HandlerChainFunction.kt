/*
 * Callable function reference of three arguments that resolves a presenter for a screen by trying
 * factories from the receiver's list in order. It casts its arguments to Screen, RenderTarget and
 * HandlerContext, which throws ClassCastException on other types. HandlerChain.prepare runs before
 * any factory is consulted. The first factory that returns a non-null presenter wins, and null is
 * returned when none does.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.screen.Screen

class HandlerChainFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val screen = p1 as Screen
        val target = p2 as RenderTarget
        val context = p3 as HandlerContext
        HandlerChain.prepare(screen, target, context)
        // The bound receiver must be a DataProvider, and its factories list is read fresh on each
        // call.
        val resolver = receiver as DataProvider
        val presenters: List<Presenter.Factory?> = resolver.factories
        // Start after the first null entry, or at the beginning when there is none
        var index = presenters.indexOf(null) + 1
        val size = presenters.size
        while (index < size) {
            val presenter = presenters[index]!!.create(screen, target, context)
            if (presenter != null) {
                return presenter
            }
            index++
        }
        return null
    }
}
