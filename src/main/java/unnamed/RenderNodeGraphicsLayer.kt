/*
 * Backs a graphics layer with an Android RenderNode. Simple property setters forward each value to
 * the node, while pivot, clipping and layer type are derived from several fields and re-applied
 * whenever one of them changes. Sizes arrive packed in a Long, with width in the high 32 bits and
 * height in the low 32 bits. recordDrawing opens the node's display list and points the shared
 * draw state at the node's canvas while the block runs, then puts the caller's state back; draw
 * replays the node onto a display-list canvas. The first instance in the process also runs a
 * one-time pass over the node's properties.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import java.util.concurrent.atomic.AtomicBoolean
import androidx.compose.ui.graphics.Color

internal class RenderNodeGraphicsLayer(
    hostView: HostView,
    private val graphicsContext: LayerCanvasHolder,
    private val drawContext: LayerDrawScope
) : GraphicsLayerBackend {

    private val renderNode = RenderNode.create("Compose", hostView)
    /**
     * Packed width and height from the latest setPosition, used for centered pivots and for the
     * recording size.
     */
    private var size: Long = 0
    /**
     * Packed size from the latest setOutline; recordDrawing enlarges the recorded area to cover
     * it.
     */
    private var lastSize: Long = 0
    private var layerMatrixCache: Matrix? = null
    /**
     * Created by the blendMode setter the first time the mode changes, and handed to the node by
     * applyLayerType, which passes null until then.
     */
    private var layerPaint: Paint? = null

    override var drawDelegate: RenderEffect2? = null

    override var compositingStrategy: Int = 0
        set(strategy) {
            // There is no equality check, so every assignment re-applies layer type, paint and
            // overlap.
            field = strategy
            updateLayerProperties()
        }

    // Currently using PorterDuffXfermode
    override var blendMode: Int = 3
        set(blendMode) {
            // Assigning the current value does nothing. Otherwise the paint's transfer mode is
            // replaced and the layer settings are re-applied so the node picks up the paint.
            if (field != blendMode) {
                field = blendMode

                var currentPaint = layerPaint
                if (currentPaint == null) {
                    currentPaint = Paint()
                    layerPaint = currentPaint
                }

                val mode = BlendModeConverter.toPorterDuffMode(blendMode)
                currentPaint.setXfermode(android.graphics.PorterDuffXfermode(mode))

                updateLayerProperties()
            }
        }

    override var alpha: Float = 1f
        set(value) {
            field = value
            renderNode.setAlpha(value)
        }

    override var scaleX: Float = 1f
        set(value) {
            field = value
            renderNode.setScaleX(value)
        }

    override var scaleY: Float = 1f
        set(value) {
            field = value
            renderNode.setScaleY(value)
        }

    override var translationX: Float = 0f
        set(value) {
            field = value
            renderNode.setTranslationX(value)
        }

    override var translationY: Float = 0f
        set(value) {
            field = value
            renderNode.setTranslationY(value)
        }

    override var elevation: Float = 0f
        set(value) {
            field = value
            renderNode.setElevation(value)
        }

    override var rotation: Float = 0f
        set(value) {
            field = value
            renderNode.setRotation(value)
        }

    override var rotationX: Float = 0f
        set(value) {
            field = value
            renderNode.setRotationX(value)
        }

    override var rotationY: Float = 0f
        set(value) {
            field = value
            renderNode.setRotationY(value)
        }

    override var cameraDistance: Float = 8.0f
        set(distance) {
            field = distance
            // The node receives the negated distance while the field keeps the value as assigned;
            // the default 8.0 reaches the node only through an assignment.
            renderNode.setCameraDistance(-distance)
        }

    override var ambientShadowColor: Long = Color.DefaultShadowColor
        set(color) {
            // Below Android P the assignment is dropped entirely, so the field keeps its default
            // and the getter does not reflect the requested color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                field = color
                RenderNodeShadowAccessor.setAmbientShadowColor(
                    renderNode,
                    ColorConversions.toArgb(color)
                )
            }
        }

    override var spotShadowColor: Long = Color.DefaultShadowColor
        set(color) {
            // Same API gate and behavior as ambientShadowColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                field = color
                RenderNodeShadowAccessor.setSpotShadowColor(
                    renderNode,
                    ColorConversions.toArgb(color)
                )
            }
        }

    override val layerMatrix: Matrix
        get() {
            // Every read returns the same Matrix instance refreshed from the node, so a caller
            // holding an earlier result sees it overwritten by the next read.
            var matrix = layerMatrixCache
            if (matrix == null) {
                matrix = Matrix()
                layerMatrixCache = matrix
            }
            renderNode.getMatrix(matrix)
            return matrix
        }

    /**
     * Always null; no color filter is tracked here.
     */
    override val colorFilter: ColorFilterHolder?
        get() = null

    /**
     * Set by setPivot when the center pivot is requested, so setPosition recomputes the pivot
     * whenever the size changes.
     */
    private var pivotCentered: Boolean = false
    private var clipEnabled: Boolean = false
    /**
     * These two mirror what was last pushed to the node; updateClipping calls the node only when a
     * wanted value differs from its mirror.
     */
    private var clipToOutlineApplied: Boolean = false
    private var clipToBoundsApplied: Boolean = false
    private var hasOutline: Boolean = false

    init {
        // The first constructor to reach this line takes the true value and runs the block; later
        // ones see false and skip it.
        if (setupPending.getAndSet(false)) {
            // One-time pass re-applying every RenderNode property to its current value
            renderNode.setScaleX(renderNode.getScaleX())
            renderNode.setScaleY(renderNode.getScaleY())
            renderNode.setTranslationX(renderNode.getTranslationX())
            renderNode.setTranslationY(renderNode.getTranslationY())
            renderNode.setElevation(renderNode.getElevation())
            renderNode.setRotation(renderNode.getRotation())
            renderNode.setRotationX(renderNode.getRotationX())
            renderNode.setRotationY(renderNode.getRotationY())
            renderNode.setCameraDistance(renderNode.getCameraDistance())
            renderNode.setPivotX(renderNode.getPivotX())
            renderNode.setPivotY(renderNode.getPivotY())
            renderNode.setClipToOutline(renderNode.getClipToOutline())
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.getAlpha())
            renderNode.isValid()
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            if (Build.VERSION.SDK_INT >= 28) {
                RenderNodeShadowAccessor.setAmbientShadowColor(
                    renderNode,
                    RenderNodeShadowAccessor.getAmbientShadowColor(renderNode)
                )
                RenderNodeShadowAccessor.setSpotShadowColor(
                    renderNode,
                    RenderNodeShadowAccessor.getSpotShadowColor(renderNode)
                )
            }
            RenderNodeCompat.discardDisplayList(renderNode)
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Each instance starts with bounds clipping off, matching the false clipToBoundsApplied,
        // and with no layer; layerPaint is still null here.
        renderNode.setClipToBounds(false)
        applyLayerType(View.LAYER_TYPE_NONE)
    }

    override fun setPivot(pivot: Long) {
        // Both coordinates NaN means no explicit pivot: use the center
        if ((pivot and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            pivotCentered = true
            // Example: a 201 by 100 size gives pivot (100.5, 50). Before any setPosition the size
            // is 0, so the pivot stays (0, 0) until a size change recomputes it.
            renderNode.setPivotX((size shr 32).toInt() / 2.0f)
            renderNode.setPivotY((size and 0xffffffffL).toInt() / 2.0f)
        } else {
            pivotCentered = false
            // Otherwise each half holds the raw bits of one Float coordinate.
            renderNode.setPivotX(Float.fromBits((pivot shr 32).toInt()))
            renderNode.setPivotY(Float.fromBits((pivot and 0xffffffffL).toInt()))
        }
    }

    override fun setClipEnabled(enabled: Boolean) {
        clipEnabled = enabled
        updateClipping()
    }

    override fun setPosition(x: Int, y: Int, size: Long) {
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        // Bounds are applied on every call; x 10 and y 20 with a 100 by 50 size give the node (10,
        // 20, 110, 70).
        renderNode.setLeftTopRightBottom(x, y, x + width, y + height)
        // Only a size change, as judged by PackedSize.isSame, re-centers the pivot and updates the
        // stored size.
        if (!PackedSize.isSame(this.size, size)) {
            if (pivotCentered) {
                renderNode.setPivotX(width / 2f)
                renderNode.setPivotY(height / 2f)
            }
            this.size = size
        }
    }

    override fun setOutline(outline: Outline?, size: Long) {
        // The outline's size is kept apart from the layout size so that recordDrawing can cover
        // whichever is larger.
        lastSize = size
        renderNode.setOutline(outline)
        hasOutline = (outline != null)
        updateClipping()
    }

    override fun draw(drawScope: DrawCanvas) {
        // Both casts throw ClassCastException unless the scope is an AndroidCanvasDrawer whose
        // canvas is a DisplayListCanvas.
        drawScope as AndroidCanvasDrawer
        (drawScope.canvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    override fun recordDrawing(
        density: DensityScale,
        layoutDirection: LayoutDirection2,
        layer: RenderLayer,
        block: DrawBlock
    ) {
        // Each dimension takes the larger of layout size and outline size: a 100 by 50 layer with
        // an 80 by 60 outline records at 100 by 60.
        val width = maxOf((size shr 32).toInt(), (lastSize shr 32).toInt())
        val height = maxOf((size and 0xffffffffL).toInt(), (lastSize and 0xffffffffL).toInt())
        val canvas = renderNode.start(width, height)
        try {
            val androidRecord = graphicsContext.drawer
            val androidCanvas = canvas as Canvas

            // Save original canvas and replace with new canvas
            val previousCanvas = androidRecord.canvas
            androidRecord.canvas = androidCanvas

            val scope = drawContext
            val parentScope = scope.drawState
            val previousDensity = parentScope.density
            val previousLayoutDirection = parentScope.layoutDirection
            val previousDrawCanvas = parentScope.canvas
            val previousSize = parentScope.size
            val previousLayer = parentScope.graphicsLayer

            // Point the draw context at this layer's canvas.
            parentScope.density = density
            parentScope.layoutDirection = layoutDirection
            parentScope.canvas = androidRecord
            // The draw state gets the layout size, not the enlarged recording size.
            parentScope.size = SizeConversions.toSize(size)
            parentScope.graphicsLayer = layer

            // save and restore keep the block's canvas state changes from outlasting it.
            androidRecord.save()
            try {
                block.invoke(scope)
            } finally {
                // Runs even if the block throws, so the shared draw state goes back to the
                // caller's values.
                androidRecord.restore()
                parentScope.density = previousDensity
                parentScope.layoutDirection = previousLayoutDirection
                parentScope.canvas = previousDrawCanvas
                parentScope.size = previousSize
                parentScope.graphicsLayer = previousLayer
            }

            androidRecord.canvas = previousCanvas
        } finally {
            // Closes the recording opened by renderNode.start, including when the block throws.
            renderNode.end(canvas)
        }
    }

    override fun discardDisplayList() {
        RenderNodeCompat.discardDisplayList(renderNode)
    }

    override val isDisplayListValid: Boolean
        get() = renderNode.isValid()

    override fun invalidateLayer() {
        // Re-applies layer type, paint and overlap from the current compositingStrategy and
        // blendMode.
        updateLayerProperties()
    }

    private fun updateClipping() {
        // Net effect: with clipping off, both node clips are off; with clipping on and no outline,
        // the node clips to bounds; with clipping on and an outline, it clips to the outline.
        val shouldUseOutline = clipEnabled && !hasOutline
        val shouldUseBounds = clipEnabled && hasOutline
        // Each node clip is written only when it differs from its mirror flag, so those flags must
        // change nowhere else.
        if (shouldUseOutline != clipToBoundsApplied) {
            clipToBoundsApplied = shouldUseOutline
            renderNode.setClipToBounds(shouldUseOutline)
        }
        if (shouldUseBounds != clipToOutlineApplied) {
            clipToOutlineApplied = shouldUseBounds
            renderNode.setClipToOutline(shouldUseBounds)
        }
    }

    private fun applyLayerType(layerType: Int) {
        // A software request gives the node a hardware layer with overlapping rendering on. A
        // hardware request gives no layer, with overlapping rendering off. Anything else gives no
        // layer, with overlapping on. layerPaint is passed each time and may be null.
        if (layerType == View.LAYER_TYPE_SOFTWARE) {
            renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
            renderNode.setLayerPaint(layerPaint)
            renderNode.setHasOverlappingRendering(true)
        } else if (layerType == View.LAYER_TYPE_HARDWARE) {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(layerPaint)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(layerPaint)
            renderNode.setHasOverlappingRendering(true)
        }
    }

    private fun updateLayerProperties() {
        val compositingStrategy = compositingStrategy
        // Strategy 1 or any blend mode other than 3 goes through layer type 1
        if (compositingStrategy == 1 || blendMode != 3) {
            applyLayerType(View.LAYER_TYPE_SOFTWARE)
        } else {
            // Here the strategy value itself is used as a View layer type: 0 gives no layer with
            // overlap on, 2 gives no layer with overlap off.
            applyLayerType(compositingStrategy)
        }
    }

    companion object {
        /**
         * Process-wide flag that gates the one-time pass in init; the shown code only ever clears
         * it.
         */
        val setupPending = AtomicBoolean(true)
    }
}
