/*
 * Pairs a callback with an optional owner and compares by value, so two infos are equal only when
 * both their callbacks and their owners are equal.
 */
package unnamed

/**
 * Pairs a back [callback] with its optional [owner].
 */
class OnBackPressedCallbackInfo(
    val owner: CallbackOwner?,
    val callback: BackCallback
) : CallbackInfo() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBackPressedCallbackInfo) return false
        if (callback != other.callback) return false
        if (owner != other.owner) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal infos hash alike, and a null owner adds 0.
     */
    override fun hashCode(): Int = callback.hashCode() * 31 + (owner?.hashCode() ?: 0)

    override fun toString(): String =
        "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
}
