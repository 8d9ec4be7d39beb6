/*
 * Holds a slide offset function and its animation spec, with value-based equality and hashing.
 */
package unnamed

class SlideParams(
    val slideOffset: (PackedSize) -> LayoutMath,
    val animationSpec: AnimationSpec3<LayoutMath>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlideParams) return false
        // Functions are compared with their own equals, so two different function objects usually
        // make the params unequal.
        if (slideOffset != other.slideOffset) return false
        if (animationSpec != other.animationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = slideOffset.hashCode()
        // Combines the two hash codes with the usual factor of 31, which agrees with equals.
        result = 31 * result + animationSpec.hashCode()
        return result
    }

    override fun toString(): String {
        return "Slide(slideOffset=$slideOffset, animationSpec=$animationSpec)"
    }
}
