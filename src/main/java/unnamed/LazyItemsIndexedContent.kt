/*
 * Composable item body for an indexed lazy list: it folds whether the scope and index changed into
 * a dirty bitmask, skips the group when neither changed, and otherwise looks up the item by index
 * and emits ListItem with the item, its computed content, the scroll state and padding.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.Composer

/**
 * Item content of an indexed lazy list; renders each item with [ListItem].
 */
class LazyItemsIndexedContent(
    private val items: List<Any?>,
    private val itemContent: (Any?) -> Any?,
    private val listState: LazyListScrollState,
    private val contentPadding: ContentPadding
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits 0x6 describe the scope; when the caller left them clear, 4 marks changed and 2
        // unchanged, so changed=0 with a new scope yields 4.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(lazyItemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            // Index bits work the same one slot higher: 32 changed, 16 unchanged; scope unchanged
            // plus same index gives 2|16=18.
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // A masked value of 18 means both inputs are unchanged, so the group may be skipped.
        if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
            if (isTraceInProgress()) {
                traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
            }
            val item = items[index]
            composer.startGroup(1084577615)
            // Masking with 0x70 passes on only the index slot's bits, matching index as ListItem's
            // second argument.
            ListItem(item, index, itemContent(item), listState, contentPadding, composer, dirty and 0x70)
            composer.endGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
