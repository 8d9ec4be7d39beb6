/*
 * Draw callback that reads the style's tint and the scope's layer size, then draws the painter
 * with them, passing 0L between the two.
 */
package unnamed

class LayerDrawAction(@JvmField val painter: HazeTintSpec, @JvmField val style: ChipDrawModifier) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as DrawScope2
        val tint = style.tint
        val layerSize = drawScope.layerSize()
        LayerDrawing.drawContent(drawScope, painter, tint, 0L, layerSize)
        return Unit
    }
}
