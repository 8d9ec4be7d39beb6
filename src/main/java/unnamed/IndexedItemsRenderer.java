/*
 * Adds a run of lazy items, one per index in the captured range, to the scope it is given. Each
 * item is drawn by IndexedItemContent, which receives the range, state, start index, count, item
 * content, layout scope and padding. The composable lambda is built once per call and shared by
 * all the items it adds. The null argument and the constant 14 go to addItems unchanged.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class IndexedItemsRenderer implements Function1 {
    public final IntRange indices;
    public final LocalizedFormatter state;
    public final int startIndex;
    public final int count;
    public final Function1 itemContent;
    public final LayoutScope scope;
    public final TextStyleValues padding;

    public IndexedItemsRenderer(
            IntRange indices,
            LocalizedFormatter state,
            int startIndex,
            int count,
            Function1 itemContent,
            LayoutScope scope,
            TextStyleValues padding
    ) {
        this.indices = indices;
        this.state = state;
        this.startIndex = startIndex;
        this.count = count;
        this.itemContent = itemContent;
        this.scope = scope;
        this.padding = padding;
    }

    @Override
    public final Object invoke(final Object o) {
        final ComposerScope composerScope = (ComposerScope) o;
        final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(674613074, true, new IndexedItemContent(this.indices,
                this.state, this.startIndex, this.count, this.itemContent, scope, padding));
        ComposerScope.addItems(composerScope, CollectionsKt.H(this.indices), null, composableLambda, 14);
        return Unit.INSTANCE;
    }
}
