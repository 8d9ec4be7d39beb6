/*
 * No-argument action run when search is closed with a query. It calls searchController.w(false),
 * then callback.b() if a callback was given, and last sends a SearchSubmitted event carrying the
 * query to the content state's event sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchScreen;

public final class UnifiedSearchCloseAction implements Function0 {

    public final wh7 searchController;

    public final hrf callback;

    public final UnifiedSearchScreen.State.Content event;

    public final String query;

    public UnifiedSearchCloseAction(wh7 controller, hrf listener, UnifiedSearchScreen.State.Content event, String query) {
        this.searchController = controller;
        this.callback = listener;
        this.event = event;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        this.searchController.w(false);
        hrf callback = this.callback;
        // A null callback skips only this step. The controller call and the event are still sent.
        if (callback != null) {
            callback.b();
        }
        this.event.eventSink.invoke(new UnifiedSearchScreen.Event.SearchSubmitted(this.query));
        return Unit.INSTANCE;
    }
}
