/*
 * Zero-argument callback that passes the element CollectionsKt.N returns for the captured list to
 * the captured one-argument callback, then returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FirstItemAction implements Function0 {
  public final Function1 callback;
  public final List items;

  public FirstItemAction(List items, Function1 callback) {
    this.callback = callback;
    this.items = items;
  }

  @Override
  public final Object invoke() {
    // The list is read when invoked rather than when constructed, so later changes to it are seen.
    Object item = CollectionsKt.N(items);
    callback.invoke(item);
    return Unit.INSTANCE;
  }
}
