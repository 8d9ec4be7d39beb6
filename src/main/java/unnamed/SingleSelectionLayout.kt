package unnamed

/**
 * The layout of a single selection handle.
 *
 * @param isStartHandle Whether the current handle is start handle.
 */
class SingleSelectionLayout(
    val isStartHandle: Boolean,
    val anchor: Selection2?,
    val info: ImageSpec,
) {
    /**
     * Crossed status of the layout.
     */
    val crossedState: CrossingState
        get() {
            // Equal start and end mean an empty selection, which is reported as COLLAPSED rather
            // than crossed.
            return when {
                info.start < info.end -> CrossingState.NOT_CROSSED // normal
                info.start > info.end -> CrossingState.CROSSED
                else -> CrossingState.COLLAPSED // collapsed
            }
        }

    /**
     * Always true when this layout has no anchor or the other is null; otherwise only the handle
     * side and the start and end offsets are compared.
     */
    fun differsFrom(other: SingleSelectionLayout?): Boolean {
        if (anchor == null ||
            other == null ||
            isStartHandle != other.isStartHandle ||
            info.start != other.info.start ||
            info.end != other.info.end
        ) {
            return true
        }
        return false
    }

    override fun toString(): String =
        "SingleSelectionLayout(" +
            "isStartHandle=$isStartHandle, " +
            "crossed=$crossedState, " +
            "info=\n\t$info" +
            ")"
}
