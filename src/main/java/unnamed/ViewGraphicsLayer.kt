/*
 * Implements a GraphicsLayer by backing it with a child LayerView added to the ComposeViewHost,
 * and mirrors transform, alpha, shadow and effect properties onto that view. setPosition lays out
 * or shifts the view from a packed width and height, and setPivot can keep the pivot centred
 * across size changes. setClip, setOutline and draw coordinate through needsClipUpdate, hasOutline
 * and clipToOutlineRequested to clip either to the outline or to the view bounds. blendMode,
 * compositingStrategy and clearColorFilter all go through updateLayerType to pick the layer type,
 * and attach re-adds a detached view before running one draw pass.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Build
import android.view.View

class ViewGraphicsLayer(container: ComposeViewHost) : GraphicsLayer {

    private val canvasHolder = CanvasHolder()
    private val layerView = LayerView(container, canvasHolder, CanvasDrawScope())
    private val resources = container.resources
    private val clipRect = Rect()

    private val container = container

    /**
     * The view joins the container at construction, so attach only adds it again once detach has
     * removed it.
     */
    init {
        container.addView(layerView)
        layerView.clipBounds = null
        View.generateViewId()
    }

    private var layerPaint: Paint? = null

    private var left = 0

    private var top: Int = 0

    /**
     * Packs the width into the high 32 bits and the height into the low 32 bits; setPosition and
     * setPivot unpack it.
     */
    private var size: Long = 0

    /**
     * Set whenever the clip may need new bounds; draw recomputes layerView.clipBounds while it is
     * true.
     */
    private var needsClipUpdate = false

    private var hasOutline = false

    /**
     * True while clipping was requested before any outline existed; setOutline turns it into
     * clipToOutline once an outline arrives.
     */
    private var clipToOutlineRequested = false

    override var renderEffect: RenderEffect2? = null
        get() = field

        set(renderEffect) {
            // The effect is stored on every version, but it reaches the view only on API 31 and
            // above.
            field = renderEffect
            if (Build.VERSION.SDK_INT >= 31) {
                ViewRenderEffects.applyRenderEffect(layerView, renderEffect)
            }
        }

    override val clipPath: AndroidPath?
        get() = null

    public override fun detach() {
        container.removeViewInLayout(layerView)
    }

    public override fun setPosition(left: Int, top: Int, size: Long) {
        // A changed size needs a full layout and possibly new clip bounds, while an unchanged size
        // only shifts the view. For example, moving left from 10 to 15 at the same size calls
        // offsetLeftAndRight(5).
        val sameSize = PackedSize.isSame(this.size, size)
        if (!sameSize) {
            if (clipToOutlineRequested || layerView.clipToOutline) {
                needsClipUpdate = true
            }
            // the size packs the width in the high 32 bits and the height in the low 32 bits
            val w = (size shr 32).toInt()
            val h = (size and 0xFFFFFFFFL).toInt()
            layerView.layout(left, top, left + w, top + h)
            this.size = size
            // Keeps a centred pivot requested through setPivot in step with the new size: a 200 by
            // 100 size puts the pivot at 100, 50.
            if (usePivotCenter) {
                layerView.setPivotX(w / 2f)
                layerView.setPivotY(h / 2f)
            }
        } else {
            if (left != this.left) {
                layerView.offsetLeftAndRight(left - this.left)
            }
            if (top != this.top) {
                layerView.offsetTopAndBottom(top - this.top)
            }
        }
        this.left = left
        this.top = top
    }

    public override fun setOutline(outline: Outline?, size: Long) {
        layerView.outline = outline
        layerView.invalidateOutline()
        // When clipping is wanted and a real outline arrives, the view clips to that outline. A
        // pending request becomes a clip update, so the next draw clears the fallback bounds.
        if (clipToOutlineRequested || layerView.clipToOutline) {
            if (outline != null) {
                layerView.clipToOutline = true
                if (clipToOutlineRequested) {
                    clipToOutlineRequested = false
                    needsClipUpdate = true
                }
            }
        }
        this.hasOutline = outline != null
    }

    public override fun draw(drawScope: DrawScope) {
        // The bounds are null when no clipping is wanted or when the outline already clips.
        // Otherwise they cover the view's own width and height, reusing the single clipRect
        // instance.
        if (needsClipUpdate) {
            val clipBounds =
                    if ((!clipToOutlineRequested && !layerView.clipToOutline) || hasOutline) {
                        null
                    } else {
                        val tmp = clipRect
                        tmp.left = 0
                        tmp.top = 0
                        tmp.right = layerView.width
                        tmp.bottom = layerView.height
                        tmp
                    }
            layerView.clipBounds = clipBounds
        }
        // The drawScope must be an AndroidCanvasDrawer, or the cast throws; the layer is drawn
        // only onto hardware-accelerated canvases.
        val canvas = (drawScope as AndroidCanvasDrawer).canvas
        val assumeHardwareLayer = canvas.isHardwareAccelerated()
        if (assumeHardwareLayer) {
            container.drawLayer(drawScope, layerView, layerView.drawingTime)
        }
    }

    private var usePivotCenter = false

    public override fun setPivot(value: Long) {
        when {
            // an unspecified offset (NaN in both halves) pivots around the center
            (value and 0x7fffffff7fffffffL) == 9205357640488583168L -> {
                // On API 28 and above the view resets its own pivot and returns early, leaving
                // usePivotCenter as it was.
                if (Build.VERSION.SDK_INT >= 28) {
                    ViewApi28.resetPivot(layerView)
                    return
                }
                // Below API 28 the centre is computed from the packed size, and usePivotCenter
                // makes setPosition recompute it when the size changes.
                usePivotCenter = true
                layerView.setPivotX((size shr 32).toInt() / 2f)
                layerView.setPivotY((size and 0xFFFFFFFFL).toInt() / 2f)
            }
            else -> {
                // An explicit pivot holds raw float bits, with x in the high half and y in the low
                // half, and it turns off the automatic centring.
                usePivotCenter = false
                layerView.setPivotX(Float.fromBits((value shr 32).toInt()))
                layerView.setPivotY(Float.fromBits((value and 0xFFFFFFFFL).toInt()))
            }
        }
    }

    public override fun attach(
            density: Density,
            layoutDirection: LayoutDirection2,
            renderLayer: RenderLayer,
            layerBlock: GraphicsLayerOwner,
    ) {
        val parent = layerView.parent
        if (parent == null) {
            container.addView(layerView)
        }
        layerView.density = density
        layerView.layoutDirection = layoutDirection
        layerView.owner = layerBlock
        layerView.renderLayer = renderLayer
        // The visibility toggle and a single drawLayer pass into EmptyCanvas happen only while the
        // view is in a window. The drawer's previous canvas is put back after the pass, and a
        // ClassCastException thrown by it is ignored.
        if (layerView.isAttachedToWindow) {
            layerView.visibility = View.INVISIBLE
            layerView.visibility = View.VISIBLE
            try {
                val canvasHolder = canvasHolder
                val androidCanvasDrawer = canvasHolder.drawer
                val previousCanvas = androidCanvasDrawer.canvas
                androidCanvasDrawer.canvas = EmptyCanvas
                container.drawLayer(
                        androidCanvasDrawer,
                        layerView,
                        layerView.drawingTime,
                )
                canvasHolder.drawer.canvas = previousCanvas
            } catch (e: ClassCastException) {}
        }
    }

    fun applyLayerType(compositingStrategy: Int) {
        // Strategy 1 gets a hardware layer, and strategy 2 gets no layer with compositing
        // disabled. Any other value gets no layer with compositing still allowed, and layerPaint,
        // which may be null, goes with every call.
        var isHardwareAccelerated = true
        if (compositingStrategy == 1) {
            layerView.setLayerType(View.LAYER_TYPE_HARDWARE, layerPaint)
        } else {
            if (compositingStrategy == 2) {
                layerView.setLayerType(View.LAYER_TYPE_NONE, layerPaint)
                isHardwareAccelerated = false
            } else {
                layerView.setLayerType(View.LAYER_TYPE_NONE, layerPaint)
            }
        }
        layerView.setCanUseCompositingLayer(isHardwareAccelerated)
    }

    fun updateLayerType() {
        val compositingStrategy = compositingStrategy
        // strategy 1 or any blend mode other than the initial one uses layer type 1
        when {
            compositingStrategy == 1 || blendMode != 3 -> {
                applyLayerType(1)
            }
            else -> {
                // This branch is reached only with blendMode 3; strategy 2, for example, then
                // removes the layer and disables compositing.
                applyLayerType(compositingStrategy)
            }
        }
    }

    override var blendMode: Int = 3
        get() = field

        set(blendMode) {
            field = blendMode
            // The paint is created on first use and kept. updateLayerType then passes it to
            // setLayerType, which applies the new xfermode.
            val paint = layerPaint ?: Paint()
            paint.xfermode = PorterDuffXfermode(toPorterDuffMode(blendMode))
            layerPaint = paint
            updateLayerType()
        }

    override var compositingStrategy: Int = 0
        get() = field

        set(compositingStrategy: Int) {
            field = compositingStrategy
            updateLayerType()
        }

    override fun clearColorFilter() {
        val paint = layerPaint ?: Paint()
        layerPaint = paint
        paint.colorFilter = null
        updateLayerType()
    }

    override fun setClip(clip: Boolean) {
        // With an outline present the view clips to it directly. Without one, the request is
        // recorded, so draw clips to the view bounds until setOutline supplies an outline.
        clipToOutlineRequested = clip && !hasOutline
        needsClipUpdate = true
        layerView.clipToOutline = clip && hasOutline
    }

    override val matrix: Matrix
        get() = layerView.matrix

    override var alpha: Float = 1f
        get() = field

        set(alpha) {
            // Each transform setter caches the value in its field and copies it to the matching
            // View property; rotationZ maps to View.rotation.
            field = alpha
            layerView.alpha = alpha
        }

    override var translationX: Float = 0f
        get() = field

        set(value: Float) {
            field = value
            layerView.translationX = value
        }

    override var translationY: Float = 0f
        get() = field

        set(translationY) {
            field = translationY
            layerView.translationY = translationY
        }

    override var scaleX: Float = 1f
        get() = field

        set(scaleX) {
            field = scaleX
            layerView.scaleX = scaleX
        }

    override var scaleY: Float = 1f
        get() = field

        set(scaleY) {
            field = scaleY
            layerView.scaleY = scaleY
        }

    override var rotationX: Float = 0f
        get() = field

        set(rotationX) {
            field = rotationX
            layerView.rotationX = rotationX
        }

    override var rotationY: Float = 0f
        get() = field

        set(value: Float) {
            field = value
            layerView.rotationY = value
        }

    override var rotationZ: Float = 0f
        get() = field

        set(value: Float) {
            field = value
            layerView.rotation = value
        }

    override var cameraDistance: Float
        get() = layerView.cameraDistance / resources.displayMetrics.densityDpi

        set(distance) {
            val distance2 = distance * resources.displayMetrics.densityDpi
            layerView.cameraDistance = distance2
        }

    override var shadowElevation: Float = 0f
        get() = field

        set(elevation) {
            field = elevation
            layerView.elevation = elevation
        }

    override var ambientShadowColor: Long = Color.Default
        get() = field

        set(color) {
            // Below API 28 the setter does nothing and the field keeps Color.Default; otherwise
            // the value passes through argb before it reaches the view.
            if (Build.VERSION.SDK_INT >= 28) {
                field = color
                ViewApi28.setAmbientShadowColor(layerView, argb(color))
            }
        }

    override var spotShadowColor: Long = Color.Default
        get() = field

        set(color) {
            if (Build.VERSION.SDK_INT >= 28) {
                field = color
                ViewApi28.setSpotShadowColor(layerView, argb(color))
            }
        }

    companion object {
        /**
         * A Canvas that claims hardware acceleration; attach uses it as the drawer's target during
         * its drawLayer pass.
         */
        val EmptyCanvas =
                object : Canvas() {
                    override fun isHardwareAccelerated() = true
                }
    }
}
