/*
 * Two callbacks share one target slot and are chosen by kind. Kind 0 updates a TextFieldState
 * using the target as a registry id string. Any other kind wraps a screen event in a SelectFilter
 * action and passes it to the target ConsumerAdapter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.gifttracker.GiftTrackerFilterOverlay;
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;

public final class GiftTrackerSelectionLambda implements Function1 {
    public final int kind;
    public final Object target;

    /**
     * The target's type must match the kind: a String for kind 0 and a ConsumerAdapter otherwise.
     * A mismatch throws ClassCastException on invoke.
     */
    public GiftTrackerSelectionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                String registryId = (String) target;
                ScreenEventHandler8.update((TextFieldState) obj, registryId);
                return Unit.INSTANCE;
            }
            default: {
                ConsumerAdapter consumer = (ConsumerAdapter) target;
                GiftTrackerScreen.Event event = (GiftTrackerScreen.Event) obj;
                // A new action object is created for every event.
                consumer.accept(new GiftTrackerFilterOverlay.Action.SelectFilter(event));
                return Unit.INSTANCE;
            }
        }
    }
}
