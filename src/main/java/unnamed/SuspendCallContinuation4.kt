/*
 * Keeps a SwipeState slot and the resumed result, sets the top bit of resultFlags, then re-enters
 * SheetSwipeNode.runSwipe with owner and itself.
 */
package unnamed

internal class SuspendCallContinuation4(private val owner: SheetSwipeNode) {
    var stateHolder: SwipeState? = null
    var result: Any? = null
    var resultFlags: Int = 0

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.resultFlags = resultFlags or Int.MIN_VALUE
        return SheetSwipeNode.runSwipe(owner, this)
    }
}
