/*
 * Looks upward from this node for the nearest ancestor that is itself a BoundsLayoutNode, then
 * decides whether this node's own beyond-bounds layout should handle the request. The search goes
 * through each ancestor layout node's modifier chain from tail to head, and into delegating nodes,
 * keeping only nodes that carry kind bit 1024. If no such ancestor exists, or it reports a
 * different beyondBoundsLayout than this node, the direction is remapped and passed with block to
 * this node's layout. In every other case the result is null.
 */
package unnamed

fun <T> BoundsLayoutNode.visitAncestors(
	direction: Int,
	block: (DeferredScope.ScopeCondition) -> T?
): T? {
	// The walk follows parent links, so it is rejected up front when this node is not attached.
	if (!this.node.isAttached) {
		Preconditions.throwIllegalState("visitAncestors called on an unattached node")
	}
	// The walk starts at this node's parent in its own chain, so this node never matches itself.
	var currentNode: UiModifier.ModifierNode? = this.node.parent
	var ancestor: LayoutTreeNode? = LayoutInvalidator.requireLayoutNode(this)
	var matchingNode: BoundsLayoutNode? = null
	search@ while (ancestor != null) {
		// The head's aggregate kind set covers the whole chain, so a layout node with no kind 1024
		// node in it is skipped without walking it.
		if ((ancestor.nodes.head.aggregateChildKindSet and 1024) != 0) {
			while (currentNode != null) {
				if ((currentNode.kindSet and 1024) != 0) {
					var targetNode: UiModifier.ModifierNode? = currentNode
					var delegatingNodesList: NodeList<UiModifier.ModifierNode>? = null
					while (targetNode != null) {
						if (targetNode is BoundsLayoutNode) {
							matchingNode = targetNode
							break@search
						}
						// If exactly one delegate carries the bit, the walk moves straight into
						// it. If several do, all of them go on a list and are taken one at a time.
						// For example, with delegates A(1024), B, C(1024), the count reaches 2 and
						// the list holds A then C.
						if ((targetNode.kindSet and 1024) != 0 && targetNode is DelegatingNode) {
							var delegate = targetNode.delegate
							var targetDelegate = 0
							while (delegate != null) {
								if ((delegate.kindSet and 1024) != 0) {
									targetDelegate += 1
									if (targetDelegate == 1) {
										targetNode = delegate
									} else {
										if (delegatingNodesList == null) {
											delegatingNodesList = NodeList(arrayOfNulls<UiModifier.ModifierNode>(16), 0)
										}
										if (targetNode != null) {
											delegatingNodesList.add(targetNode)
											targetNode = null
										}
										delegatingNodesList.add(delegate)
									}
								}
								delegate = delegate.child
							}
							if (targetDelegate == 1) {
								continue
							}
						}
						// Takes the next pending delegate from the list; the inner loop ends when
						// this gives null.
						targetNode = LayoutInvalidator.pop(delegatingNodesList)
					}
				}
				currentNode = currentNode.parent
			}
		}
		// Moves on to the parent layout node and continues from the tail of its chain.
		ancestor = ancestor.parentNode()
		currentNode = ancestor?.nodes?.tail
	}
	// A layout is resolved only when no matching ancestor was found or when that ancestor's layout
	// differs from this node's.
	if (matchingNode == null || matchingNode.beyondBoundsLayout() != this.beyondBoundsLayout()) {
		val layout = this.beyondBoundsLayout()
		if (layout != null) {
			// Directions 1 and 2 swap; the others pass through unchanged.
			val layoutDirection = when (direction) {
				5 -> 5
				6 -> 6
				3 -> 3
				4 -> 4
				1 -> 2
				2 -> 1
				else -> {
					// Any direction outside 1 to 6 is reported as an illegal state and gives null.
					Failures.illegalState("Unsupported direction for beyond bounds layout")
					return null
				}
			}
			return layout.resolve(layoutDirection, block)
		}
	}
	return null
}
