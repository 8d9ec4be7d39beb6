/*
 * Suspending handler for a RegistryType: it stores the value in stateHolder, then waits for
 * stateHolder.persist. invoke builds a fresh copy through create that carries the argument, then
 * runs that copy from label 0. Label 1 is where execution resumes after a suspended persist.
 */
package unnamed

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import st.babyli.babylist.model.registry.RegistryType

class RegistryTypeHandler(
    val stateHolder: RegistryTypeStateHolder,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<RegistryType, Continuation<Unit>, Any?> {
    var label: Int = 0

    var registryType: RegistryType? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val handler = RegistryTypeHandler(this.stateHolder, completion as Continuation<Any?>)
        handler.registryType = value as RegistryType?
        return handler as Continuation<Unit>
    }

    override fun invoke(p1: RegistryType, p2: Continuation<Unit>): Any? = (this.create(p1, p2) as RegistryTypeHandler).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val registryType = this.registryType
        if (this.label == 0) {
            // Rethrows a failure handed in at start instead of continuing.
            result.getOrThrow()
            this.stateHolder.registryType = registryType
            // Clears the captured value once it has been handed to stateHolder.
            this.registryType = null
            this.label = 1
            // Label is set before the call, so a resume after suspension lands in the else branch.
            if (this.stateHolder.persist(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } else {
            if (this.label != 1) {
                ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Rethrows a failure that persist reported on resume.
            result.getOrThrow()
        }
        return Unit
    }
}
