/*
 * Declares what a layout-node host must supply: measure and relayout requests, attach, detach and
 * reuse notices, drawing layers, and access to platform services such as focus, clipboard,
 * autofill, text input and accessibility. Seven members have bodies and may be skipped by
 * implementers. setFontScale and the insert, remove, measure-completed and invalidation-clearing
 * hooks do nothing, the out-of-frame executor is null, and the placement scope wraps the owner.
 * All other members must be implemented.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import androidx.compose.ui.text.font.FontFamily

interface Owner : OwnerBase {
    fun setFontScale(scale: Float) {}
    /**
     * The insert and remove hooks receive the node together with its active index and default to
     * no action.
     */
    fun onNodeInserted(activeIndex: Int, node: DetachableNode) {}
    fun onMeasureCompleted() {}
    /**
     * Null by default, so callers must handle an owner without an out-of-frame executor.
     */
    fun getOutOfFrameExecutor(): OutOfFrameExecutor? = null
    /**
     * Builds a new OwnerPlacementScope around this owner on every call instead of caching one.
     */
    fun getPlacementScope(): FlexItem.DrawScope {
        val placementScopes = PlacementScopeFactory.Companion
        return OwnerPlacementScope(this)
    }
    fun onNodeRemoved(activeIndex: Int, node: DetachableNode) {}
    fun clearInvalidations() {}
    fun runOnNextFrame(callback: Function0<Unit>)
    fun measureAndLayout()
    fun forceLayoutRefresh()
    fun requestRemeasure(node: DetachableNode, blockConstraintsChange: Boolean, blockMeasureNode: Boolean, forceRequest: Boolean)
    fun syncAccessibility()
    fun setLayoutPending(value: Boolean)
    fun calculateLocalPosition(position: Long): Long
    fun invalidateNode(node: DetachableNode)
    fun addSnapshotListener(observer: ObserverHost.Observer)
    fun onNodeAttached(node: DetachableNode)
    fun getAccessibilityManager(): AccessibilityManager
    fun getAutofill(): Autofill
    fun getAutofillManager(): AutofillManager
    fun getAutofillTree(): AutofillTree
    fun getClipboard(): Clipboard
    fun getClipboardManager(): ClipboardManager
    fun getCoroutineContext(): CoroutineContext
    fun getDensity(): Density
    fun getDragAndDropManager(): DragAndDropManager
    fun getFocusOwner(): FocusOwner
    fun getFontFamilyResolver(): FontFamily.Resolver
    fun getFontLoader(): Font.ResourceLoader
    fun getGraphicsContext(): GraphicsContext
    fun getHapticFeedBack(): HapticFeedback
    fun getInputModeManager(): InputModeManager
    fun getLayoutDirection(): LayoutDirection
    fun getLocaleList(): LocaleList
    fun getModifierLocalManager(): ModifierLocalManager
    fun getPointerIconService(): PointerIconService
    fun getRectManager(): RectManager
    fun getRetainedValuesStore(): RetainedValuesStore
    fun getRoot(): DetachableNode
    fun getSemanticsOwner(): SemanticsOwner
    fun getSharedDrawScope(): NodeDensityScope
    fun getShowLayoutBounds(): Boolean
    fun getSnapshotObserver(): SnapshotObserver
    fun getSoftwareKeyboardController(): SoftwareKeyboardController
    fun getTextInputService(): TextInputService
    fun getTextToolbar(): TextToolbar
    fun getViewConfiguration(): ViewConfiguration
    fun getWindowInfo(): WindowInfo
    fun detachNode(node: DetachableNode)
    fun measureNode(node: DetachableNode)
    fun requestMeasure(node: DetachableNode, forceRequest: Boolean)
    fun invalidateLayers(node: DetachableNode)
    /**
     * The only suspending member, so it can be called only from a coroutine.
     */
    suspend fun runWithMeasurementSession(layer: Function2<*, *, *>)
    fun createLayer(drawBlock: Function2<*, *, *>, invalidateParentLayer: InvalidationCallback, forceLayerInvalidation: GraphicsLayer): OwnedLayer
    fun setShowLayoutBounds(value: Boolean)
    fun onNodeReused(node: DetachableNode)
    fun onNodeChanged(node: DetachableNode)
    fun requestRelayout(layoutNodeWrapper: DetachableNode, affectsLookahead: Boolean, forceRequest: Boolean)
    fun updatePosition(node: DetachableNode, size: Long)
    fun calculatePosition(position: Long): Long

    /**
     * A nested callback contract with a single onEvent method that takes no arguments.
     */
    interface Listener {
        fun onEvent()
    }
}
