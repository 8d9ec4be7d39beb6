/*
 * Data holder for a selection handle's position, anchor and visibility.
 */
package unnamed

data class SelectionHandleInfo(
    val handle: SelectionHandle,
    val position: PackedOffset,
    val anchor: AnchorPoint,
    val visible: Boolean,
)
