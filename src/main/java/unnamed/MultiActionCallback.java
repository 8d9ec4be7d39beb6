/*
 * Zero-argument click callback with four actions, picked by kind. Kind 0 calls w(false) on a wh7
 * owner and then reports the help-and-favors alternative gift. Kind 1 sends a guest's phone
 * number, kind 2 passes a CardsItem's value to a function, and any other kind reports a
 * stock-status filter click.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.additemshome.AddItemsHomeScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsScreen;
import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen;
import st.babyli.babylist.model.hostedevents.EventGuest;

public final class MultiActionCallback implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * owner and payload must have the types that the chosen kind casts them to. A mismatch throws
     * ClassCastException only when invoke runs, not when the callback is built.
     */
    public MultiActionCallback(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((wh7) owner).w(false);
                ((Function1) payload).invoke(new AddItemsHomeScreen.Event.AlternativeGiftClicked(AddItemsHomeScreen.AlternativeGift.HelpAndFavors.HELP_AND_FAVORS));
                return Unit.INSTANCE;
            case 1:
                GuestDetailsScreen.State state = (GuestDetailsScreen.State) owner;
                // payload must be the Phone subtype of ContactMethod; any other contact method
                // fails the cast.
                state.eventSink.invoke(new GuestDetailsScreen.Event.PhoneClicked(((EventGuest.ContactMethod.Phone) ((EventGuest.ContactMethod) payload)).getPhone()));
                return Unit.INSTANCE;
            case 2:
                ((Function1) payload).invoke(((CardsItem) owner).value);
                return Unit.INSTANCE;
            default:
                RegistryFilterScreen.RegistryFilterState registryFilterState = (RegistryFilterScreen.RegistryFilterState) owner;
                registryFilterState.eventSink.invoke(new RegistryFilterScreen.RegistryFilterEvent.StockStatusFilterClicked((RegistryFilterScreen.StockStatusFilterState) payload));
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut constructor for kind 2: the card item becomes owner, and the function that receives
     * its value becomes payload.
     */
    public MultiActionCallback(Function1 function1, CardsItem cardsItem) {
        this.kind = 2;
        this.payload = function1;
        this.owner = cardsItem;
    }
}
