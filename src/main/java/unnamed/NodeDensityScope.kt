/*
 * Draw scope whose values are all read live from the layout owner on each access, with nothing
 * cached.
 */
package unnamed

class NodeDensityScope(val owner: LayoutOwner) : Placeable.DrawScope() {

    /**
     * Coordinates come from the outer node of the root's node chain.
     */
    override val coordinates: IntrinsicsScope
        get() = owner.root.nodeChain.outerNode

    override val density: Float
        get() = owner.density.density

    override val parentLayoutDirection: LayoutDirection2
        get() = owner.layoutDirection

    /**
     * Parent width is the root's measured width from its measure pass.
     */
    override val parentWidth: Int
        get() = owner.root.layoutDelegate.measurePass.measuredWidth

    override val fontScale: Float
        get() = owner.density.fontScale
}
