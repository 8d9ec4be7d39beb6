/*
 * One-argument function object that passes its argument to ForwardingTarget.forward and returns
 * that result; instance is the shared copy.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ForwardingFunction(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
	override fun invoke(p1: Any?) = ForwardingTarget.forward(p1)

	companion object {
		@JvmField
		val instance = ForwardingFunction(1)
	}
}
