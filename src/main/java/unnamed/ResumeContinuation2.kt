/*
 * A continuation that stores the resumed value, sets the top bit of label and re-enters
 * CatalogPager.loadNextPage with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumeContinuation2(
    val owner: CatalogPager,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.loadNextPage(this)
    }
}
