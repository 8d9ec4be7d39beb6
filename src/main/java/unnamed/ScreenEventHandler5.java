/*
 * The stored ntc is cast to the presenter that kind requires. Kind 0 uses a CartOffersPresenter
 * with InsertCardsNewOrderScreen events, and any other value uses a SeeAllRegistriesPresenter with
 * SeeAllRegistriesScreen events. Each handled event does one of three things: calls the navigator,
 * writes a copied screen state into an eqf holder, or launches a coroutine through kx1.c in the
 * captured scope. Recognised events return Unit. Any other event goes to Unreachable.fail.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen;
import st.babyli.babylist.feature.menu.child.insertcards.ApplyOfferCoroutine;
import st.babyli.babylist.feature.menu.child.insertcards.CartOffersPresenter;
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen;
import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen;
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesPresenter;
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesScreen;
import st.babyli.babylist.model.DataResult;
import st.babyli.babylist.model.DataResultKt;
import st.babyli.babylist.model.registry.Registry;
import kotlinx.coroutines.CoroutineScope;

// Event handler for two screens; kind selects which presenter handles the event.
public final class ScreenEventHandler5 implements Function1 {
    public final int kind;
    /**
     * If the presenter does not match the type that kind expects, the cast throws
     * ClassCastException.
     */
    public final ntc state;
    public final CoroutineScope scope;

    public ScreenEventHandler5(int kind, CoroutineScope scope, ntc state) {
        this.kind = kind;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object event) {

        Integer registryId = null;
        Object side = null;
        int kind = this.kind;
        CoroutineScope scope = this.scope;
        ntc presenter = this.state;
        switch (kind) {
            case 0 -> {
                CartOffersPresenter cartPresenter = (CartOffersPresenter) presenter;
                InsertCardsNewOrderScreen.Event eventX = (InsertCardsNewOrderScreen.Event) event;
                // Calling getClass only forces a NullPointerException when the event is null.
                eventX.getClass();
                lib navigator = cartPresenter.navigator;
                eqf mutableState = cartPresenter.uiState;
                if (eventX.equals(InsertCardsNewOrderScreen.Event.OnBackPressed.INSTANCE)) {
                    navigator.d(null);
                } else if (eventX.equals(InsertCardsNewOrderScreen.Event.OnContinuePressed.INSTANCE)) {
                    // Pressing Continue with no selected quantity stays on the screen and just
                    // writes a copied state, with true as the fourth argument.
                    if (((InsertCardsNewOrderScreen.State) mutableState.getValue()).selectedQuantity == null) {
                        InsertCardsNewOrderScreen.State state = (InsertCardsNewOrderScreen.State) mutableState.getValue();
                        state.getClass();
                        mutableState.setValue(InsertCardsNewOrderScreen.State.copy(state, false, null, null, true, false, null, 111));
                    } else {
                        ResultChannel resultChannel = cartPresenter.resultChannel;
                        InsertCardsNewOrderScreen.Quantity quantity = ((InsertCardsNewOrderScreen.State) mutableState.getValue()).selectedQuantity;
                        // A null quantity reaches NumberUtils.toInt as null instead of being
                        // dereferenced.
                        int quantityAmount = NumberUtils.toInt(quantity != null ? Integer.valueOf(quantity.amount) : null);
                        // The registry comes from the current value of the repository's store
                        // flow. If getValueOrNull yields no Registry, registryId stays null and is
                        // handed to NumberUtils.toInt as null.
                        DataResult dataResult = (DataResult) cartPresenter.repository.store.flow.getValue();
                        Registry registry = (Registry) DataResultKt.getValueOrNull(dataResult);
                        if (registry != null) {
                            registryId = registry.getId();
                            side = registryId;
                        }
                        int registryIdValue = NumberUtils.toInt(registryId);
                        EventPayload.Url url = new EventPayload.Url(quantityAmount, registryIdValue);
                        // The page title comes from a string resource, and EventPayload.Url builds
                        // the address from the quantity amount and the registry id.
                        String string = cartPresenter.context.getString(R.string.insert_cards_web_ordering_title);
                        String url2 = url.getUrl();
                        // The browser screen is sent through the presenter's result channel, not
                        // pushed on the navigator.
                        resultChannel.send(new StandardBrowserScreen(url2, true, string, false, true, true));
                    }
                } else if (eventX.equals(InsertCardsNewOrderScreen.Event.OnDeclinePressed.INSTANCE)) {
                    InsertCardsNewOrderScreen.State state2 = (InsertCardsNewOrderScreen.State) mutableState.getValue();
                    state2.getClass();
                    // The state copy is written before ApplyOfferCoroutine is launched in the
                    // captured scope, so the new state is already set when the launch call is
                    // made.
                    mutableState.setValue(InsertCardsNewOrderScreen.State.copy(state2, true, null, null, false, false, null, 126));
                    kx1.c(scope, null, null, new ApplyOfferCoroutine(cartPresenter, null), 3);
                } else if (eventX.equals(InsertCardsNewOrderScreen.Event.OnPasswordPressed.INSTANCE)) {
                    AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.SETTINGS;
                    navigator.a(new VisibilityPrivacyScreen(location));
                } else {
                    // Only the five matched event types are handled. Anything else reaches
                    // Unreachable.fail, and if that returns, the handler returns side, which is
                    // null on this path.
                    if (!(eventX instanceof InsertCardsNewOrderScreen.Event.OnQuantitySelected)) {
                        Unreachable.fail();
                        return side;
                    }
                    InsertCardsNewOrderScreen.State state3 = (InsertCardsNewOrderScreen.State) mutableState.getValue();
                    state3.getClass();
                    // Passes the event's quantity to copy, together with the other fixed arguments
                    // and mask.
                    mutableState.setValue(InsertCardsNewOrderScreen.State.copy(state3, false, null,
                            ((InsertCardsNewOrderScreen.Event.OnQuantitySelected) eventX).quantity, false, false, null, 103));
                }
                return Unit.INSTANCE;
            }
            default -> {
                SeeAllRegistriesPresenter thisSeeAll = (SeeAllRegistriesPresenter) presenter;
                SeeAllRegistriesScreen.Event ev = (SeeAllRegistriesScreen.Event) event;
                ev.getClass();
                // Back is detected by equality with the BackPressed singleton, and then the
                // navigator is called.
                if (ev.equals(((SeeAllRegistriesScreen.Event.BackPressed) side).INSTANCE)) {
                    thisSeeAll.navigator.d(null);
                } else {
                    if (!(ev instanceof SeeAllRegistriesScreen.Event.RegistrySelected)) {
                        Unreachable.fail();
                        return null;
                    }
                    int regId = ((SeeAllRegistriesScreen.Event.RegistrySelected) ev).regId;

                    eqf isLoading = thisSeeAll.isLoading;
                    // Calling getClass throws NullPointerException if the presenter has no
                    // isLoading holder.
                    isLoading.getClass();
                    ((Boolean) isLoading.getValue()).getClass();
                    // The loading flag is set to true before the switch coroutine is launched. The
                    // value that kx1.c returns then gets a JobCompletionCallback for this
                    // presenter through P.
                    isLoading.setValue(Boolean.TRUE);
                    kx1.c(scope, null, null, new SwitchRegistryAction(thisSeeAll, regId, null), 3).P(new JobCompletionCallback(thisSeeAll, 3));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
