/*
 * Builds values for a single-method function object whose behaviour is picked by `id`. Id 0 turns
 * an animated float into an x-only integer offset. Id 1 turns a border node and a draw-cache scope
 * into a border drawing: it works out the stroke width in pixels, asks the node's shape for an
 * outline, and picks a draw step for each outline kind. The path, image, canvas and canvas scope
 * in `node.borderCache` are created lazily and reused on later calls. Any other id stores the
 * argument into a captured `MutableValue`.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min

/**
 * The type of `captured` depends on `id`: an `AnimatedFloat` for 0, a `BorderNode` for 1, and a
 * `MutableValue` for anything else. A mismatch fails with a ClassCastException at the `as` cast.
 */
class DispatchingLambda(
    val captured: Any?,
    val id: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                // `toInt` truncates toward zero, so 12.7f gives x = 12, packed as 12L shl 32. The
                // low 32 bits, which hold y, stay 0.
                val animation = captured as AnimatedFloat
                // Offset on the x axis only
                IntOffsetValue(animation.value.toInt().toLong() shl 32)
            }
            1 -> {
                val node = captured as BorderNode
                val scope = p1 as DrawCacheScope
                val width = node.width
                val drawResult: DrawOutcome
                // A border is built only when the pixel width is not negative and the smaller side
                // of the size is positive. Otherwise, for example with a zero-sized area, only the
                // content is drawn.
                if (scope.density * width >= 0.0f && SizeUtils.minDimension(scope.cacheParams.size()) > 0.0f) {
                    // A width equal to 0 is drawn as a 1px hairline. Any other width is scaled by
                    // density and rounded up: density 2.5 and width 1.5 give 3.75, which becomes
                    // 4.
                    val strokeWidthPx = if (DpUtils.isEqual(node.width, 0.0f)) {
                        1.0f
                    } else {
                        ceil(scope.density * node.width)
                    }
                    // The stroke is capped at half the smaller side, rounded up. For a 100x7 area
                    // the cap is ceil(3.5) = 4, so a 6px stroke becomes 4.
                    val strokeWidth = min(strokeWidthPx, ceil(SizeUtils.minDimension(scope.cacheParams.size()) / 2.0f))
                    // Insetting by half the stroke keeps a centred stroke inside the bounds. For
                    // example, a 100x50 area with a 4px stroke gives topLeft (2,2) and borderSize
                    // 96x46.
                    val halfStroke = strokeWidth / 2.0f
                    // Sizes and offsets are two floats packed into a long
                    val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    val borderWidth = Float.fromBits((scope.cacheParams.size() shr 32).toInt()) - strokeWidth
                    val borderHeight = Float.fromBits((scope.cacheParams.size() and 0xffffffffL).toInt()) - strokeWidth
                    val borderSize = (borderWidth.toRawBits().toLong() shl 32) or (borderHeight.toRawBits().toLong() and 0xffffffffL)
                    val doubleStroke = strokeWidth * 2.0f
                    // This is true when the strokes from opposite edges would overlap. For
                    // example, a 4px stroke on a smaller side of 7 gives 8 > 7. In that case each
                    // branch fills the area instead of stroking it.
                    val fillArea = doubleStroke > SizeUtils.minDimension(scope.cacheParams.size())

                    // The scope is passed as the density for the outline.
                    val outline = node.shape.createOutline(scope.cacheParams.size(), scope.cacheParams.layoutDirection, scope)
                    drawResult = when (outline) {
                        is BorderOutline.Generic -> {
                            val brush = node.brush
                            val outlinePath = outline.path
                            if (fillArea) {
                                // When the strokes overlap, the whole generic outline is drawn
                                // with the brush, and no mask image is built.
                                scope.onDrawWithContent(GenericOutlineDraw(outline, brush))
                            } else {
                                val config: Int
                                val colorFilter: TintFilter?
                                if (brush is SolidColorBrush) {
                                    val opaqueColor = ColorUtils.copyWithAlpha(brush.color, 1.0f)
                                    colorFilter = TintFilter(5, opaqueColor)
                                    config = 1
                                } else {
                                    config = 0
                                    colorFilter = null
                                }
                                val bounds = outlinePath.bounds
                                // The cache and its path are created once and then reused on every
                                // later call.
                                if (node.borderCache == null) {
                                    node.borderCache = BorderCache(0)
                                }
                                val cache = node.borderCache!!
                                var path = cache.path
                                if (path == null) {
                                    path = PathUtils.newPath()
                                    cache.path = path
                                }
                                // The path is rebuilt each time: first the outline's bounding
                                // rect, then combined with the outline path using op 0.
                                path.reset()
                                path.addRect(bounds)
                                path.op(path, outlinePath, 0)

                                val imageRef = Ref.ObjectRef<BitmapImage>()
                                val right = bounds.right
                                val top = bounds.top
                                val left = bounds.left
                                // The image size is the bounds' width and height, each rounded up,
                                // packed into one long. For example, left 0.5 and right 10.2 give
                                // a width of 10.
                                val imageSize = (ceil(right - left).toInt().toLong() shl 32) or
                                        (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL)
                                val drawCache = node.borderCache!!
                                var image = drawCache.image
                                var imageCanvas = drawCache.canvas
                                val currentConfig = image?.config()
                                // A cached config of 0 is accepted for any requested config.
                                val configCompatible = currentConfig == 0 || currentConfig == config
                                // Reuse the cached image only if it is large enough and of a usable config
                                if (image == null || imageCanvas == null ||
                                        (imageSize shr 32).toInt() > image.bitmap.width ||
                                        (imageSize and 0xffffffffL).toInt() > image.bitmap.height ||
                                        !configCompatible) {
                                    // A new image is created only when the cached one is missing,
                                    // too small, or of an unusable config. A larger cached image
                                    // is kept as it is.
                                    image = ImageBitmaps.create((imageSize shr 32).toInt(), (imageSize and 0xffffffffL).toInt(), config)
                                    drawCache.image = image
                                    imageCanvas = CanvasFactory.forImage(image)
                                    drawCache.canvas = imageCanvas
                                }
                                var canvasScope = drawCache.canvasScope
                                if (canvasScope == null) {
                                    canvasScope = CanvasScope()
                                    drawCache.canvasScope = canvasScope
                                }
                                val drawContext = canvasScope.drawContext
                                val drawParams = canvasScope.drawParams
                                val drawSize = IntSizes.toSize(imageSize)
                                val layoutDirection = scope.cacheParams.layoutDirection
                                // The previous density, direction, canvas and size are saved here
                                // and put back after drawing, so the reused scope is left as it
                                // was before this call.
                                val previousDensity = drawParams.density
                                val previousLayoutDirection = drawParams.layoutDirection
                                val previousCanvas = drawParams.canvas
                                val previousSize = drawParams.size
                                drawParams.density = scope
                                drawParams.layoutDirection = layoutDirection
                                drawParams.canvas = imageCanvas
                                drawParams.size = drawSize
                                // This `save` is matched by the `restore` after the try block.
                                imageCanvas.save()
                                // The whole `drawSize` area is painted black with blend mode 0
                                // before the outline is drawn.
                                canvasScope.drawRect(color = ColorUtils.BLACK, size = drawSize, blendMode = 0)
                                val translateX = -left
                                val translateY = -top
                                // Translating by minus the top-left corner maps the bounds' corner
                                // to the image origin. The `finally` block undoes the translation
                                // even if drawing throws.
                                drawContext.transform.translate(translateX, translateY)
                                try {
                                    // A stroke is centred on the path, so a width of
                                    // `doubleStroke` puts `strokeWidth` on each side of the
                                    // outline.
                                    canvasScope.drawPath(outline.path, brush, style = StrokeStyle(width = doubleStroke))
                                    // The scale factor is (w+1)/w per axis; for example, a width
                                    // of 10 gives 1.1. Scaling about the centre grows the path by
                                    // about one pixel in each axis.
                                    val scaleX = (Float.fromBits((canvasScope.size() shr 32).toInt()) + 1.0f) /
                                            Float.fromBits((canvasScope.size() shr 32).toInt())
                                    val scaleY = (Float.fromBits((canvasScope.size() and 0xffffffffL).toInt()) + 1.0f) /
                                            Float.fromBits((canvasScope.size() and 0xffffffffL).toInt())
                                    val center = canvasScope.center()
                                    // The canvas state and size are saved before scaling and
                                    // restored in the `finally` block, so the scale does not leak
                                    // into later drawing.
                                    val savedSize = drawContext.size()
                                    drawContext.canvas().save()
                                    try {
                                        drawContext.transform.scale(scaleX, scaleY, center)
                                        // The combined rect-and-outline path is drawn with the
                                        // brush using blend mode 0.
                                        canvasScope.drawPath(path, brush, blendMode = 0)
                                    } finally {
                                        drawContext.canvas().restore()
                                        drawContext.setSize(savedSize)
                                    }
                                } finally {
                                    drawContext.transform.translate(-translateX, -translateY)
                                }
                                imageCanvas.restore()
                                drawParams.density = previousDensity
                                drawParams.layoutDirection = previousLayoutDirection
                                drawParams.canvas = previousCanvas
                                drawParams.size = previousSize
                                // The image is handed over through an ObjectRef, together with the
                                // bounds, size and optional filter, to the deferred draw.
                                image.prepareToDraw()
                                imageRef.element = image
                                scope.onDrawWithContent(CachedBorderImageDraw(bounds, imageRef, imageSize, colorFilter))
                            }
                        }
                        is BorderOutline.Rounded -> {
                            val brush = node.brush
                            val roundRect = outline.roundRect
                            // For a simple round rect, only `topLeftRadius` is passed as the
                            // corner radius.
                            if (RoundRects.isSimple(roundRect)) {
                                val cornerRadius = roundRect.topLeftRadius
                                val stroke = StrokeStyle(width = strokeWidth)
                                scope.onDrawWithContent(
                                    SimpleRoundRectDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                                )
                            } else {
                                if (node.borderCache == null) {
                                    node.borderCache = BorderCache(0)
                                }
                                val cache = node.borderCache!!
                                var path = cache.path
                                if (path == null) {
                                    path = PathUtils.newPath()
                                    cache.path = path
                                }
                                path.reset()
                                path.addRoundRect(roundRect)
                                if (!fillArea) {
                                    // Cut out the inner rounded rect to leave only the border
                                    val insetPath = PathUtils.newPath()
                                    // The inner rect runs from `strokeWidth` to `size -
                                    // strokeWidth` on each axis. For example, a width of 100 with
                                    // a 4px stroke gives 4..96.
                                    val insetRight = roundRect.width() - strokeWidth
                                    val insetBottom = roundRect.height() - strokeWidth
                                    val topLeftRadius = BorderMath.shrink(roundRect.topLeftRadius, strokeWidth)
                                    val topRightRadius = BorderMath.shrink(roundRect.topRightRadius, strokeWidth)
                                    val bottomLeftRadius = BorderMath.shrink(roundRect.bottomLeftRadius, strokeWidth)
                                    val bottomRightRadius = BorderMath.shrink(roundRect.bottomRightRadius, strokeWidth)
                                    // The `RoundedRect` arguments are left, top, right, bottom,
                                    // and then the radii for top-left, top-right, bottom-right and
                                    // bottom-left, in that order.
                                    insetPath.addRoundRect(
                                        RoundedRect(strokeWidth, strokeWidth, insetRight, insetBottom,
                                                topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                                    )
                                    path.op(path, insetPath, 0)
                                }
                                scope.onDrawWithContent(PathBorderDraw(0, path, brush))
                            }
                        }
                        is BorderOutline.Rectangle -> {
                            val brush = node.brush
                            // When the strokes overlap, the whole size is filled from offset 0.
                            // Otherwise the inset `borderSize` is stroked at `topLeft`.
                            val offset = if (fillArea) 0L else topLeft
                            val rectSize = if (fillArea) scope.cacheParams.size() else borderSize
                            val style: DrawStyleBase = if (fillArea) FillStyle else StrokeStyle(width = strokeWidth)
                            scope.onDrawWithContent(RectBorderDraw(brush, offset, rectSize, style))
                        }
                    }
                } else {
                    drawResult = scope.onDrawWithContent(ContentOnlyDraw(0))
                }
                drawResult
            }
            else -> {
                (captured as MutableValue).value = p1
                // For ids other than 0 and 1, the argument is stored and Unit is returned.
                Unit
            }
        }
    }
}
