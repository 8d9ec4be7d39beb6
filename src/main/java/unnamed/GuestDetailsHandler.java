/*
 * Function1 shared by two unrelated handlers, picked by kind. Kind 0 handles guest-details screen
 * events: an error or warning request launches a coroutine in the captured scope that shows the
 * matching presenter snackbar. Any other kind handles a bundled-shipping toggle. Turning it off
 * while enrolled first shows a sheet, then the new choice is dispatched to the view model and the
 * fragment is reset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsPresenter;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsPresenter.ShowGuestsErrorSnackbar;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsPresenter.ShowGuestsWarningSnackbar;

public final class GuestDetailsHandler
        implements Function1 {

    /**
     * 0 selects the guest event handler and any other value the shipping toggle; first and second
     * must match the types that branch casts them to.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public GuestDetailsHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = null;

        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) first;
                ManageGuestsPresenter presenter = (ManageGuestsPresenter) second;
                GuestDetailsScreen.Event cVar = (GuestDetailsScreen.Event) obj;
                cVar.getClass();
                // Events are matched by equality with singleton instances; any other event reaches
                // Unreachable.noBranch.
                if (cVar.equals(GuestDetailsScreen.Event.ErrorRequested.INSTANCE)) {
                    Coroutines.launch(scope, null, null, new ShowGuestsErrorSnackbar(presenter, null), 3);
                    result = Unit.INSTANCE;
                } else {
                    if (cVar.equals(GuestDetailsScreen.Event.WarningRequested.INSTANCE)) {
                        Coroutines.launch(scope, null, null, new ShowGuestsWarningSnackbar(presenter, null), 3);
                        result = Unit.INSTANCE;
                    } else {
                        // If noBranch returns, result stays null, and null is what invoke returns.
                        Unreachable.noBranch();
                    }
                }
                break;
            }
            default: {
                BundledShippingFragment fragment = (BundledShippingFragment) first;
                ShippingPreferencesViewModel.ShippingPreferencesState state = (ShippingPreferencesViewModel.ShippingPreferencesState) second;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The sheet appears only when moving from enrolled to not enrolled: enrolled true
                // with obj false shows it, while enrolled false or obj true skips it. The choice
                // is dispatched in every case.
                if (state.bundledShippingEnrolled && !booleanValue) {

                    new FeatureFlagsSheet().show(fragment.getParentFragmentManager(),
                            "bundled shipping opt out");
                }

                ShippingPreferencesViewModel vm
                        = fragment.getViewModel();
                vm.dispatch(new ShippingPreferencesViewModel.ShippingChoiceAction.UserChoiceChanged(booleanValue));
                // The reset runs after the dispatch, so it follows the new choice being sent.
                fragment.onReset();
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
