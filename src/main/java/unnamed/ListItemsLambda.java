/*
 * Given a LazyListScope, registers one lazy item per list entry. It passes a ListIndexCallback
 * over the list and a composable wrapping IndexedItemContent built from the variant and the same
 * list.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemsLambda implements Function1 {
	public final List items;
	public final int variant;

	public ListItemsLambda(int variant, List items) {
		this.items = items;
		this.variant = variant;
	}

	@Override
	public final Object invoke(Object obj) {
		LazyListScope scope = (LazyListScope) obj;
		scope.getClass();
		// The count is taken when invoked, so the item count stays fixed until this lambda runs
		// again.
		int size = items.size();
		ListIndexCallback listIndexCallback = new ListIndexCallback(items);
		IndexedItemContent indexedItemContent = new IndexedItemContent(variant, items);
		scope.items(size, null, listIndexCallback,
				new ComposableLambda(2039820996, true, indexedItemContent));
		return Unit.INSTANCE;
	}
}
