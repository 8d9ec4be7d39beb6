/*
 * Draws a layer node's content through a graphics layer that is created, drawn and handed back
 * within each draw call.
 */
package unnamed

class GraphicsLayerDrawer(val node: LayerNode) : DrawModifier {

    var layer: RenderEffect2? = null

    override fun onReset() {
    }

    override fun draw(drawScope: NodeDensityScope) {
        val canvasDrawScope = ComposeContentLambda7(this, 1)
        val wrapper = node
        val spread = NodeMetrics.spread(wrapper)
        // Clipping is on exactly when the node has a clip source.
        val isShallowTestingEnabled = wrapper.clipSource != null
        val canvasContext = (CompositionLocals.currentValueOf(wrapper, LocalKeys.graphicsContext) as GraphicsContext)
        val layer = LayerDrawing.createLayer(drawScope, wrapper, spread, wrapper.style, wrapper.offset)
        // A null layer means nothing is drawn. Otherwise the drawn area is the canvas size grown
        // by the spread.
        if (layer != null) {
            layer.setClip(isShallowTestingEnabled)
            LayerDrawing.drawLayer(
                drawScope,
                // Flips the sign bits of both packed coordinates.
                wrapper.offset xor (Long.MIN_VALUE or 0x80000000L),
                SizeMath.grow(drawScope.drawContext.size(), spread),
                isShallowTestingEnabled,
                LayerDrawLambda(0, canvasDrawScope, layer),
            )
            // The layer goes back to the graphics context only after drawLayer has finished with
            // it.
            canvasContext.releaseGraphicsLayer(layer)
        }
    }
}
