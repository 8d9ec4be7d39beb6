/*
 * Two callbacks in one class, chosen by kind. Kind 0 adds each visited node's item to a list held
 * in a shared Ref. Any other kind resolves the screen state's grid span and wraps it in a
 * PackedValue.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import kotlin.jvm.internal.Ref
import st.babyli.babylist.feature.shop.category.ShopCategoryScreen

class ShopCategoryLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val captured = this.captured
        when (kind) {
            0 -> {
                val ref = captured as Ref.ObjectRef<Any?>
                val node = p1 as TraversableNode
                val item = (node as CollectingNode).item
                var items = ref.element as MutableList<CollectedItem>?
                if (items != null) {
                    items.add(item)
                } else {
                    // The list is created on the first visited node, so the ref stays null when
                    // nothing is visited.
                    items = CollectionUtils.newMutableList(item)
                }
                ref.element = items
                // Each collected node's subtree is skipped, so items nested inside it are not
                // added.
                return TraversalAction.SkipSubtreeAndContinueTraversal
            }

            else -> {
                val state = captured as ShopCategoryScreen.ShopCategoryState
                val resolved = BackgroundModifiers.resolve(state.gridSpan)
                return PackedValue(resolved)
            }
        }
    }
}
