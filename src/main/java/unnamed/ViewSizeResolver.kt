/*
 * Resolves sizes from a given Android view, with padding subtraction always on. Equality and
 * hashing depend only on the view, because subtractPadding never changes.
 */
package unnamed

import android.view.View

class ViewSizeResolver<T : View>(override val view: T) : ViewSizeResolverBase<T> {
    override val subtractPadding: Boolean
        get() = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewSizeResolver<*>) return false
        if (view != other.view) return false
        return true
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        // Mixes in the constant subtractPadding value. It is the same for every instance, so only
        // the view changes the hash.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealViewSizeResolver(view=$view, subtractPadding=true)"
    }
}
