/*
 * Continuation used to resume owner.load(false, …): it keeps the resumed value and the state
 * label, then re-enters load with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CallbackContinuation2(
	@JvmField val owner: ActiveRegistryRepository,
	continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

	@JvmField
	var result: Any? = null
	@JvmField
	var label: Int = 0

	override fun invokeSuspend(result: Any?): Any? {
		this.result = result
		// ORing in Int.MIN_VALUE sets the sign bit and keeps the state number in the low bits,
		// flagging a resumption rather than a first call.
		label = label or Int.MIN_VALUE
		val objectState: Any? = owner.load(false, this)
		if (objectState === CoroutineSingletons.COROUTINE_SUSPENDED) return objectState
		return Result.success(objectState)
	}
}
