/*
 * Implements a graphics layer on an Android RenderNode. Each property setter forwards its value to
 * the node immediately. emitSegment records drawing into the node's display list, and draw replays
 * that list onto a target canvas. Clipping and the compositing-layer choice are derived from
 * tracked fields, so they are recomputed whenever clip, outline, blend mode, strategy or color
 * filter change. The Paint and the Matrix are created lazily and then reused.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RenderNode
import android.os.Build
import retrofit2.http.Path

internal class RenderNodeGraphicsLayer : GraphicsLayer {
    private val canvasHolder = CanvasHolder()
    private val drawParams = CanvasDrawScope()
    private val renderNode = RenderNode("graphicsLayer")
    /**
     * This holds the size derived from the last setPosition call and is handed to the draw scope
     * while recording.
     */
    private var size: Long = 0
    private var paint: Paint? = null
    private var matrix: Matrix? = null
    private var clip: Boolean = false
    private var hasOutline: Boolean = false
    /**
     * These mirror what was last applied to the node, so updateClipping only calls RenderNode when
     * a value actually changes.
     */
    private var clipToBoundsApplied: Boolean = false
    private var clipToOutlineApplied: Boolean = false

    init {
        // The node starts with clipping off and strategy 0, matching the initial false clip fields
        // and compositingStrategy.
        renderNode.setClipToBounds(false)
        applyCompositingLayer(renderNode, 0)
    }

    override var alpha: Float = 1f
		set(value) { field = value; renderNode.setAlpha(value) }
    // 3 is the default blend mode; any other value forces a compositing layer
    override var blendMode: Int = 3
        set(value) { field = value; getOrCreateAndroidPaint().setBlendMode(value.toAndroidBlendMode()); updateLayerType()
        }
    /**
     * Changing the strategy re-evaluates the layer type, because blend mode and render effect can
     * override it.
     */
    override var compositingStrategy: Int = 0
        set(value) { field = value; updateLayerType() }
    override var scaleX: Float = 1f
		set(value) { field = value; renderNode.setScaleX(value) }
    override var scaleY: Float = 1f
		set(value) {  field = value; renderNode.setScaleY(value)}
    override var translationX: Float = 0f
		set(value) { field = value; renderNode.setTranslationX(value) }
    override var translationY: Float = 0f
		set(value) { field = value; renderNode.setTranslationY(value) }
    override var elevation: Float = 0f
		set(value) { field = value; renderNode.setElevation(value) }
    override var ambientShadowColor: Long = Color.Black
		set(value) { field = value; renderNode.setAmbientShadowColor(value.toArgb())}
    override var spotShadowColor: Long = Color.Black
		set(value) { field = value; renderNode.setSpotShadowColor(value.toArgb()) }
    override var rotationX: Float = 0f
		set(value) { field = value; renderNode.setRotationX(value) }
    override var rotationY: Float = 0f
		set(value) { field = value; renderNode.setRotationY(value) }
    override var rotationZ: Float = 0f
		set(value) { field = value; renderNode.setRotationZ(value) }
    override var cameraDistance: Float = 8f
		set(value) { field = value; renderNode.setCameraDistance(value) }

    override var renderEffect: RenderEffect? = null
        set(value) {
            field = value
            // RenderNode accepts a RenderEffect only from Android S onward. On older versions the
            // value is stored but has no visual effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                RenderNodeEffects.applyRenderEffect(renderNode, value)
            }
        }

    override fun discardDisplayList() = renderNode.discardDisplayList()

    override fun setPosition(left: Int, top: Int, intSize: Long) {
        // intSize packs the width in the high 32 bits and the height in the low 32 bits. Width 100
        // and height 50 at left 10, top 20 give bounds 10, 20, 110, 70.
        renderNode.setPosition(left, top, left + (intSize shr 32).toInt(), top + (intSize and 0xffffffffL).toInt() )
        size = IntSizeConversions.toSize(intSize)
    }

    override fun emitSegment(density: Density, layoutDirection: LayoutDirection, layer: RenderLayer, listener: DrawBlock) {
        val parentParams = drawParams
        // endRecording sits in the finally block, so the node does not stay in recording mode if
        // the listener throws.
        val canvas = renderNode.beginRecording()
        try {
            val canvasDrawer = canvasHolder.canvas
            // The shared holder's canvas is swapped for the recording canvas and put back after
            // the listener, so other users of canvasHolder see their earlier canvas again.
            val prevCanvas = canvasDrawer.canvas
            canvasDrawer.canvas = canvas
            parentParams.drawParams.density = density
            parentParams.drawParams.layoutDirection = layoutDirection
            parentParams.drawParams.layer = layer
            parentParams.drawParams.size = this.size
            parentParams.drawParams.canvas = canvasDrawer
            listener.invoke(parentParams)
            canvasHolder.canvas.canvas = prevCanvas
        } finally {
            renderNode.endRecording()
        }
    }

    override fun getOutlinePath(): Path? = null

    override fun calculateMatrix(): Matrix {
        // A single Matrix is reused, so each call overwrites the one returned before.
        val currentMatrix = matrix ?: Matrix().also { matrix = it }
        renderNode.getMatrix(currentMatrix)
        return currentMatrix
    }

    /**
     * The recorded display list is drawn onto the context's canvas. The context must be a
     * CanvasDrawer, or the cast throws.
     */
    override fun draw(context: DrawContext) {
        val outerCanvas = ColorUtils.canvas
        (context as CanvasDrawer).canvas.drawRenderNode(renderNode)
    }

    override fun setPivotOffset(pivot: Long) {
        // An unspecified pivot resets it to the center of the node
        if ((pivot and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            renderNode.resetPivot()
            return
        }
        // The pivot packs two Float bit patterns: x in the high 32 bits and y in the low 32 bits.
        renderNode.setPivotX(Float.fromBits((pivot shr 32).toInt()))
        renderNode.setPivotY(Float.fromBits((pivot and 0xffffffffL).toInt()))
    }

    override fun setClip(value: Boolean) {
        clip = value
        updateClipping()
    }

    override fun setOutline(outline: Outline?, size: Long) {
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipping()
    }

    private fun updateClipping() {
        // At most one kind of clipping is active. With clip on, an outline selects outline
        // clipping and no outline selects bounds clipping.
        val clipToBounds = clip && !hasOutline
        val clipToOutline = clip && hasOutline
        if (clipToBounds != clipToBoundsApplied) {
            clipToBoundsApplied = clipToBounds
            renderNode.setClipToBounds(clipToBounds)
        }
        if (clipToOutline != clipToOutlineApplied) {
            clipToOutlineApplied = clipToOutline
            renderNode.setClipToOutline(clipToOutline)
        }
    }

    /**
     * Until a blend mode or color filter is set, paint stays null, and null is what
     * applyCompositingLayer passes to the node.
     */
    private fun getOrCreateAndroidPaint(): Paint = paint ?: Paint().also { paint = it }

    // 1 uses a compositing layer, 2 disables overlapping rendering, anything else keeps the defaults
    private fun applyCompositingLayer(node: RenderNode, strategy: Int) = when(strategy) {
        // The paint is given to the layer so its blend mode and color filter apply when the layer
        // is composited.
        1 -> { node.setUseCompositingLayer(true, paint); node.setHasOverlappingRendering(true) }
        2 -> { node.setUseCompositingLayer(false, paint); node.setHasOverlappingRendering(false) }
        else -> { node.setUseCompositingLayer(false, paint); node.setHasOverlappingRendering(true) }
    }

    /**
     * This is true until the first recording, and again after discardDisplayList.
     */
    override val isReleased: Boolean get() = !renderNode.hasDisplayList()

    private fun updateLayerType() {
        // A non-default blend mode or a render effect forces strategy 1. For example, strategy 2
        // stays 2 with blend mode 3 and no effect, but becomes 1 with blend mode 5.
        val strategy =
            if (compositingStrategy == 1 ||
                (blendMode != 3 || renderEffect != null))
                1 else compositingStrategy

        applyCompositingLayer(renderNode, strategy)
    }

    override fun clearColorFilter() {
        // The layer type is reapplied so the node picks up the changed paint.
        getOrCreateAndroidPaint().setColorFilter(null)
        updateLayerType()
    }
}
