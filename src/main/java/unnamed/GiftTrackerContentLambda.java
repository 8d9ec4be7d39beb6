/*
 * Stores a search/sort state and changed bits so that a later call with a Composer runs
 * GiftTrackerSearchSortUiKt.searchBar again with them.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;
import st.babyli.babylist.feature.gifttracker.GiftTrackerSearchSortUiKt;

public final class GiftTrackerContentLambda implements Function2 {
  public final GiftTrackerScreen.SearchSortState state;
  public final int changed;

  public GiftTrackerContentLambda(GiftTrackerScreen.SearchSortState state, int changed) {
    this.state = state;
    this.changed = changed;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // The stored changed value gets its lowest bit set before updateChangedFlags. The Integer
    // argument is cast, but its value is never used.
    int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    GiftTrackerSearchSortUiKt.searchBar(this.state, composer, packBits);
    return Unit.INSTANCE;
  }
}
