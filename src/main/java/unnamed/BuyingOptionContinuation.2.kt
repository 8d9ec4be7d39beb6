/*
 * Continuation for BuyingOptionHandler.handle that stores the resumed result, flags its label and
 * re-enters handle with itself, returning whatever handle returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.BuyingOptionHandler

/**
 * Resumption point for [BuyingOptionHandler.handle].
 */
class BuyingOptionContinuation(
    private val owner: BuyingOptionHandler,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this call as a resumption, while the lower bits keep the saved
        // suspension point.
        label = label or Int.MIN_VALUE
        return owner.handle(null, null, this)
    }
}
