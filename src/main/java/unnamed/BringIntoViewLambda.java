/*
 * Function0 that works out the area a node should bring into view. It resolves bounds for the
 * node, box and bounds source, and returns them shifted by the negated offset between the node's
 * layer and that layer's parent. It returns null when no bounds can be resolved.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BringIntoViewLambda implements Function0 {
    public final ScrollIntoViewNode node;
    public final NodeBox box;
    public final BoundsSource boundsSource;

    public BringIntoViewLambda(ScrollIntoViewNode node, NodeBox box, BoundsSource boundsSource) {
        this.node = node;
        this.box = box;
        this.boundsSource = boundsSource;
    }

    @Override
    public final Object invoke() {
        Bounds bounds = ScrollIntoViewNode.resolveBounds(this.node, this.box, this.boundsSource);
        if (bounds != null) {
            ScrollIntoViewNode scrollNode = this.node;
            NodeLayer coordinator = scrollNode.coordinator;
            // A lastPosition of -1 only triggers the error report; the translation below still
            // runs.
            if (PackedSize.isSame(coordinator.lastPosition, -1L)) {
                Logger6.reportError("Expected BringIntoViewRequester to not be used before parents are placed.");
            }
            // Flipping both sign bits negates the two packed float components of the offset
            return bounds.translate(coordinator.localOffset(bounds, coordinator.parentCoordinator(), 0L) ^ 0x8000000080000000L);
        }
        return null;
    }
}
