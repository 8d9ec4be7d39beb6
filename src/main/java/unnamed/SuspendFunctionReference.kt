/*
 * Callable reference that calls suspendGet on its bound receiver and passes its single argument as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/** Suspend function reference to [SuspendSupplier.suspendGet] on the bound receiver. */
class SuspendFunctionReference constructor(arity: Int, receiver: Any?, owner: Class<out Any?>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any, Any?>, SuspendFunction {
    /**
     * Both casts throw ClassCastException if the receiver is not a SuspendSupplier or p1 is not a
     * Continuation.
     */
    override operator fun invoke(p1: Any): Any? {
        return (receiver as SuspendSupplier).suspendGet(p1 as Continuation<Any?>)
    }
}
