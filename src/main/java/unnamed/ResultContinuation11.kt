/*
 * Continuation for CatalogRepository.searchCatalog: on resumption it stores the unwrapped result
 * value, flags the label as resumed and calls searchCatalog again; the suppression allows reading
 * Result.value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation11(
    @JvmField val owner: CatalogRepository,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Integer.MIN_VALUE
        // The null and zero arguments are placeholders the callee ignores when resuming from its
        // saved state.
        val suspended = owner.searchCatalog(null, 0, null, null, this@ResultContinuation11)
        // The suspension marker is passed back unchanged; any other value is wrapped in
        // Result.success.
        return if (suspended === COROUTINE_SUSPENDED) suspended else Result.success(suspended)
    }
}
