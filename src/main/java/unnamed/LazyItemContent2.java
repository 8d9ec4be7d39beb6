/*
 * Composable content for one lazy list item. It finds the interval that holds the item's global
 * index and renders that interval's item content with the index relative to the interval's start.
 * Trace events wrap the work when tracing is active.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyItemContent2 implements Function2 {
    public final ListItemProvider itemProvider;
    public final int keyIndex;

    public LazyItemContent2(ListItemProvider listItemProvider, int i) {
        this.itemProvider = listItemProvider;
        this.keyIndex = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Integer) obj2).intValue();
        // The composer is told the parameters changed unless the low two bits of the mask equal 2.
        // When it declines to execute, the whole group is skipped.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-824725566, i, -1, "androidx.compose.foundation.lazy.LazyListItemProviderImpl.Item.<anonymous> (LazyListItemProvider.kt:78)");
            }
            ListItemProvider listItemProvider = this.itemProvider;
            ChunkList<ItemKeyTypeProvider> chunkList = listItemProvider.intervalContent.intervals;
            int keyIndex = this.keyIndex;
            IntervalEntry entry = chunkList.findChunk(keyIndex);
            // Example: global index 7 in an interval starting at 5 renders local item 2.
            int localIndex = keyIndex - entry.startIndex;
            ((ItemKeyTypeProvider) entry.value).item.render(listItemProvider.itemScope, localIndex, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
