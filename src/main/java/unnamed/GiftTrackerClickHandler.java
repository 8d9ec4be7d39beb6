/*
 * Two click callbacks chosen by type. Type 0 reports false to onSelected, passes the value on to
 * onDismissed, then hides the toggle, in that order. Any other type handles gift-details results.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.gifttracker.GiftTrackerEventSink;
import st.babyli.babylist.feature.gifttracker.GiftTrackerPresenter;
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen;

public final class GiftTrackerClickHandler implements Function1 {
    public final int type;
    public final Object onSelected;
    public final Object onDismissed;
    public final Object holder;

    /**
     * type comes last here but is used first in invoke. The three objects mean different things
     * per type and are cast to match.
     */
    public GiftTrackerClickHandler(final Object onSelected, final Object onDismissed, final Object holder, final int type) {
        this.type = type;
        this.onSelected = onSelected;
        this.onDismissed = onDismissed;
        this.holder = holder;
    }

    public final Object invoke(final Object o) {
        final int type = this.type;
        final Object holder = this.holder;
        final Object onDismissed = this.onDismissed;
        final Object onSelected = this.onSelected;
        switch (type) {
            case 0: {
                final Function1 function1 = (Function1)onSelected;
                final Function1 function2 = (Function1)onDismissed;
                final ToggleState toggleState = (ToggleState)holder;
                function1.invoke((Object)Boolean.FALSE);
                function2.invoke(o);
                toggleState.setVisible(false);
                return Unit.INSTANCE;
            }
            default: {
                final GiftTrackerEventSink eventSink = (GiftTrackerEventSink) onSelected;
                final GiftTrackerPresenter.GiftTrackerStateHolder stateHolder = (GiftTrackerPresenter.GiftTrackerStateHolder)onDismissed;
                final WorkScope scope = (WorkScope) holder;
                ((GiftDetailsScreen.Message)o).getClass();
                // Deleted is the only expected message. It starts GiftDeletedTask on the event
                // sink's own scope, then sends a Deleted event carrying the gift to the state
                // holder with the captured scope.
                if (o instanceof GiftDetailsScreen.Message.Deleted) {
                    CoroutineBuilders.startCoroutineDefault(eventSink.scope, null, null, new GiftDeletedTask(eventSink, null), 3);
                    stateHolder.handle(new GiftTrackerScreen.Event.GiftDetails.Deleted(((GiftDetailsScreen.Message.Deleted)o).gift), scope);
                    return Unit.INSTANCE;
                }
                else {
                    // Other messages go to Unreachable.fail(), and null is returned if that call
                    // comes back.
                    Unreachable.fail();
                }
                return null;
            }
        }
    }
}
