/*
 * Draw and layout node that tracks where its content sits in the window and draws it through a
 * reusable graphics layer. It keeps both in an InteractionState shared with the owner. onAttach
 * adds the state to owner.states, starts a job tied to the hosting activity if one is found, and
 * installs a pre-draw listener; onDetach undoes each of these and releases the layer. onPositioned
 * and onPlaced record the anchor's window offset, size and window id, but onPlaced does so only
 * while the size is still unspecified. onDetach and onReset set the anchor back to unspecified so
 * the next placement captures it again.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.View

class InteractionOverlayNode(
    owner: AdStateHolder,
) : ModifierNode(),
    ObserverScope,
    PositionAwareNode,
    GestureSurface,
    ScreenEventListener,
    ValueSource {
    private var preDrawListenerRemover: PreDrawListenerRemover? = null
    val state = InteractionState()
    var owner: AdStateHolder

    init {
        state.fraction.setFloat(0f)
        this.owner = owner
    }

    override fun handleEvent(event: OverlayDrawScope) {
        val state = state
        // inInteractionLaunch is true only while this draw runs; the finally clears it even on the
        // early return for an invisible node.
        try {
            state.inInteractionLaunch = true
            if (!isVisible) return

            // Content whose smaller side rounds below one pixel skips the layer and draws
            // directly: a 0.4 by 100 size rounds to 0.
            if (MathHelpers.roundToInt(SizeValue.minDimension(event.canvasDrawer.size())) >= 1) {
                val layerProvider = readCompositionLocal(this, CompositionLocals.layerProvider) as LayerProvider
                // A released layer is not reused; a new one is created and stored in state.layer
                // so later draws pick it up.
                val layer = state.currentLayer()?.takeIf { !it.isReleased }
                    ?: layerProvider.create().also {
                        state.layer.setValue(it)
                    }

                LayerRecorder.record(event, layer, LayerContentDrawer(event, layer))
                LayerDrawing.drawLayer(event, layer)
            } else {
                ContentDrawer.draw(event)
            }
        } finally {
            state.inInteractionLaunch = false
        }
    }

    override fun value(): Any {
        return OverlayRole.Source
    }

    override fun onPositioned(node: LayoutPosition) {
        if (!isVisible) return
        // The window position of the node's local origin is stored together with its size, so the
        // anchor is described in window terms.
        val pageOffset = node.localToWindow(0L)
        val state = state
        state.anchorPosition.setValue(OffsetValue(pageOffset))
        state.anchorSize.setValue(SizeValue(SizeConversions.toSize(node.size())))
        state.anchorViewWindowId =
            (readCompositionLocal(this, ComposeLocals.view) as View).windowId
    }

    override fun shouldAutoInvalidate(): Boolean {
        return false
    }

    override fun onAttach() {
        val state = state
        owner.states.add(state)

        // Walk the ContextWrapper chain to find the hosting activity.
        var context = readCompositionLocal(this, ComposeLocals.context) as Context
        // Stays null when the chain reaches a context that is not a ContextWrapper without passing
        // an OwnerActivity; in that case no job is launched.
        var activity: OwnerActivity? = null
        while (true) {
            if (context is OwnerActivity) {
                activity = context
                break
            }
            if (context !is ContextWrapper) {
                break
            }
            context = context.baseContext
        }
        if (activity != null) {
            CoroutineLaunchers.launch(coroutineScope, null, null, OverlayActivityJob(activity, this, null), 3)
        }

        val nb = NodeBoxListener(this)
        val decorView = readCompositionLocal(this, ComposeLocals.view) as View
        val listener = PreDrawListener(nb)
        val observer = decorView.viewTreeObserver
        observer.addOnPreDrawListener(listener)
        // Kept so that onDetach can remove the listener from the same observer.
        preDrawListenerRemover =
            PreDrawListenerRemover(observer, decorView, listener)
    }

    override fun onDetach() {
        preDrawListenerRemover?.remove()

        val state = state
        // 9205357640488583168L packs NaN into both halves: the unspecified value.
        StateWriters.setOffset(9205357640488583168L, state.anchorPosition)
        state.anchorSize.setValue(SizeValue(9205357640488583168L))
        state.inInteractionLaunch = false
        // The layer is returned to the provider it came from before the reference is cleared.
        val layer = state.currentLayer()
        if (layer != null) {
            (readCompositionLocal(this, CompositionLocals.layerProvider) as LayerProvider).release(layer)
        }
        state.layer.setValue(null)
        owner.states.remove(state)
    }

    /**
     * Unlike onDetach, a reset keeps the layer, the pre-draw listener and the state's entry in
     * owner.states.
     */
    override fun onReset() {
        val state = state
        StateWriters.setOffset(9205357640488583168L, state.anchorPosition)
        state.anchorSize.setValue(SizeValue(9205357640488583168L))
        state.inInteractionLaunch = false
    }

    override fun onPlaced(pt: PlacedCoordinates) {
        val state = state
        val currentSnapshot = StateSnapshot.current()
        val previousReadObserver = currentSnapshot?.readObserver()
        // Reads inside this block are not observed, so checking the size does not subscribe the
        // node to later size changes. The finally restores the previous snapshot and read
        // observer.
        val nestedSnapshot = StateSnapshot.enterNonObservable(currentSnapshot)
        try {
            // Only capture the anchor while its size is still unspecified.
            if ((state.currentSize() and 0x7fffffff7fffffffL) == 9205357640488583168L && isVisible) {
                val pageOffset = pt.localToWindow(0L)
                state.anchorPosition.setValue(OffsetValue(pageOffset))
                state.anchorSize.setValue(SizeValue(SizeConversions.toSize(pt.size())))
                state.anchorViewWindowId =
                    (readCompositionLocal(this, ComposeLocals.view) as View).windowId
            }
        } finally {
            StateSnapshot.restore(currentSnapshot, nestedSnapshot, previousReadObserver)
        }
    }
}
