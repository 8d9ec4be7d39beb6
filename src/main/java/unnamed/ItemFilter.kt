/*
 * Key and touch handling both default to false, so implementers opt in.
 */
package unnamed

interface ItemFilter {
    fun canHandleKey(keyEvent: KeyInput): Boolean { return false }
    fun canHandleTouch(event: PointerInputChange): Boolean { return false }
}
