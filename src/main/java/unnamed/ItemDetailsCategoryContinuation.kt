/*
 * Keeps resume state for ItemDetailsCategoryPresenter.loadCategories. invokeSuspend saves the
 * incoming Result, sets the sign bit of label, and re-enters loadCategories, passing itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryPresenter

class ItemDetailsCategoryContinuation(
    private val `this$0`: ItemDetailsCategoryPresenter,
    `$completion`: Continuation<Any?>?,
) : ContinuationImpl(`$completion`) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        label = label or Int.MIN_VALUE
        return `this$0`.loadCategories(this)
    }
}
