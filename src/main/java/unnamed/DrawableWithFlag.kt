/*
 * Pairs a drawable with a visibility flag and compares by value, so two instances with equal
 * drawables and equal flags are equal.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableWithFlag(
    val drawable: Drawable,
    val visible: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DrawableWithFlag) {
            return false
        }
        return drawable == other.drawable && visible == other.visible
    }

    /**
     * Combines both fields, so equal instances always share a hash code.
     */
    override fun hashCode(): Int {
        return drawable.hashCode() * 31 + visible.hashCode()
    }
}
