/*
 * Restart lambda that re-invokes the search result row composable with the search item, event item
 * and index captured at construction. The Integer passed to invoke is unboxed but not used; the
 * stored changed flags, with bit 1 set, go through RecomposeScopeImplKt.updateChangedFlags to form
 * the flags for the call.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.unifiedsearch.circuit.SearchItem;
import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchUiKt;
import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchScreen;

public final class UnifiedSearchContent implements Function2{
    public final SearchItem screenState;

    public final UnifiedSearchScreen.Event.Item item;

    /**
     * Position passed through unchanged to ResultItemRow.
     */
    public final int index;

    /**
     * Flags recorded at creation and reused on each restart; for example, a stored value of 4
     * becomes 5 before updateChangedFlags adjusts it.
     */
    public final int changed;

    public UnifiedSearchContent(SearchItem searchItem, UnifiedSearchScreen.Event.Item item, int n, int n2) {
        this.screenState = searchItem;
        this.item = item;
        this.index = n;
        this.changed = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        UnifiedSearchUiKt.ResultItemRow(screenState, this.item, this.index, composer, changedBits);
        return Unit.INSTANCE;
    }
}
