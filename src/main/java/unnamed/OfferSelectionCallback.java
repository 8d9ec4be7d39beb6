/*
 * One-argument callback whose kind picks one of two captured actions; the value passed to invoke
 * is ignored in both cases.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen;
import st.babyli.babylist.model.ProductOffer;

public final class OfferSelectionCallback implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public OfferSelectionCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            // Kind 0 calls the captured function with the opposite of the flag state's
            // currentValue, so a flag that is true is sent false.
            case 0: {
                Function1 function = (Function1) target;
                FeatureFlagItem.State flagState = (FeatureFlagItem.State) argument;
                function.invoke(Boolean.valueOf(!flagState.currentValue));
                return Unit.INSTANCE;
            }
            // Any other kind sends an EditBuyingOptionClick for the captured offer to the screen
            // state's event sink.
            default: {
                RegistryOffersScreen.State state = (RegistryOffersScreen.State) target;
                ProductOffer it = (ProductOffer) argument;
                state.eventSink.invoke(new RegistryOffersScreen.Event.EditBuyingOptionClick(it));
                return Unit.INSTANCE;
            }
        }
    }
}
