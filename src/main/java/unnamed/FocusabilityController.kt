/*
 * Holds one process-wide focus flag: setCanFocus stores it, and canFocus throws an illegal-state
 * error if it is read before any write.
 */
package unnamed

object FocusabilityController : FocusabilityScope {
    private var canFocusValue: Boolean? = null

    override fun setCanFocus(canFocus: Boolean) {
        canFocusValue = canFocus
    }

    override fun canFocus(): Boolean =
        canFocusValue ?: throw ErrorFactory.illegalState("canFocus is read before it is written")

}
