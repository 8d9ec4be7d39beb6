/*
 * Runs one stored click action when invoked, chosen by kind, and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen;
import st.babyli.babylist.model.ProductOffer;

public final class SwitchAction implements Function0 {
    public final int kind;
    public final Object handler;
    public final Object payload;
    
    public SwitchAction(final int kind, final Object handler, final Object payload) {
        this.kind = kind;
        this.handler = handler;
        this.payload = payload;
    }
    
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Object payload = this.payload;
        final Object handler = this.handler;
        // Kind 0 passes the ExperimentItem key to the Function1 handler, kind 1 passes the
        // gift-tracker item's itemId, and every other kind sends EditBuyingOptionClick with the
        // ProductOffer to the RegistryOffersScreen state's eventSink; a mismatched handler or
        // payload type throws ClassCastException.
        switch (kind) {
            default: {
                final RegistryOffersScreen.State state = (RegistryOffersScreen.State)handler;
                final ProductOffer selectedOffer = (ProductOffer)payload;
                state.eventSink.invoke(new RegistryOffersScreen.Event.EditBuyingOptionClick(selectedOffer));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function1)handler).invoke(((GiftTrackerScreen.Listing.Section.Group.Item)payload).itemId);
                return Unit.INSTANCE;
            }
            case 0: {
                ((Function1)handler).invoke(((ExperimentItem)payload).getKey());
                return Unit.INSTANCE;
            }
        }
    }
}
