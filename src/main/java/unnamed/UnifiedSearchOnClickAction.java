/*
 * Click action for a search result: each invocation sends a new ItemClicked event carrying the
 * captured SearchItem to the results state's event sink, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.unifiedsearch.circuit.SearchItem;
import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchScreen;

public final class UnifiedSearchOnClickAction implements Function0 {
    public final SearchItem filter;
    public final UnifiedSearchScreen.State.Results state;

    public UnifiedSearchOnClickAction(UnifiedSearchScreen.State.Results results, SearchItem searchItem) {
        this.state = results;
        this.filter = searchItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.eventSink.invoke(new UnifiedSearchScreen.Event.ItemClicked(this.filter));
        return Unit.INSTANCE;
    }
}
