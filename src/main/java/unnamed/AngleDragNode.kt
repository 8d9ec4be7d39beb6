/*
 * Turns taps and drags on a dial into rotation requests on a DialState. Two pointer-input
 * handlers, one for taps and one for drags, are created in init, attached with delegate, and sent
 * every pointer event and cancellation this node receives. A press sets offsetX/offsetY and each
 * drag delta moves them. onRemeasured writes the size cell that dragAngle and animateRotation
 * read.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.math.atan2

/**
 * controller, enabled and animationSpec are read again on each call, so reassigning them affects
 * the next gesture.
 */
class AngleDragNode(
    var controller: DialState,
    var enabled: Boolean,
    var steps: Int,
    var animationSpec: MotionSpec<Float>,
) : DelegatingUiNode(), PointerEventNode, ScopedNode, LayoutAwareNode {
    // Pointer position, set on press and moved by drag deltas.
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    /**
     * Latest measured size, written by onRemeasured; it holds 0 until the first measure.
     */
    val size = StateCells.create(PackedSize(0L))
    val tapInput: PointerInputHandlerNode
    val dragInput: PointerInputHandlerNode

    init {
        val tapNode = PointerInputNodes.create(PointerInputEventHandler {
            TapGestures.detect(
                this,
                { position ->
                    offsetX = Float.fromBits((position.packed shr 32).toInt())
                    offsetY = Float.fromBits((position.packed and 0xffffffffL).toInt())
                },
                TapAction(this@AngleDragNode, 1),
            )
        })
        // The field is kept so that pointer events can be forwarded to this delegated handler.
        delegate(tapNode)
        tapInput = tapNode

        val dragNode = PointerInputNodes.create(PointerInputEventHandler {
            DragGestures.detect(
                this,
                null,
                DragEndAction(this@AngleDragNode, 1),
                DragAction(this@AngleDragNode, 1),
            )
        })
        delegate(dragNode)
        dragInput = dragNode
    }

    suspend fun dragAngle(delta: PointOffset) {
        val sizeState = size
        offsetX = Float.fromBits((delta.packed shr 32).toInt()) + offsetX
        offsetY = Float.fromBits((delta.packed and 0xffffffffL).toInt()) + offsetY

        val state = controller
        // The offset is taken relative to the size components, read as integers: width from the
        // upper half and height from the lower.
        val dy = offsetY - (sizeState.value.packed and 0xffffffffL).toInt()
        val dx = offsetX - (sizeState.value.packed shr 32).toInt()
        val baseAngle = DialGeometry.baseAngle
        // Angle measured from the top, wrapped into [0, 2π).
        val raw = atan2(dy.toDouble(), dx.toDouble()).toFloat() - 1.5707964f
        // Example: dx 10 and dy 0 give atan2 0 and raw −π/2, which wraps to 3π/2; dx 0 and dy 10
        // give π/2 − π/2 = 0.
        val angle = if (raw < 0f) raw + 6.2831855f else raw

        val spec = animationSpec

        // The flag is cleared before the suspending mutate call, so it is already false while the
        // rotation runs.
        state.pendingFlag.value = false
        state.mutex.mutate(InputPriority.UserInput, DragRotation(state, angle, false, spec, null))

        // Runs only after mutate returns, using the offset and size as they stand then.
        DialGeometry.updateFromPointer(
            controller,
            offsetX,
            offsetY,
            computeRadius(this),
            sizeState.value.packed,
        )
    }

    suspend fun animateRotation(position: PointOffset) {
        val state = controller
        val x = Float.fromBits((position.packed shr 32).toInt())
        val y = Float.fromBits((position.packed and 0xffffffffL).toInt())
        val radius = computeRadius(this)
        val snap = enabled
        val currentSize = size.value.packed
        val spec = animationSpec
        DialGeometry.animateToPointer(state, x, y, radius, snap, currentSize, spec)
    }

    suspend fun snapAngle() {
        // When enabled, the state is signalled before the target angle is resolved.
        if (enabled) {
            controller.signal(1)
        }

        val state = controller
        val spec = animationSpec

        // Mode 0 settles on firstAnchor; any other mode uses secondAnchor.
        val target = state.resolveAngle(
            if (state.mode.currentValue() == 0) state.firstAnchor else state.secondAnchor
        )

        state.mutex.mutate(InputPriority.PreventUserInput, SettleAnimation(state, target, spec, null))
    }

    override fun onRemeasured(newSize: Long) {
        val packedSize = SizeConversions.toPackedSize(newSize)
        size.value = PackedSize(packedSize)

        val state = controller
        // The width in dp comes from the upper 32 bits of the raw measured size.
        val width = NodeLookup.requireLayoutNode(this).density.toDp((newSize shr 32).toInt())
        state.widthDp.value = DpValue(width)
    }

    override fun onPointerEvent(pointerEvent: PointerEventData, pass: EventPass, bounds: Long) {
        // Within the same pass, the tap handler sees each event before the drag handler.
        tapInput.onPointerEvent(pointerEvent, pass, bounds)
        dragInput.onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun onCancelPointerInput() {
        tapInput.onCancelPointerInput()
        dragInput.onCancelPointerInput()
    }

    companion object {
        @JvmStatic
        fun computeRadius(node: AngleDragNode): Float {
            val density = NodeLookup.requireLayoutNode(node).density
            return density.toPx(DialGeometry.trackSize) * density.dimensionToPx(node.controller.diameter()) /
                density.dimensionToPx(DialDimensions.referenceSize)
        }
    }
}
