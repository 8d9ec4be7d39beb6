package unnamed

import android.graphics.Outline
import android.graphics.RectF
import android.os.Build
import java.util.Locale
import retrofit2.http.Path

/** Packed pair of NaN floats marking an unspecified size or offset. */
private const val UNSPECIFIED = 9205357640488583168L

/** High bit of every byte of a set's metadata word. */
private const val GROUP_MSB_MASK = -0x7f7f7f7f7f7f7f80L

/**
 * Wraps a [LayerBackend] and keeps its clip and outline in sync with the layer's shape.
 */
class RenderLayer(@JvmField val graphicsLayer: LayerBackend) {
    /**
     * Density passed to the last [recordLayer] call.
     */
    @JvmField
    var density: ScreenDensity = LayerDefaults.DefaultDensity

    /**
     * Layout direction passed to the last [recordLayer] call.
     */
    @JvmField
    var layoutDirection: LayoutDirection2 = LayoutDirection2.Ltr

    /**
     * Block used to draw the current content of the layer.
     */
    @JvmField
    var drawBlock: ComposeScope.() -> Unit = EmptyBlock

    /**
     * Draws the content, clipping to [shape] while drawing when the outline cannot clip.
     */
    @JvmField
    val drawCallback: ComposeScope.() -> Unit = {
        val path = shape
        if (outlineUnclippable && clip && path != null) {
            // The path clip is wrapped in save and a finally restore, so it does not outlive this
            // draw even when drawRecursively throws.
            val context = drawContext()
            val bounds = context.size()
            context.canvas().save()
            try {
                context.transform.clipPath(path, 1)
                drawRecursively(this)
            } finally {
                DrawContexts.restore(context, bounds)
            }
        } else {
            drawRecursively(this)
        }
    }

    /**
     * true when the outline and clip must be recomputed
     */
    @JvmField
    var dirty = true

    /**
     * Top-left of the rounded-rectangle outline, packed as two floats.
     */
    @JvmField
    var topLeft = 0L

    /**
     * Size of the rounded-rectangle outline, packed as two floats. When unspecified, the size of
     * the canvas set in [recordLayer] is used.
     */
    @JvmField
    var size = UNSPECIFIED

    /**
     * Corner radius of the outline rectangle.
     */
    @JvmField
    var cornerRadius = 0f

    /**
     * [android.graphics.Outline] passed to [graphicsLayer].
     */
    @JvmField
    var outline: Outline? = null

    /**
     * Cached result of [obtainOutline].
     */
    @JvmField
    var cachedOutline: ResolvedOutline? = null

    /**
     * Path used as the outline, if any.
     */
    @JvmField
    var shape: PathDirections? = null

    /**
     * If true then the [outline] cannot be used as a clip, so the path is clipped while drawing
     * instead. This is set for concave paths on API 28 and lower and when the outline cannot clip.
     */
    @JvmField
    var outlineUnclippable = false

    /**
     * Reused bounds rectangle for path outlines.
     */
    @JvmField
    var bounds: RectF? = null

    @JvmField
    var path: PathHolder? = null

    /**
     * The size of the canvas set in [recordLayer], packed as two ints.
     */
    @JvmField
    var canvasSize: Long = 0L

    /**
     * Packed integer (x, y) position passed to the backend together with the canvas size.
     */
    @JvmField
    var pivotOffset: Long = 0L

    /**
     * Packed offset, unspecified until set.
     */
    @JvmField
    var transformOrigin: Long = UNSPECIFIED

    /**
     * true when the layer should clip to its outline.
     */
    @JvmField
    var clip: Boolean = false

    @JvmField
    var drawScope: LayerDrawScope? = null

    @JvmField
    var paint: CanvasPaint? = null

    /**
     * Tracks the layers drawn into this layer.
     */
    @JvmField
    val layerRefs = DateRangeState2()

    /**
     * Starts the backend with clipping off, matching the initial clip = false; updateOutline turns
     * it on later.
     */
    init {
        graphicsLayer.setClip(false)
    }

    /** Number of layers that reference this one; it is only released at 0. */
    @JvmField
    var refCount = 0

    /**
     * true once a release was requested; the layer is released when [refCount] drops to 0.
     */
    @JvmField
    var releasing = false

    /**
     * Applies the clip and outline to [graphicsLayer] if they are dirty.
     */
    fun updateOutline() {
        // Nothing changed since the last update, so no backend calls are made.
        if (!dirty) {
            return
        }

        when {
            // With neither clipping nor a shadow elevation the outline has no use, so it is
            // cleared.
            !clip && !(graphicsLayer.getShadowElevation() > 0f) -> {
                graphicsLayer.setClip(false)
                graphicsLayer.setOutline(null, 0L)
            }

            shape != null -> {
                var rect = bounds
                if (rect == null) {
                    rect = RectF()
                    bounds = rect
                }
                val path = shape
                val isPathHolder = path is PathHolder
                // Shapes that are not a PathHolder are reported and the method returns with dirty
                // still true, so the next call tries again.
                if (!isPathHolder) {
                    Log2.reportError(
                        "Unable to obtain android.graphics.Path"
                    )
                    return
                }
                val androidPath = (path as PathHolder).path
                androidPath.computeBounds(rect, false)

                val outline = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
                    !androidPath.isConvex
                ) {
                    // Concave paths cannot be set as an outline on API 28 and lower
                    this.outline?.setEmpty()
                    // With no outline to clip, drawCallback clips to the path while drawing
                    // instead.
                    outlineUnclippable = true
                    null
                } else {
                    val outline = this.outline ?: Outline().also { this.outline = it }

                    // API 30 and up take any path; below that only convex paths reach here,
                    // because concave ones took the branch above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        OutlineApi30.setPath(outline, path)
                    } else {
                        if (isPathHolder) {
                            outline.setConvexPath(androidPath)
                        } else {
                            Log2.reportError(
                                "Unable to obtain android.graphics.Path"
                            )
                            return
                        }
                    }
                    // When the platform outline cannot clip, the clip falls back to drawCallback.
                    outlineUnclippable = !outline.canClip()
                    outline
                }
                this.shape = path

                // Bounds are rounded and packed with width in the high 32 bits and height in the
                // low 32; a 10.4 x 20.6 rect packs as (10 shl 32) or 21.
                graphicsLayer.setOutline(
                    outline?.apply {
                        alpha = graphicsLayer.getAlpha()
                    },
                    (Math.round(rect.width()).toLong() shl 32) or
                        (Math.round(rect.height()).toLong() and 0xffffffffL)
                )
                // Backend clipping is turned off and the recorded content discarded, since
                // drawCallback now has to apply the path clip.
                if (outlineUnclippable && clip) {
                    graphicsLayer.setClip(false)
                    graphicsLayer.discardContent()
                } else {
                    graphicsLayer.setClip(clip)
                }
            }

            else -> {
                graphicsLayer.setClip(clip)
                val outline = this.outline ?: Outline().also { this.outline = it }
                // An unspecified size falls back to the canvas size from recordLayer.
                var outlineSize = SizeConversions.toSize(canvasSize)
                val offset = topLeft
                if (size != UNSPECIFIED) {
                    outlineSize = size
                }
                val x = Float.fromBits((offset shr 32).toInt())
                val y = Float.fromBits((offset and 0xffffffffL).toInt())
                // Each edge is rounded on its own: topLeft (2.5, 3.5) with size (10, 20) gives
                // left 3, top 4, right round(12.5) = 13, bottom round(23.5) = 24.
                val left = Math.round(x)
                val top = Math.round(y)
                val right = Math.round(Float.fromBits((outlineSize shr 32).toInt()) + x)
                val bottom = Math.round(Float.fromBits((outlineSize and 0xffffffffL).toInt()) + y)
                outline.setRoundRect(left, top, right, bottom, cornerRadius)
                outline.alpha = graphicsLayer.getAlpha()
                graphicsLayer.setOutline(outline, SizeConversions.toIntSize(outlineSize))
            }
        }

        // Reached only when an outline was applied; the early returns leave dirty set.
        dirty = false
    }

    /**
     * Decrement the reference count for all layers this one references. If the release flag is
     * enabled and the ref count is 0, release the layer.
     */
    fun releaseLayers() {
        // A layer is released only once it was asked to and nothing references it. Each child
        // loses one reference, but it is released only if its own releasing flag is set.
        if (releasing && refCount == 0) {

            val start = layerRefs.startDate
            if (start != null) {
                start.refCount--
                start.releaseLayers()
                layerRefs.startDate = null
            }

            val end = layerRefs.startOptions
            if (end != null) {
                val elements = end.elements
                val metadata = end.metadata
                // Groups 0 through lastIndex are scanned; an empty metadata array skips the loop.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    // Visits every occupied slot of the set
                    while (true) {
                        var slot = metadata[groupIndex]
                        // A group that the mask test finds without an occupied slot is skipped
                        // whole.
                        if (((slot.inv() shl 7) and slot and GROUP_MSB_MASK) != GROUP_MSB_MASK) {
                            // count is 8 for every group before lastIndex and 7 for the last
                            // group, where groupIndex - lastIndex is 0 and its inverse has the
                            // sign bit set.
                            val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slotIndex in 0 until count) {
                                // A metadata byte below 0x80 marks an occupied slot; its element
                                // sits at groupIndex * 8 + slotIndex.
                                if ((slot and 0xffL) < 0x80L) {
                                    val layer = elements[(groupIndex shl 3) + slotIndex] as RenderLayer
                                    layer.refCount--
                                    layer.releaseLayers()
                                }
                                slot = slot shr 8
                            }
                            // A short count only happens on the last group, so the scan ends
                            // there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                end.clear()
            }
            graphicsLayer.discardContent()
        }
    }

    /**
     * Records drawing into [graphicsLayer].
     */
    fun recordLayer(
        density: ScreenDensity,
        layoutDirection: LayoutDirection2,
        canvasSize: Long,
        block: ComposeScope.() -> Unit
    ) {
        // A new canvas size moves the backend, and it changes the outline only when the outline
        // size is taken from the canvas.
        if (!PackedSize.isSame(this.canvasSize, canvasSize)) {
            this.canvasSize = canvasSize
            val offset = pivotOffset
            graphicsLayer.setPosition((offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), canvasSize)
            if (this.size == UNSPECIFIED) {
                dirty = true
                updateOutline()
            }
        }
        this.density = density
        this.layoutDirection = layoutDirection
        this.drawBlock = block
        graphicsLayer.record(density, layoutDirection, this, drawCallback)
    }

    /**
     * Calls in to [drawBlock] with the context object and releases the layers it no longer draws.
     */
    fun drawRecursively(scope: ComposeScope) {
        // References from the previous draw are moved to endDate and endOptions. Every layer still
        // left there after drawBlock loses one reference.
        layerRefs.endDate = layerRefs.startDate
        layerRefs.startDate = null
        layerRefs.startOptions?.let { start ->
            if (start.isNotEmpty()) {
                var end = layerRefs.endOptions
                if (end == null) {
                    end = LayerSets.create()
                    layerRefs.endOptions = end
                }
                end.addAll(start)
                start.clear()
            }
        }
        // allDay marks the span in which drawBlock runs.
        layerRefs.allDay = true
        drawBlock(scope)
        layerRefs.allDay = false

        layerRefs.endDate?.let {
            it.refCount--
            it.releaseLayers()
        }

        layerRefs.endOptions?.let { end ->
            if (end.isNotEmpty()) {
                val elements = end.elements
                val metadata = end.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    // Visits every occupied slot of the set
                    while (true) {
                        var slot = metadata[groupIndex]
                        if (((slot.inv() shl 7) and slot and GROUP_MSB_MASK) != GROUP_MSB_MASK) {
                            val count = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slotIndex in 0 until count) {
                                if ((slot and 0xffL) < 0x80L) {
                                    val layer = elements[(groupIndex shl 3) + slotIndex] as RenderLayer
                                    layer.refCount--
                                    layer.releaseLayers()
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                end.clear()
            }
        }
    }

    /**
     * Sets the alpha of [graphicsLayer] if it changed.
     */
    fun setAlpha(value: Float) {
        // Skips the backend call when the alpha is unchanged; NaN never compares equal, so a NaN
        // value is always passed on.
        if (graphicsLayer.getAlpha() == value) {
            return
        }
        graphicsLayer.setAlpha(value)
    }

    /**
     * Uses a rectangle with round corners as the outline and drops any path outline.
     * If [radius] is 0f, the outline is a plain rectangle.
     */
    fun setRoundRect(radius: Float, topLeft: Long, size: Long) {
        // Returns early only when nothing changed and there is no path outline, so a path shape is
        // always dropped.
        if (PackedOffsets.areEqual(this.topLeft, topLeft) &&
            PackedSizes.areEqual(this.size, size) &&
            this.cornerRadius == radius &&
            shape == null
        ) {
            return
        }
        // Clears the cached outline so obtainOutline rebuilds it from the new rectangle.
        resetOutlineParams()
        this.topLeft = topLeft
        this.size = size
        this.cornerRadius = radius

        updateOutline()
    }

    /**
     * Returns the cached outline, building it from [shape] or from the rounded rectangle.
     */
    fun obtainOutline(): ResolvedOutline {
        // The cache holds until resetOutlineParams clears it.
        val cachedOutline = cachedOutline
        val shape = shape
        return when {
            cachedOutline != null -> cachedOutline
            shape != null -> ResolvedOutline.GenericOutline(shape).also {
                this.cachedOutline = it
            }

            else -> {
                var outlineSize = SizeConversions.toSize(canvasSize)
                val offset = topLeft
                if (size != UNSPECIFIED) {
                    outlineSize = size
                }
                val left = Float.fromBits((offset shr 32).toInt())
                val top = Float.fromBits((offset and 0xffffffffL).toInt())
                val right = Float.fromBits((outlineSize shr 32).toInt()) + left
                val bottom = Float.fromBits((outlineSize and 0xffffffffL).toInt()) + top
                val radius = cornerRadius
                // The same radius bits go into both 32-bit halves; a radius of 0, a negative
                // radius or NaN gives a plain rectangle.
                val resolved = if (radius > 0f) {
                    val radiusBits = radius.toRawBits().toLong()
                    ResolvedOutline.RoundRectOutline(
                        RoundRects.create(
                            left,
                            top,
                            right,
                            bottom,
                            (radiusBits shl 32) or (radiusBits and 0xffffffffL)
                        )
                    )
                } else {
                    val b = FloatRect(left, top, right, bottom)
                    ResolvedOutline.RectOutline(b)
                }
                this.cachedOutline = resolved
                resolved
            }
        }
    }

    /**
     * Determines if the layer should be clipped to its outline.
     */
    fun setClip(value: Boolean) {
        // Recomputes the outline only on an actual change.
        if (clip != value) {
            clip = value
            dirty = true
            updateOutline()
        }
    }

    private fun resetOutlineParams() {
        cachedOutline = null
        shape = null
        dirty = true
        // Recomputed by the next updateOutline for the new shape.
        outlineUnclippable = false
    }

    companion object {
        init {
            // Checks for Robolectric; the result is not used
            Build.FINGERPRINT.lowercase(Locale.ROOT) == "robolectric"
        }
    }
}
