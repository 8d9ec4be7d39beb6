/*
 * Zero-argument action whose behaviour is chosen by kind, with target cast to the type that kind
 * expects. Kind 0 navigates a fragment to an arrival-date screen, kind 1 wraps a presenter's
 * screen amount in a new DoubleStateHolder, and kind 2 sends ClearFilters to the review filters'
 * event sink. Any other kind sends CreateRegistrySelected to a registry-switch sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen;
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftPresenter;
import st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsFilterScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen;

public final class NavigationActionLambda2 implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationActionLambda2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A target that does not match its kind fails with ClassCastException when invoked, not
        // when constructed.
        switch (this.kind) {
            case 0:
                EditRegistryAddressFragment fragment = (EditRegistryAddressFragment) this.target;
                // The arrival date is read from the fragment at invoke time, not when the action
                // is created.
                fragment.navigateTo(new ArrivalDateScreen(fragment.arrivalDate()));
                return Unit.INSTANCE;
            case 1:
                // This is the only branch that returns a value other than Unit, and it builds a
                // new holder on each call.
                return new DoubleStateHolder(((ItemDetailsGroupGiftPresenter) this.target).screen.amount);
            case 2:
                ReviewsFilterScreen.Event.ClearFilters clearFilters = ReviewsFilterScreen.Event.ClearFilters.INSTANCE;
                ((ReviewsScreen.State) this.target).filtersState.eventSink.invoke(clearFilters);
                return Unit.INSTANCE;
            // Every kind other than 0, 1 and 2, including negative ones, reaches this branch.
            default:
                SwitchRegistryScreen.Event.CreateRegistrySelected createRegistrySelected = SwitchRegistryScreen.Event.CreateRegistrySelected.INSTANCE;
                ((SwitchRegistryScreen.State) this.target).eventSink.invoke(createRegistrySelected);
                return Unit.INSTANCE;
        }
    }
}
