/*
 * Zero-argument action that dispatches on a kind fixed at construction, casting target to the type
 * that kind expects. Most kinds send a single event to a screen state's event sink. Kind 3 returns
 * a lazily held value, and any kind other than 0 to 5 opens the arrival date screen with a
 * settings location.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.additemshome.AddItemsHomeScreen;
import st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesScreen;
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen;
import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen;
import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeScreen;

public final class NavigationAction3 implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationAction3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A target of the wrong type for its kind fails with ClassCastException only when invoked,
        // not at construction.
        switch (this.kind) {
            case 0:
                ((AddItemsHomeScreen.State) this.target).eventSink.invoke(AddItemsHomeScreen.Event.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ClothingSizeScreen.State) this.target).eventSink.invoke(ClothingSizeScreen.Event.SkipPressed.instance);
                return Unit.INSTANCE;
            case 2:
                ((EditCashFundPreferencesScreen.State) this.target).eventSink.invoke(EditCashFundPreferencesScreen.Event.BackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // This is the only branch that returns something other than Unit: whatever
                // lazyValue.get() yields.
                return ((LazyHolder) this.target).lazyValue.get();
            case 4:
                ((FilterState) this.target).eventSink.invoke(FilterAction.FilterActionCommand.ApplyChanges.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                RegistryFilterScreen.RegistryFilterState registryFilterState = (RegistryFilterScreen.RegistryFilterState) this.target;
                // Works as a toggle: with all stores selected it sends DeselectAllStoreFilters,
                // and otherwise it sends SelectAllStoreFilters.
                registryFilterState.eventSink.invoke(registryFilterState.allStoresSelected ? RegistryFilterScreen.RegistryFilterEvent.DeselectAllStoreFilters.INSTANCE : RegistryFilterScreen.RegistryFilterEvent.SelectAllStoreFilters.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((BundledShippingFragment) this.target).goTo(new ArrivalDateScreen(AnalyticsEvents.EventLocation.SETTINGS));
                return Unit.INSTANCE;
        }
    }
}
