package unnamed

import androidx.compose.ui.Modifier

/**
 * Returns the bounds of [node]'s layout coordinates, or [LayoutIntrinsics.Zero] when the node
 * is not attached.
 *
 * When [isExpanded] is false, the bounds are taken relative to the root coordinates, passing
 * [useFallback] along. When true, the coordinates' own bounds in the root are used.
 */
internal fun measureNodeSize(
    node: Modifier.Node,
    isExpanded: Boolean,
    useFallback: Boolean,
): LayoutIntrinsics {
    // Checked first so that a coordinator is only required from an attached node.
    if (!node.node.isAttached) {
        return LayoutIntrinsics.Zero
    }
    return if (isExpanded) {
        node
            .requireCoordinator(8)
            .boundsInRoot()
    } else {
        // Bounds are measured relative to the root found from these coordinates.
        val coordinates = node.requireCoordinator(8)
        ParentUtils.findRoot(coordinates).boundsOf(coordinates, useFallback)
    }
}
