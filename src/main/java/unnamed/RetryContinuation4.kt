/*
 * Continuation for ObservableState.retry: on resume it stores the result, sets the sign bit of
 * label, and calls retry again with null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes [ObservableState.retry] with the stored result.
 */
class RetryContinuation4(
	val owner: ObservableState<Any?>,
	`$completion`: ContinuationImpl
) : ContinuationImpl(`$completion`) {
	var result: Any? = null
	var label = 0

	override fun invokeSuspend(`$result`: Result<Any?>): Any? {
		result = `$result`.value
		label = label or Int.MIN_VALUE
		return owner.retry(null, null, null, this)
	}
}
