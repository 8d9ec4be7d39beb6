/*
 * Resumes the suspended handleModalResult call of the given presenter, storing the resume result
 * and returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftPresenter

/** Continuation of [ItemDetailsGroupGiftPresenter.handleModalResult]. */
class GroupGiftContinuation(
    val presenter: ItemDetailsGroupGiftPresenter,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label tells handleModalResult that it is being resumed rather
        // than called afresh.
        label = label or Int.MIN_VALUE
        return presenter.handleModalResult(this)
    }
}
