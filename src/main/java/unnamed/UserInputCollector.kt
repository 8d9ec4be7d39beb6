/*
 * Coroutine body that hands block to scope.processor.f with jfb.UserInput and finishes once that
 * call completes. The state machine has two states. Label 0 makes the call and returns the
 * suspension marker if f suspends. Label 1 is the resume after f, which only rethrows a failure.
 * Any other label logs and returns null. create builds a fresh instance sharing the same scope and
 * block, and invoke starts that instance with a unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class UserInputCollector(
    val scope: InputSessionHolder,
    val block: Function2<tjb, Continuation<Unit>, Any?>,
    completion: Continuation<Any?>?,
): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val e = this.scope
        val f = this.block
        // Unlike CatalogSearchLoader, the CoroutineScope passed as value is not stored, because
        // the body never reads it.
        return UserInputCollector(e, f, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as UserInputCollector).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                result.throwOnFailure()
                val processor = this.scope.processor
                // label moves to 1 before the call, so a later resume enters case 1 instead of
                // calling f a second time.
                this.label = 1
                if (processor.f(
                        jfb.UserInput,
                        block,
                        this
                    ) === coroutineSuspended
                ) {
                    return coroutineSuspended
                }
            }
            // Whatever value f resumed with is discarded; only a failure is rethrown before Unit
            // is returned.
            1 -> result.throwOnFailure()
            else -> {
                Logger2.d("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    var label: Int = 0
}
