/*
 * Restart lambda for one search result row. It stores the row's result, position, two callbacks
 * and changed mask, and on invoke repeats the SearchResultRow call with the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchCircuitContent implements Function2 {
    public final st.babyli.babylist.feature.unifiedsearch.circuit.SearchItem.SearchResult state;
    public final int position;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int flags;

    public SearchCircuitContent(st.babyli.babylist.feature.unifiedsearch.circuit.SearchItem.SearchResult searchResult, int i, Function0 function0, Function0 function02, int i2) {
        this.state = searchResult;
        this.position = i;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming mask is dropped. The stored mask gets bit 1 set before updateChangedFlags,
        // which forces the repeated call to recompose; a stored 0, for example, becomes
        // updateChangedFlags(1).
        int iPackBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchUiKt.SearchResultRow(this.state, this.position, this.onPrimary, this.onSecondary, (Composer) obj, iPackBits);
        return Unit.INSTANCE;
    }
}
