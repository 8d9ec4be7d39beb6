/*
 * Continuation frame that, when resumed, stores the result, sets the top bit of label and
 * re-enters openCompareVersions with null arguments and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.feature.compareproductversions.CompareProductVersionsNavigator

class CompareVersionsContinuation(
    private val navigator: CompareProductVersionsNavigator,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing with Int.MIN_VALUE keeps the low bits, so label 1 becomes -2147483647.
        this.label = this.label or Int.MIN_VALUE
        return this.navigator.openCompareVersions(null, null, null, this)
    }
}
