/*
 * Renders one grid item per index from an option list, serving as the item lambda of a lazy grid.
 * It computes dirty bits for the scope and the index and skips when neither changed. Otherwise it
 * remembers a per-item callback, keyed on itemHandler and the item's ordinal, before calling
 * LazyGridItem.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import kotlin.jvm.functions.Function4
import androidx.compose.runtime.Composer
import com.slack.circuit.runtime.CircuitUiState

internal class LazyGridItemsContent(
    items: OptionEntries,
    private val itemScope: GridOptions.Option,
    private val itemHandler: CircuitUiState,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    private val items: List<*> = items

    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Slot values are 4 (changed) or 2 (same) for the scope, and 32 (changed) or 16 (same) for
        // the index; each is filled in only when the caller left that slot undetermined.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when dirty masked by 0x93 equals 0x92, for example scope 2,
        // index 16, bit 0x80 set and bit 0 clear.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1117249557, dirty, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)")
            }
            val item = items[index] as GridOptions.Option
            composer.startReplaceGroup(-1946945533)
            val invalid = composer.changed(itemHandler) or composer.changed(item.ordinal)
            var itemContent = composer.rememberedValue()
            if (invalid || itemContent === Composer.Empty) {
                itemContent = ItemLambda(itemHandler, item)
                composer.updateRememberedValue(itemContent)
            }
            @Suppress("UNCHECKED_CAST")
            val onItem = itemContent as (Any?) -> Unit
            LazyGridItem(itemScope, item, onItem, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
