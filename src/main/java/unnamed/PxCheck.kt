/*
 * Rejects pixel sizes that are not positive by passing zero or any negative px to throwIllegal
 * with a message.
 */
package unnamed

internal fun checkPx(px: Int) {
    if (px <= 0) {
        throwIllegal("px must be > 0.")
    }
}
