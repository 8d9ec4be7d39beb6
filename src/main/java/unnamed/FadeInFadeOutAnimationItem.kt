/*
 * Pairs an overlay with a key. Equality requires equal keys and the very same overlay instance,
 * and hashCode combines the key's hash (0 for null) with the overlay's.
 */
package unnamed

import com.slack.circuit.overlay.Overlay

class FadeInFadeOutAnimationItem<T>(
    val transition: Overlay,
    val key: T,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FadeInFadeOutAnimationItem<*>) return false
        return key == other.key && transition === other.transition
    }

    override fun hashCode(): Int = (key?.hashCode() ?: 0) * 31 + transition.hashCode()

    override fun toString(): String = "FadeInFadeOutAnimationItem(key=$key, transition=$transition)"
}
