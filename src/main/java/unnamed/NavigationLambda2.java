/*
 * Holds five zero-argument callbacks over a captured UI state, chosen by kind. Each branch casts
 * uiState to one screen's state type and sends a single fixed event through its eventSink:
 * reviewing out-of-stock cart items, going back from choosing a copy-to-list category, viewing
 * related assortments, clicking a registry details action, or clicking gifts purchased in the
 * registry header. It always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen;
import st.babyli.babylist.feature.registry.main.RegistryScreen;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen;
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryScreen;
import st.babyli.babylist.feature.shop.productdetails.assortments.ProductDetailsRelatedAssortmentsScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class NavigationLambda2 implements Function0 {
    public final int kind;
    public final CircuitUiState uiState;

    @Override
    public final Object invoke() {
        // The caller must pair kind with the matching state; any kind of 4 or more takes the
        // default branch and needs a RegistryScreenParams, and a wrong type fails with
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                CartSummaryScreen.CartSummaryState.NonEmptyState state = (CartSummaryScreen.CartSummaryState.NonEmptyState)this.uiState;
                // INSTANCE is a static field, so reading it through the null-cast expression does
                // not dereference null; the event sent is the shared singleton.
                state.eventSink.invoke(((CartSummaryScreen.CartSummaryEvent.ReviewOutOfStockClicked) null).INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                CopyToListChooseCategoryScreen.ChooseCategoryState state = (CopyToListChooseCategoryScreen.ChooseCategoryState)this.uiState;

                state.eventSink.invoke(((CopyToListChooseCategoryScreen.ChooseCategoryEvent.BackPressed) null).INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                // Only the Shown variant of the view state carries this event sink, so this kind
                // must be created with that variant.
                ProductDetailsRelatedAssortmentsScreen.ViewState.Shown shown = (ProductDetailsRelatedAssortmentsScreen.ViewState.Shown)this.uiState;

                shown.eventSink.invoke(ProductDetailsRelatedAssortmentsScreen.Event.OnRelatedAssortmentsViewed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                RegistryDetailsScreen.State state = (RegistryDetailsScreen.State)this.uiState;

                state.eventSink.invoke(RegistryDetailsScreen.Event.ActionClicked.INSTANCE);

                return Unit.INSTANCE;
            }
            default: {
                RegistryScreen.RegistryScreenParams state = (RegistryScreen.RegistryScreenParams)this.uiState;

                state.eventSink.invoke(RegistryScreen.RegistryEvent.HeaderEvent.GiftsPurchasedClicked.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    public NavigationLambda2(CircuitUiState uiState, int kind) {
        this.kind = kind;
        this.uiState = uiState;
    }
}
