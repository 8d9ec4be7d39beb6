/*
 * Tracks one shared-transition item as observable Compose state and draws its render layer during
 * a transition. Attaching registers the item with its group, the group's visible items and the
 * host's pending queue. Detaching removes it from all three and schedules group cleanup once the
 * group is empty. Drawing only happens while isActive holds, which needs a running transition,
 * selection, enablement and an active host. Both attach and detach end by notifying the group's
 * transition.
 */
package unnamed

import kotlinx.coroutines.launch

class TabState(
    groupParam: ContentPresenceState,
    constraintsParam: ConstraintsSource,
    actionParam: SharedTransitionScope.BoundsProvider,
    configParam: SharedTransitionScope.SharedContentState
) :
    ProviderState,
    ProgressSource {
    var shadowState: SharedBoundsNode? = null

    /**
     * Drives isSelected, which returns this value.
     */
    val isHovered: MutableState<Boolean> = StateFactory.stateOf(false)
    var previous: TabState? = null
    /**
     * Backs getProgress.
     */
    val alphaState: PercentageValue = PercentageValue(0f)

    val isEnabled: MutableState<Boolean> = StateFactory.stateOf(true)
    /**
     * Optional clip path applied before the layer is drawn.
     */
    var layer: PathDirections? = null
    val groupState: MutableState<ContentPresenceState> = StateFactory.stateOf(groupParam)

    val constraintsState: MutableState<ConstraintsSource> = StateFactory.stateOf(constraintsParam)

    val transitionState: MutableState<FirstLongOperand> =
        StateFactory.stateOf(FirstLongOperand)
    val isEditable: MutableState<Boolean> = StateFactory.stateOf(true)
    val actionState: MutableState<SharedTransitionScope.BoundsProvider> =
        StateFactory.stateOf(actionParam)
    val configState: MutableState<SharedTransitionScope.SharedContentState> =
        StateFactory.stateOf(configParam)
    val contentState: MutableState<RenderLayer?> = StateFactory.stateOf(null)

    override fun getProgress(): Float = alphaState.value
    override fun setListener(event: NavigationEvent) {
        val drawScope = event.drawScope
        // Stops early when there is no layer to draw, no intrinsics for the current transition
        // state, or when the item is inactive.
        val transitElement = contentState.value ?: return
        val targetState = group.transition.current().intrinsics()
        if (targetState == null || !isActive()) return
        val size = targetState.packedSize()
        // The packed value holds two floats: x in the high bits, y in the low bits.
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        val layer = layer
        // With a clip path, the canvas is saved first so the clip can be undone by the restore in
        // the outer finally.
        if (layer != null) {
            val context = drawScope.drawContext
            val previousSize = context.size()
            context.canvas().save()
            try {
                context.transform.clipPath(layer, 1)
                drawScope.drawContext.transform.translate(width, height)
                // The finally blocks undo the translation and canvas state even if drawing throws,
                // so later drawing is not left shifted or clipped.
                try {
                    LayerDrawing.drawLayer(
                        event, transitElement
                    )
                } finally {
                    drawScope.drawContext.transform.translate(-width, -height)
                }
            } finally {
                CanvasRestorer.restore(context, previousSize)
            }
        } else {
            drawScope.drawContext.transform.translate(width, height)
            try {
                LayerDrawing.drawLayer(
                    event, transitElement
                )
            } finally { drawScope.drawContext.transform.translate(-width, -height) }
        }
    }

    val constraints: ConstraintsSource
        get() = constraintsState.value

    val group: ContentPresenceState
        get() = groupState.value

    /**
     * Because && binds tighter than ||, this is true when constraints are pending, or the
     * transition is running and not idle, or editing is disabled.
     */
    fun needsRefresh() =
        constraints.isPending() ||
            group.transition.current().isRunning() &&
            !group.transition.current().isIdle() ||
            !isEditable.value

    override fun attach() {
        val host = group.host
        // Attach to all items
        group.allItems = group.allItems + this
        group.updateVisibleItems()
        host.refreshStatus()
        val pendingQueue = host.pendingQueue
        // The item is inserted right after the first queued item of the same group. For example,
        // with [A(g), B(h), C(g)] it goes in at index 1, giving [A, this, B, C].
        val index = pendingQueue.indexOfFirst { (it as? TabState)?.group == group }
        // If no item of this group is found, or it is the last one, add to the end.
        if (index == pendingQueue.size - 1 || index == -1) {
            pendingQueue.add(this)
        } else {
            pendingQueue.add(index + 1, this)
        }
        group.transition.notifyChanged()
    }

    override fun onStart() {
    }

    /**
     * Removal mirrors attach: all items, visible items and the pending queue all drop this item.
     */
    override fun detach() {
        val host = group.host
        // Detach from all items
        group.allItems = group.allItems - this
        group.visibleItems = group.visibleItems - this
        group.updateVisibleItems()
        host.refreshStatus()
        // Cleanup pending items
        host.pendingQueue.remove(this)
        // Cleanup waits for the host to finish its own cleanup inside a coroutine in the host's
        // density scope, so detach returns immediately.
        if (group.allItems.isEmpty()) {
            host.density.launch {
                group.host.awaitCleanUp()
                group.cleanUp(this@TabState)
            }
        }
        group.transition.notifyChanged()
    }

    /**
     * All five conditions must hold; setListener returns without drawing otherwise.
     */
    fun isActive(): Boolean {
        return needsRefresh() &&
            group.transition.current().isRunning() &&
            isSelected() &&
            isEnabled.value &&
            group.host.isTransitionActive()
    }

    fun isSelected(): Boolean {
        val targetState = configState.value
        return if (isHovered.value) {
            // When hovered, the config's content value must be a ContentKey, or the cast throws
            // ClassCastException.
            targetState.contentState.value as SharedTransitionScope.ContentKey
            true
        } else false
    }
}
