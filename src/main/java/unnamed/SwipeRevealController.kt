/*
 * Tracks swipe-to-reveal state for a row with Compose state flags and with offset and scale
 * animatables run in the given scope. reset stops the animations whose flags are set, clears the
 * drag and offset, marks the anchor unset and gives the current action back to the callback.
 * expandReveal, when revealed, makes the current action fully opaque and snaps the scale to 1.
 */
package unnamed

internal class SwipeRevealController(
    private val scope: ContextProvider,
    private val callback: DataHolder?,
    config: SwipeConfig?,
) {
    /**
     * Taken from the callback at construction; reset writes it back and clears it, so a second
     * reset writes nothing.
     */
    var currentAction: RenderLayer? = callback?.state

    private var isDragging = false
    var isResetPending by mutableStateOf(false)
    private var isExpandPending by mutableStateOf(false)
    private var revealedState by mutableStateOf(false)

    var isSwipeLocked by mutableStateOf(false)
    val isRevealed: Boolean get() = revealedState

    // 0x7FFFFFFF7FFFFFFF marks an unset position
    var anchorPosition = 9223372034707292159L
    private var dragStartOffset = 0L
    val offsetAnimatable = AnimatableValue<LayoutMath, LayoutVector>(LayoutMath(0L), layoutMathConverter)
    val scaleAnimatable = AnimatableValue<Float, AnimationVector>(initialValue = 1f, Float.animationConverter)

    var currentOffset by mutableStateOf(LayoutMath(0L))

    private var lastOffset = 9223372034707292159L

    fun reset() {
        if (isResetPending) {
            isResetPending = false
            scope.launch { offsetAnimatable.stop() }
        }

        if (isExpandPending) {
            isExpandPending = false
            scope.launch { scaleAnimatable.stop() }
        }

        if (isRevealed) {
            revealedState = false
            scope.launch { scaleAnimatable.stop() }
        }

        isDragging = false
        currentOffset = LayoutMath(0L)
        anchorPosition = 9223372034707292159L
        currentAction?.let { callback?.state = it }
        currentAction = null
    }

    fun expandReveal() {
        val action = currentAction
        // the state is read but its value is not used
        isExpandPending
        if (isRevealed) {
            action?.setAlpha(1f)
            scope.launch {
                scaleAnimatable.snapTo(1f)
            }
        }
    }
}
