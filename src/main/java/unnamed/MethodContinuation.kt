/*
 * Holds the resumption state for repository.updateRegistry: invokeSuspend records the result,
 * marks label, and re-enters updateRegistry with null arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MethodContinuation(val repository: ActiveRegistryRepository, impl: ContinuationImpl): ContinuationImpl(impl) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the callee to reuse this continuation.
        label = label or Int.MIN_VALUE
        val outcome = repository.updateRegistry(null, null, this)
        // A suspension marker passes up unchanged so that the caller suspends too; any other
        // outcome is wrapped as a Result.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result(outcome)
    }
}
