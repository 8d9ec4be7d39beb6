/*
 * A padding modifier element holds four edge values, checks them when it is built, and copies them
 * into a PaddingNode when a node is created or updated. equals and hashCode compare the same five
 * values that the node receives.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1

private class PaddingElement(
    private val start: Float,
    private val top: Float,
    private val end: Float,
    private val bottom: Float,
    private val inspectorInfo: Function1<StoreHolder, Unit>
) : ModifierNodeElement<PaddingNode>() {
    /**
     * This is fixed at true, so every node created or updated here gets rtlAware set to true.
     */
    private val rtlAware: Boolean = true

    init {
        // NaN passes because isNaN is true, while any negative value fails. For example, start =
        // -2f makes both tests false, so the precondition is reported.
        if (!(start >= 0f || start.isNaN()) ||
            !(top >= 0f || top.isNaN()) ||
            !(end >= 0f || end.isNaN()) ||
            !(bottom >= 0f || bottom.isNaN())
        ) {
            LayoutPreconditions.checkArgument("Padding must be non-negative")
        }
    }

    override fun node(): PaddingNode {
        val node = PaddingNode()
        node.start = start
        node.top = top
        node.end = end
        node.bottom = bottom
        node.rtlAware = rtlAware
        return node
    }

    /**
     * This copies exactly the fields node() sets, so a reused node matches a freshly created one.
     */
    override fun updateNode(node: PaddingNode) {
        node.start = start
        node.top = top
        node.end = end
        node.bottom = bottom
        node.rtlAware = rtlAware
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? PaddingElement ?: return false
        // rtlAware takes part in the comparison even though it is constant here.
        return start.isEqualTo(otherModifier.start) &&
                top.isEqualTo(otherModifier.top) &&
                end.isEqualTo(otherModifier.end) &&
                bottom.isEqualTo(otherModifier.bottom) &&
                rtlAware == otherModifier.rtlAware
    }

    override fun hashCode(): Int {
        // The fields are combined with the usual multiplier of 31, in the same order as equals, so
        // equal elements hash alike.
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }
}
