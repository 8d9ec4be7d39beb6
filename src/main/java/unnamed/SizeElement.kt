/*
 * Modifier element carrying minimum and maximum width and height, each NaN when not given, plus
 * enforceIncoming. create copies these into a new SizeModifierNode, and update copies them into an
 * existing one. Equality and hashing cover the same five values and leave out inspectorInfo.
 */
package unnamed

internal class SizeElement(
	val minWidth: Float = Float.NaN,
	val minHeight: Float = Float.NaN,
	val maxWidth: Float = Float.NaN,
	val maxHeight: Float = Float.NaN,
	val enforceIncoming: Boolean,
	val inspectorInfo: Function1<StoreHolder, Unit>
) : NodeBinder2() {

	override fun create(): UiModifier.ModifierNode {
		val node = SizeModifierNode()
		node.minWidth = minWidth
		node.minHeight = minHeight
		node.maxWidth = maxWidth
		node.maxHeight = maxHeight
		node.enforceIncoming = enforceIncoming
		return node
	}

	override fun update(node: UiModifier.ModifierNode) {
		// The cast expects a node produced by this element's create.
		val sizeNode = node as SizeModifierNode
		sizeNode.minWidth = minWidth
		sizeNode.minHeight = minHeight
		sizeNode.maxWidth = maxWidth
		sizeNode.maxHeight = maxHeight
		sizeNode.enforceIncoming = enforceIncoming
	}

	override fun hashCode(): Int {
		// Each size value is folded into the hash with a multiplier of 31, and enforceIncoming's
		// hash is added at the end.
		val result = ClosingFormatter.combine(
			ClosingFormatter.combine(
				ClosingFormatter.combine(minWidth.hashCode() * 31, minHeight, 31),
				maxWidth,
				31
			),
			maxHeight,
			31
		)
		return enforceIncoming.hashCode() + result
	}

	override fun equals(other: Any?): Boolean =
		this === other || other is SizeElement &&
			Dp.isEqualTo(minWidth, other.minWidth) &&
			Dp.isEqualTo(minHeight, other.minHeight) &&
			Dp.isEqualTo(maxWidth, other.maxWidth) &&
			Dp.isEqualTo(maxHeight, other.maxHeight) &&
			enforceIncoming == other.enforceIncoming
}
