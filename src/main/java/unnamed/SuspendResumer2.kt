/*
 * Continuation that re-enters Suspender.process whenever it is resumed. It first stores the resume
 * result in a field that the process call can read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendResumer2(
	val owner: Suspender,
	impl: ContinuationImpl?,
) : ContinuationImpl(impl)
{
	var result: Result<Any?> = Result.success(null)

	override fun invokeSuspend(result: Result<Any?>): Any?
	{
		this.result = result
		val c = owner.process(
			0,
			0,
			0,
			null,
			this
		)
		// COROUTINE_SUSPENDED is passed back unchanged so the coroutine waits. Any other value is
		// wrapped in Result.success.
		if (c === COROUTINE_SUSPENDED)
		{
			return c
		}
		return Result.success(c)
	}
}
