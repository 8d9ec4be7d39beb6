/*
 * Declares what a composition implementation provides to the runtime: setting content,
 * subcomposing and composing into a scope, recording and applying changes, tracking invalidations,
 * observers and disposal. Most members are abstract. The hooks onReset, onApplyStart, onRecompose,
 * onDestroy and collectChanges do nothing by default, and findCachedNode returns null unless a
 * subclass overrides it.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.Composer

abstract class CompositionHost {

    open fun onReset() = Unit
    /**
     * Subclasses that don't override this report EmptyData.
     */
    open fun getCompositionData(): ItemFactory2 = EmptyData

    abstract fun setContent(scope: ScopeNode, content: (Composer, Int) -> Unit)
    abstract fun subcompose(
        node: ScopeNode,
        slotTable: CompositionContext,
        content: (Composer, Int) -> Unit,
    ): ScatterSet<RecomposeScope>
    abstract fun dispose(node: CompositionNode)
    open fun findCachedNode(node: CompositionNode): NodeRecord? = null
    abstract fun isDisposed(): Boolean
    abstract fun isActive(): Boolean
    abstract fun isComposing(): Boolean
    abstract fun getId(): Long
    abstract fun getRecomposer(): Recomposer
    abstract fun getCoroutineContext(): CoroutineContext
    abstract fun hasInvalidations(): Boolean
    abstract fun attach(node: CompositionNode)
    abstract fun applyChanges(node: ScopeNode)
    open fun collectChanges(values: Set<PendingChange>) = Unit
    abstract fun recordModification(node: CompositionNode, slotTable: NodeRecord, applier: NodeApplier<*>)
    abstract fun composeWith(
        node: ScopeNode,
        slotTable: CompositionContext,
        parentContext: ScatterSet<RecomposeScope>,
    ): ScatterSet<RecomposeScope>
    abstract fun recordLifecycle(scope: RecomposeScope)
    abstract fun removeContent(node: ScopeNode)
    /**
     * The returned Subscription is the handle tied to this callback's registration.
     */
    abstract fun registerObserver(callback: () -> Unit): Subscription
    open fun onApplyStart(node: ComposerImpl) = Unit
    open fun onDestroy() = Unit
    abstract fun setObserver(observer: CompositionObserver?)
    open fun onRecompose(node: ComposerImpl) = Unit
}
