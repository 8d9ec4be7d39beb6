/*
 * Compose recomposition lambda that calls LegacyShowerCollectionUiKt.showerFooterRow again with
 * the captured index, label, sort order and count. It passes the incoming composer and changed
 * flags derived from 3073 by updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import st.babyli.babylist.feature.menu.child.shower.collection.LegacyShowerCollectionUiKt;

public final class ShowerCollectionAction implements Function2 {
  public final int index;
  public final String label;
  public final int sortOrder;
  public final int count;

  public ShowerCollectionAction(int index, int sortOrder, int count, int changed, String label) {
    this.index = index;
    this.label = label;
    this.sortOrder = sortOrder;
    this.count = count;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    ComposerState composer = (ComposerState) p1;
    ((Integer) p2).getClass();

    LegacyShowerCollectionUiKt.showerFooterRow(
        index, label, sortOrder, count, composer, RecomposeScopeImplKt.updateChangedFlags(3073));

    return Unit.INSTANCE;
  }
}
