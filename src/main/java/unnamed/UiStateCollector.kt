/*
 * Runs as a three-argument suspend function that uses only its third argument, as the
 * continuation; each invoke builds a fresh instance and starts it. Step 0 hands the listener to
 * collectInput and returns the marker if that suspends. On resume, step 1 rethrows any failure.
 * Both paths finish with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Passes the input's listener to [CollectFlowAction.collectInput].
class UiStateCollector(
    private val input: UserInputFlow,
    private val action: CollectFlowAction,
    completion: Continuation<Any?>,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        UiStateCollector(input, action, p3 as Continuation<Any?>).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons: Any? = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.getOrThrow()
                val ctx = input.listener
                label = 1
                if (action.collectInput(ctx, this) == singletons) return singletons
            }
            1 -> result.getOrThrow()
            else -> error("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
