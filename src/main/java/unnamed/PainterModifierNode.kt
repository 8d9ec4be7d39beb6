/*
 * Sizes and draws an image painter from a layout modifier node, reading the painter through a cast
 * of this node to ImagePainterNode, so any other subclass fails with a ClassCastException.
 * Measurement passes incoming constraints through constrainSize, which raises the minimum width
 * and height toward the painter's intrinsic size as scaled by contentScale. The four intrinsic
 * queries reuse that path with constraints bounded on one axis only. Drawing scales the painter to
 * the draw scope, aligns it, optionally clips, translates, draws, restores the canvas and then
 * draws the remaining content. Every measure and intrinsic call first hands its constraints to
 * sizeObserver when one is set.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

// Packed size whose width and height are both NaN
private const val UNSPECIFIED_SIZE = 0x7FC000007FC00000L

abstract class PainterModifierNode : Modifier.Node(),
    ScreenEventListener,
    LayoutModifier,
    ModifierNodeListener {

    /**
     * Places the scaled painter within the draw area in handleEvent; as a lateinit it must be
     * assigned before the first draw.
     */
    lateinit var alignment: Alignment

    /**
     * Produces the packed scale factor from source and destination sizes in computeScaledSize;
     * also lateinit, so it is needed before any measure or draw.
     */
    lateinit var contentScale: PackedFloatOp

    /**
     * Passed unchanged to painter.draw; stays 0 until assigned.
     */
    var alpha: Float = 0f

    /**
     * When true, handleEvent clips to the transform's current size before translating to the
     * aligned offset.
     */
    var clipContent: Boolean = false


    /**
     * Semantics are set only while this is non-null.
     */
    var testTag: String? = null
    /**
     * Receives the raw constraints at the start of measure and of each intrinsic query, before any
     * adjustment.
     */
    var sizeObserver : SuspendingMeasureNode? = null

    /**
     * Returns the constraints with only their minimums raised, so the child is measured at least
     * as large as the scaled painter while the maximums stay as given.
     */
    private fun constrainSize(constraints: Long): Long {
        val hasFixedWidth = Constraints.hasFixedWidth(constraints)
        val hasFixedHeight = Constraints.hasFixedHeight(constraints)
        // With both dimensions fixed there is nothing to adjust.
        if (hasFixedWidth && hasFixedHeight) {
            return constraints
        }

        // Both dimensions have a finite maximum
        val shouldScale = Constraints.hasBoundedWidth(constraints) &&
                Constraints.hasBoundedHeight(constraints)

        val painter = (this as ImagePainterNode).painter
        val intrinsicSize = painter.intrinsicSize

        if (intrinsicSize == UNSPECIFIED_SIZE) {
            // Without an intrinsic size, fill the bounds once the painter has content
            if (shouldScale && painter.stateHolder.state.value.painter != null) {
                // Setting each minimum to its maximum forces the child to the full bounds.
                return Constraints.copy(
                    constraints,
                    minWidth = Constraints.maxWidth(constraints),
                    minHeight = Constraints.maxHeight(constraints)
                )
            }
            // Reached when a bound is infinite or the painter has no content yet; the constraints
            // pass through untouched.
            return constraints
        }
        val intrinsicWidth: Float
        val intrinsicHeight: Float
        // Example: width fixed at 100 and height bounded 0..300 gives a destination of 100 by 300.
        if (shouldScale && (hasFixedWidth || hasFixedHeight)) {
            // One dimension is fixed: fill the maximum bounds
            intrinsicWidth = Constraints.maxWidth(constraints).toFloat()
            intrinsicHeight = Constraints.maxHeight(constraints).toFloat()
        } else {
            // Packed sizes hold the width's float bits in the high 32 bits and the height's in the
            // low 32 bits.
            val painterWidth = Float.fromBits((intrinsicSize shr 32).toInt())
            val painterHeight = Float.fromBits((intrinsicSize and 0xffffffffL).toInt())
            // A finite painter width is clamped into the width range, e.g. 500 into 0..200 gives
            // 200; an infinite one falls back to the minimum width.
            intrinsicWidth = if (painterWidth.isFinite()) {
                painterWidth.coerceIn(
                    Constraints.minWidth(constraints).toFloat(),
                    Constraints.maxWidth(constraints).toFloat()
                )
            } else {
                Constraints.minWidth(constraints).toFloat()
            }
            intrinsicHeight = if (painterHeight.isFinite()) {
                painterHeight.coerceIn(
                    Constraints.minHeight(constraints).toFloat(),
                    Constraints.maxHeight(constraints).toFloat()
                )
            } else {
                Constraints.minHeight(constraints).toFloat()
            }
        }

        // Repacks the chosen width and height in the same layout so contentScale can fit the
        // painter into them.
        val size = computeScaledSize(
            (intrinsicWidth.toRawBits().toLong() shl 32) or (intrinsicHeight.toRawBits().toLong() and 0xffffffffL)
        )
        val scaledWidth = Float.fromBits((size shr 32).toInt())
        val scaledHeight = Float.fromBits((size and 0xffffffffL).toInt())

        // The scaled size is rounded up with toIntCeil and combined with the original constraints
        // by ConstraintsFactory to give the new minimums.
        return Constraints.copy(
            constraints,
            minWidth = ConstraintsFactory.packedWidth(
                packedValue = FloatFormatter.toIntCeil(scaledWidth),
                packedConstraints = constraints
            ),
            minHeight = ConstraintsFactory.packedHeight(
                packedValue = FloatFormatter.toIntCeil(scaledHeight),
                packedConstraints = constraints
            )
        )
    }

    /**
     * Returns the painter's size scaled into dstSize, or dstSize itself when the painter has no
     * intrinsic size or the scale factor is not finite.
     */
    private fun computeScaledSize(dstSize: Long): Long {
        if (SizeUtils.isEmpty(dstSize)) {

            // Raw bits of zero in both halves pack a 0 by 0 size.
            return 0L

        }
        val intrinsicSize = (this as ImagePainterNode).painter.intrinsicSize
        if (intrinsicSize != UNSPECIFIED_SIZE) {
            // Dimensions the painter leaves unbounded take the destination's
            var w = Float.fromBits((intrinsicSize shr 32).toInt())
            if (!w.isFinite()) {
                w = Float.fromBits((dstSize shr 32).toInt())
            }
            var h = Float.fromBits((intrinsicSize and 0xffffffffL).toInt())
            if (!h.isFinite()) {
                h = Float.fromBits((dstSize and 0xffffffffL).toInt())
            }
            // Each non-finite painter dimension has now been replaced, so the source size handed
            // to contentScale holds the destination's value there.
            val srcSize = (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)

            val scaleFactor = contentScale.computeScaleFactor(
                srcSize,
                dstSize,
            )
            // Both scale components must be finite; otherwise the destination size is used
            // unscaled.
            if (Float.fromBits((scaleFactor shr 32).toInt()).isFinite() &&
                Float.fromBits((scaleFactor and 0xffffffffL).toInt()).isFinite()
            ) {
                // The result is the source size multiplied by the packed scale factor.
                return PackedValueOp.Multiply(
                    srcSize,
                    scaleFactor
                )
            }
        }
        return dstSize
    }

    override fun shouldAutoInvalidate(): Boolean = false

    override fun handleEvent(event: NavigationEvent) {
        val scope = event.scope
        // Scale the painter into the available space and align it within the bounds
        val scaledSize = computeScaledSize(scope.size)
        // Both the scaled size and the scope size are converted for the alignment call, with an
        // empty size as the fallback.
        val size = SizeConverter.toSizeOrEmpty(scaledSize)

        val offset = alignment.align(
            size = size,
            space = SizeConverter.toSizeOrEmpty(scope.size),
            layoutDirection = event.layoutDirection
        )
        // The aligned offset is unpacked as integer x in the high half and integer y in the low
        // half.
        val offsetX = (offset shr 32).toInt()
        val offsetY = (offset and 0xffffffffL).toInt()

        val drawContext = scope.drawContext
        // Saved so the draw context's size can be put back after the painter draws at scaledSize.
        val previousSize = drawContext.size
        // Saving before the clip and translate lets restore undo both.
        drawContext.canvas.save()
        try {
            val transform = drawContext.transform
            if (clipContent) {
                transform.clipRect(
                    0f,
                    0f,
                    Float.fromBits((transform.size shr 32).toInt()),
                    Float.fromBits((transform.size and 0xffffffffL).toInt()),
                    1
                )
            }
            // Translating after the clip keeps the clip at the node's bounds while only the
            // painter is offset.
            transform.translate(offsetX.toFloat(), offsetY.toFloat())
            (this as ImagePainterNode).painter.draw(event, scaledSize, alpha, null)
        } catch (e: Throwable) {
            DrawContextUtils.restore(drawContext, previousSize)
            throw e
        }
        drawContext.canvas.restore()
        drawContext.size = previousSize
        // Drawn after the restore, so the following content sees none of the painter's clip or
        // translation.
        event.drawContent()
    }

    override fun measure(
        measureScope: MeasureScope,
        measurable: ConstraintMeasurable,
        constraints: Long
    ): MeasureResult {
        sizeObserver?.setStateAndResume(constraints)

        // The child is measured with the adjusted constraints and placed at the origin with its
        // own measured size.
        val measurable = measurable.measure(constrainSize(constraints))
        return measureScope.layout(measurable.width, measurable.height) {
            measurable.place(0, 0)
        }
    }

    /**
     * Asks for the adjusted minimum height under a width-only bound and returns it or the child's
     * maximum intrinsic height, whichever is larger; without an intrinsic size the child's answer
     * is used directly.
     */
    override fun maxIntrinsicHeight(
        measureScope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val constraints = ConstraintsFactory.create(maxWidth = width)
        sizeObserver?.setStateAndResume(constraints)
        val intrinsicSize = (this as ImagePainterNode).painter.intrinsicSize
        return if (intrinsicSize != UNSPECIFIED_SIZE) {
            val wConstraints = constrainSize(constraints)
            Constraints.minHeight(wConstraints).coerceAtLeast(
                minimumValue = measurable.maxIntrinsicHeight(width)
            )
        } else {
            measurable.maxIntrinsicHeight(width)
        }
    }

    /**
     * Same as the maximum case but compared against the child's minimum intrinsic height.
     */
    override fun minIntrinsicHeight(
        measureScope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val constraints = ConstraintsFactory.create(maxWidth = width)
        sizeObserver?.setStateAndResume(constraints)
        val intrinsicSize = (this as ImagePainterNode).painter.intrinsicSize
        return if (intrinsicSize != UNSPECIFIED_SIZE) {
            val wConstraints = constrainSize(constraints)
            Constraints.minHeight(wConstraints).coerceAtLeast(
                minimumValue = measurable.minIntrinsicHeight(width)
            )
        } else {
            measurable.minIntrinsicHeight(width)
        }
    }

    /**
     * Mirrors the height queries with only the height bounded, returning the larger of the
     * adjusted minimum width and the child's maximum intrinsic width.
     */
    override fun maxIntrinsicWidth(
        measureScope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val constraints = ConstraintsFactory.create(maxHeight = height)
        sizeObserver?.setStateAndResume(constraints)
        val intrinsicSize = (this as ImagePainterNode).painter.intrinsicSize
        return if (intrinsicSize != UNSPECIFIED_SIZE) {
            val wConstraints = constrainSize(constraints)
            Constraints.minWidth(wConstraints).coerceAtLeast(
                measurable.maxIntrinsicWidth(height)
            )
        } else {
            measurable.maxIntrinsicWidth(height)
        }
    }

    /**
     * Uses the child's minimum intrinsic width as the lower floor for the adjusted minimum width.
     */
    override fun minIntrinsicWidth(
        measureScope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val constraints = ConstraintsFactory.create(maxHeight = height)
        sizeObserver?.setStateAndResume(constraints)
        val intrinsicSize = (this as ImagePainterNode).painter.intrinsicSize
        return if (intrinsicSize != UNSPECIFIED_SIZE) {
            val wConstraints = constrainSize(constraints)
            Constraints.minWidth(wConstraints).coerceAtLeast(
                minimumValue = measurable.minIntrinsicWidth(height)
            )
        } else {
            measurable.minIntrinsicWidth(height)
        }
    }

    /**
     * The test tag and a role are set together, and only when testTag is non-null.
     */
    override fun applySemantics(instance: TypedValueSetter) {
        instance.run {
            testTag?.let {
                setTestTag(it)

                setRole(5)
            }
        }
    }
}
