/*
 * Serves as the continuation for a suspended refreshLinks call. On resumption it stores the
 * result, sets the sign bit of stateFlags, and calls owner.refreshLinks again, passing itself as
 * the continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionPresenter

class BuyingOptionContinuation(
    private val owner: AddBuyingOptionPresenter,
    impl: Continuation<Any?>
) :
    ContinuationImpl(impl) {
    var result: Any? = null
    var stateFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return owner.refreshLinks(null, this)
    }
}
