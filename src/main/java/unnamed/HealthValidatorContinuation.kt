/*
 * Continuation for the presenter's runDismissTask: on resumption it keeps the Result object, marks
 * the label with the sign bit and calls runDismissTask again with itself.
 */
package unnamed

import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.feature.healthValidator.HealthValidatorPresenter

class HealthValidatorContinuation(
    @JvmField val validator: HealthValidatorPresenter,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit lets the callee tell a resumption apart from a fresh call.
        label = label or Integer.MIN_VALUE
        return HealthValidatorPresenter.runDismissTask(validator, this)
    }
}
