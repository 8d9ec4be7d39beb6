package unnamed

/**
 * A selection between start and end anchors, each holding a direction, an offset and a selectable
 * id.
 */
data class Selection(
    val start: AnchorInfo,
    val end: AnchorInfo,
    val handlesCrossed: Boolean,
) {
    data class AnchorInfo(
        val direction: TextDirection,
        val offset: Int,
        val selectableId: Long,
    )
}
