/*
 * One Function0 that does one of two jobs selected by kind: kind 0 reports an item quantity update
 * event, and any other kind builds the three purchased filter chips for the registry filter
 * screen. The cast types of context, valueA and valueB depend on kind, so a mismatch fails with
 * ClassCastException on invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.filter.PurchasedFilter;
import st.babyli.babylist.feature.registry.filter.RegistryFilterPresenter;
import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen;
import st.babyli.babylist.feature.registry.filter.RegistryFilterState;
import st.babyli.babylist.feature.registry.filter.StatusFilter;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class RegistryFilterAction implements Function0 {
    public final Object context;
    public final Object valueA;
    public final Object valueB;
    /**
     * 0 selects tracking; every other value selects the chip list.
     */
    public final int kind;

    public RegistryFilterAction(Object context, Object valueA, Object valueB, int kind) {
        this.kind = kind;
        this.context = context;
        this.valueA = valueA;
        this.valueB = valueB;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Here context must be an EventTracker and both values Strings, passed as the
                // experienced and selected categories.
                EventTracker tracker = (EventTracker) this.context;
                String experiencedCategory = (String) this.valueA;
                String selectedCategory = (String) this.valueB;
                AnalyticsEvents avo = tracker.avo;
                AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
                AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
                AvoHelper avoHelper = tracker.avoHelper;
                int registryId = avoHelper.getRegistryId();
                boolean featureEnabled = avoHelper.featureFlags.isEnabled();
                // The user id goes through NumberUtils.parse, alongside the registry id, share
                // type and feature flag state read from AvoHelper.
                avo.trackItemQuantityUpdated(NumberUtils.parse(avoHelper.getCurrentUserId()), registryId, avoHelper.getRegistryShareType(), experiencedCategory, selectedCategory, featureEnabled);
                return Unit.INSTANCE;
            }
            default: {
                // Here context is the presenter and both values are State holders read at invoke
                // time, so the chips reflect current filter values.
                RegistryFilterPresenter presenter = (RegistryFilterPresenter) this.context;
                State purchasedState = (State) this.valueA;
                State statusState = (State) this.valueB;
                RegistryFilterState.Purchased purchasedFilter = (RegistryFilterState.Purchased) purchasedState.getValue();
                RegistryFilterState.Status statusFilter = (RegistryFilterState.Status) statusState.getValue();
                ResourceResolver resources = presenter.registry;
                PurchasedFilter.Type selected = purchasedFilter.type;
                // The ALL chip is selected only when both purchased and status filters are ALL;
                // e.g. purchased ALL with a narrower status selects no chip, since the other two
                // compare only the purchased type.
                boolean allSelected = selected == PurchasedFilter.Type.ALL && statusFilter.type == StatusFilter.Type.ALL;
                RegistryFilterScreen.PurchasedFilterState[] filterStates = new RegistryFilterScreen.PurchasedFilterState[3];
                filterStates[0] = new RegistryFilterScreen.PurchasedFilterState(resources.getString(R.string.registry_filter_chips_builder_string), PurchasedFilter.Type.ALL, allSelected);
                filterStates[1] = new RegistryFilterScreen.PurchasedFilterState(resources.getString(R.string.registry_filter_chips_builder_string_0724), PurchasedFilter.Type.NOT_PURCHASED, selected == PurchasedFilter.Type.NOT_PURCHASED);
                filterStates[2] = new RegistryFilterScreen.PurchasedFilterState(resources.getString(R.string.registry_filter_chips_builder_string_0728), PurchasedFilter.Type.PURCHASED, selected == PurchasedFilter.Type.PURCHASED);

                // Chips keep the order ALL, NOT_PURCHASED, PURCHASED.
                return ArrayListFactory.listOf(filterStates);
            }
        }
    }
}
