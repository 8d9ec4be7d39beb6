/*
 * Holds one inset kind, identified by a bit index, as observable state that update refreshes from
 * an insets snapshot. Equality and hash use only insetsIndex, so instances with the same index but
 * different names are equal. Each measure method returns one side of the current insets.
 */
package unnamed

class NamedInsets(
    val insetsIndex: Int,
    val insetsName: String
) : InsetsSource {
    /**
     * Insets start as InsetValues.Empty and visibility as true until the first matching update.
     */
    val insetsState = StateFactory.create(InsetValues.Empty)
    val visibleState = StateFactory.create(true)

    override fun measureMinWidth(density: DensityScope): Int {
        return getInsets().top
    }

    override fun measureMinHeight(density: DensityScope, direction: ContentDirection): Int {
        return getInsets().right
    }

    override fun measureMaxWidth(density: DensityScope): Int {
        return getInsets().bottom
    }

    override fun measureMaxHeight(density: DensityScope, direction: ContentDirection): Int {
        return getInsets().left
    }

    fun getInsets(): InsetValues {
        return insetsState.value
    }

    override fun equals(other: Any?): Boolean {
        return if (other is NamedInsets) {
            other.insetsIndex == insetsIndex
        } else {
            false
        }
    }

    fun setVisible(visible: Boolean) {
        visibleState.value = visible
    }

    fun update(insets: InsetsSnapshot, type: Int) {
        // A type of 0 always refreshes; otherwise only when type shares a bit with insetsIndex,
        // e.g. index 2 updates for type 6 but not for type 1.
        if (type == 0 || (insetsIndex and type) != 0) {
            insetsState.value = insets.impl.getInsets(insetsIndex)
            setVisible(
                insets.impl.isVisible(insetsIndex)
            )
        }
    }

    override fun hashCode(): Int {
        return insetsIndex
    }

    override fun toString(): String {
        return "$insetsName(${getInsets().left}, ${getInsets().top}, ${getInsets().right}, ${getInsets().bottom})"
    }
}
