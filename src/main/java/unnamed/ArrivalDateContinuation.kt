/*
 * Continuation for saveDisplayPreference: on resume it keeps the raw Result, flags the label and
 * calls saveDisplayPreference again with null and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetPresenter

class ArrivalDateContinuation(
    val viewModel: EditArrivalDateBottomSheetPresenter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets label's sign bit so the re-entered call can tell that it is resuming.
        this.label = this.label or kotlin.Int.Companion.MIN_VALUE
        return viewModel.saveDisplayPreference(null, this)
    }
}
