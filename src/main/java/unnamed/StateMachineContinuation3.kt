/*
 * Continuation that stores the resumed result, sets the sign bit of `label`, and calls
 * `owner.execute` again with itself.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation3(
    private val owner: StateMachineOwner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.execute(this)
    }
}
