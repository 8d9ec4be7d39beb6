/*
 * Base class for drawable content that remembers alpha, color filter and layout direction between
 * draws and acts only when one of them changes. draw first lets the subclass take a new alpha or
 * filter through applyAlpha or applyColorFilter. If the subclass declines, the value goes into a
 * CanvasPaint created on first need, and drawing switches to an offscreen layer. It then limits
 * the drawing area to the requested size at the top-left and calls onDraw inside it.
 */
package unnamed

abstract class Painter {
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilterHolder? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    private var useLayer = false
    private var paint: CanvasPaint? = null

    private val drawBlock: (DrawingScope) -> Unit = { onDraw(it) }

    abstract val intrinsicSize: Long

    open fun applyColorFilter(colorFilter: ColorFilterHolder?) = false

    open fun applyAlpha(alpha: Float) = false

    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) = Unit

    abstract fun onDraw(scope: DrawingScope)

    fun draw(scope: DrawingScope, size: Long, alpha: Float, colorFilter: ColorFilterHolder?) {
        if (this.alpha != alpha) {
            // A subclass that returns true handles alpha itself, so no paint or layer is needed.
            if (!applyAlpha(alpha)) {
                var p = paint
                // Full opacity needs no layer, so the existing paint is reset rather than thrown
                // away.
                if (alpha == 1.0f) {
                    p?.setAlpha(alpha)
                    useLayer = false
                } else {
                    if (p == null) {
                        p = CanvasPaint()
                        paint = p
                    }
                    p.setAlpha(alpha)
                    useLayer = true
                }
            }
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                var p = paint
                if (colorFilter == null) {
                    p?.setColorFilter(null)
                    useLayer = false
                } else {
                    if (p == null) {
                        p = CanvasPaint()
                        paint = p
                    }
                    p.setColorFilter(colorFilter)
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }

        val layoutDirection = scope.layoutDirection
        // onLayoutDirectionChanged runs only when the direction changes, not on every frame.
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // Sizes are packed as two floats: width in the high 32 bits, height in the low 32 bits
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        // Space left over on each axis. For example, a 100x80 scope with size 60x50 gives 40 and
        // 30.
        val dstWidth = Float.fromBits((scope.size shr 32).toInt()) - width
        val dstHeight = Float.fromBits((scope.size and 0xffffffffL).toInt()) - height

        val maxWidth = dstWidth
        val maxHeight = dstHeight

        // Insetting the right and bottom by that leftover shrinks the drawing area to exactly
        // 60x50 at the origin.
        scope.drawContext.transform.inset(0.0f, 0.0f, maxWidth, maxHeight)
        try {
            // Nothing is drawn when the content is fully transparent or when either dimension is
            // zero or negative.
            if (alpha > 0.0f && width > 0.0f && height > 0.0f) {
                if (useLayer) {
                    val bounds =
                        Geometry.rectOf(
                            0L,
                            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                        )
                    val canvas = scope.drawContext.canvas
                    var p = paint
                    if (p == null) {
                        p = CanvasPaint()
                        paint = p
                    }
                    try {
                        // The layer covers only the content bounds. The paint applies the alpha
                        // and color filter when the layer is composited on restore.
                        canvas.saveLayer(bounds, p)
                        onDraw(scope)
                    } finally {
                        canvas.restore()
                    }
                } else {
                    onDraw(scope)
                }
            }
        } finally {
            // Reverses the inset in finally so the caller's transform is restored even if onDraw
            // throws.
            scope.drawContext.transform.inset(-0.0f, -0.0f, -maxWidth, -maxHeight)
        }
    }
}
