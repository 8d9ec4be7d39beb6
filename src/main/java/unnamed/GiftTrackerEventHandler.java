/*
 * Callback for the gift tracker sort overlay. It wraps the chosen sort option in a SelectSort
 * action, hands it to the dispatcher and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;
import st.babyli.babylist.feature.gifttracker.GiftTrackerSortOverlay;

public final class GiftTrackerEventHandler implements Function1 {
    public final ActionDispatcher dispatcher;

    public GiftTrackerEventHandler(ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object o) {
        GiftTrackerScreen.SortOption $event = (GiftTrackerScreen.SortOption) o;
        // getClass() serves as a null check: a null option throws NullPointerException before
        // anything is dispatched.
        $event.getClass();
        GiftTrackerSortOverlay.Action.SelectSort action = new GiftTrackerSortOverlay.Action.SelectSort($event);
        dispatcher.dispatch(action);
        return Unit.INSTANCE;
    }
}
