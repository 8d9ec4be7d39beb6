@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted as createFromSuspendFunction
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.jvm.functions.Function2

// Returns the intercepted continuation when one is available, otherwise the continuation itself.
public fun <T> Continuation<T>.intercepted(): Continuation<T> {
    return ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>
}

// Creates a coroutine for [block] that is not started yet; compiled lambdas create it themselves.
public fun <T> createCoroutineUnintercepted(
    receiver: Continuation<*>,
    completion: Continuation<T>,
    block: suspend Continuation<*>.() -> T,
): Continuation<Unit> =
    if (block is BaseContinuationImpl)
        /**
         * Compiled suspend lambdas extend BaseContinuationImpl and create their own state machine.
         */
        block.create(receiver, completion)
    else
        block.createFromSuspendFunction(receiver, completion)

// Runs [block] at once on a continuation wrapping [completion], so that it always has a continuation implementation.
public fun <R, T> createSimpleCoroutine(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
): Any? {
    val context = completion.context
    // RestrictedContinuationImpl only accepts an empty context, so any other context needs
    // ContinuationImpl.
    val wrapped: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            /**
             * The wrapper only passes the result on; a failure is thrown here and reaches
             * completion.
             */
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    } else {
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        }
    }
    // Can return COROUTINE_SUSPENDED, in which case completion is resumed later instead.
    return (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrapped as Continuation<T>)
}
