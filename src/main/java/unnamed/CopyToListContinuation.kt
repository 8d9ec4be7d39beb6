/*
 * Holds the state of CopyToListChooseCategoryPresenter.copyItemToRegistry between suspensions: its
 * label, a saved registry and the latest result. On resume it stores the result, sets the sign bit
 * of resultFlags and calls that function again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryPresenter
import st.babyli.babylist.model.registry.Registry

internal class CopyToListContinuation(
    val owner: CopyToListChooseCategoryPresenter,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var registry: Registry? = null
    var result: Result<Any?> = Result.success(null)
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.resultFlags = resultFlags or Int.MIN_VALUE
        return CopyToListChooseCategoryPresenter.copyItemToRegistry(owner, 0, null, this)
    }
}
