/*
 * Fills a lazy column with up to two sections followed by a closing action item. Each non-empty
 * list gets its own header, followed by one composable per item, and both sections share the same
 * onClick. The closing item built from onDismiss is appended either way, so even two empty lists
 * still show it.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SectionListContent implements Function1 {

    public final List items;

    public final List otherItems;

    public final Function1 onClick;

    public final Function0 onDismiss;

    public SectionListContent(List list, List list2, Function1 function1, Function0 function0) {
        this.items = list;
        this.otherItems = list2;
        this.onClick = function1;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        LazyColumn.getClass();
        List items = this.items;
        boolean empty = items.isEmpty();
        Function1 onClick = this.onClick;
        // An empty primary list skips both its header and its items. For example, no primary items
        // and three other items emit the other header, three rows and the closing item.
        if (!empty) {
            LazyListScope.c(LazyColumn, null, SectionHeaders.primaryHeader, 3);
            int size = items.size();
            PrimaryContentType contentType = new PrimaryContentType(items);
            PrimaryItemContent itemContent = new PrimaryItemContent(items, onClick);
            // Each of the size rows takes its content type and its composable from the same list,
            // so the indexes line up.
            LazyColumn.items(size, null, contentType, ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent));
        }
        List otherItems = this.otherItems;
        if (!otherItems.isEmpty()) {
            LazyListScope.c(LazyColumn, null, SectionHeaders.otherHeader, 3);
            int size2 = otherItems.size();
            OtherContentType otherContentType = new OtherContentType(otherItems);
            OtherItemContent otherItemContent = new OtherItemContent(otherItems, onClick);
            LazyColumn.items(size2, null, otherContentType, ComposableLambdaKt.composableLambdaInstance(802480018, true, otherItemContent));
        }
        // The closing item is added after both sections, however many rows they produced.
        ActionItemLambda dismissItem = new ActionItemLambda(this.onDismiss, 1);
        LazyListScope.c(LazyColumn, null, ComposableLambdaKt.composableLambdaInstance(1567178394, true, dismissItem), 3);
        return Unit.INSTANCE;
    }
}
