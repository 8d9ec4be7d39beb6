/*
 * Adapts list content, its interval keys and a shared item scope to the LazyListItemProvider
 * contract. Counts, keys and content types come from content's interval list, and keys from
 * intervals take priority. Item composes one entry inside a pinnable wrapper and registers itself
 * to rerun with the same arguments. Equality and hash depend on content only.
 */
package unnamed

import androidx.compose.runtime.Composer

class LazyListItemProviderImpl(
    val state: ListState,
    val content: SlotListBuilder,
    val scope: ModifierHolder,
    val intervals: CollectionState
) : LazyListItemProvider {
    override val intervalContentState: IntervalList
        get() = intervals

    override val itemScope: ModifierHolder
        get() = scope

    override val itemCount: Int
        get() = content.intervalList.size

    override fun getIndex(key: Any): Int = intervals.getIndex(key)

    override val headerIndexes: IntArrayList
        get() = content.headerIndexes ?: IntArrayLists.EMPTY

    override fun Item(index: Int, key: Any, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-462424778)
        // Each argument sets one of two bits, the higher one when it changed: index 4 or 2, key 32
        // or 16, this 256 or 128.
        val dirty =
            changed or
                    (if (restartComposer.changed(index)) 4 else 2) or
                    (if (restartComposer.changedInstance(key)) 32 else 16) or
                    (if (restartComposer.changedValue(this)) 256 else 128)
        // 146 is 2 plus 16 plus 128, the three unchanged bits. The second argument is false only
        // when all three are set and bit 0 is clear.
        if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(
                    "androidx.compose.foundation.lazy.LazyListItemProviderImpl.Item (LazyListItemProvider.kt:76)",
                    -462424778,
                    dirty,
                    -1
                )
            }
            // In the flags, key's bits shifted right by 3 land at 2 or 4, and index's bits shifted
            // left by 3 land at 16 or 32, matching pinnableItem's argument order.
            PinnableItems.pinnableItem(
                key,
                index,
                state.pinnedItems,
                ComposableLambdas.rememberLambda(-824725566, ItemContentLambda(this, index), restartComposer),
                restartComposer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            restartComposer.skipToGroupEnd()
        }
        val recomposeScope = restartComposer.endRestartGroup()
        if (recomposeScope != null) {
            // Recomposition reruns Item with the original index, key and changed flags.
            recomposeScope.block = ItemRecomposeLambda(this, index, key, changed)
        }
    }

    override fun getKey(index: Int): Any = intervals.getKey(index) ?: content.getKey(index)

    override fun getContentType(index: Int): Any? {
        val entry = content.intervalList.get(index)
        // The index is made relative to its interval: an interval starting at 10 turns index 13
        // into 3.
        val localIndex = index - entry.startIndex
        return entry.value.getType().invoke(localIndex)
    }

    override fun hashCode(): Int = content.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListItemProviderImpl) return false

        return content == other.content
    }
}
