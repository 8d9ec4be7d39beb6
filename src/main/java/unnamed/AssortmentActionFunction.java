/*
 * Packs two no-argument actions into one Function0, chosen by the kind number given at
 * construction. Kind 0 treats the target as a string callback and passes it the id of the product
 * held as the argument. Every other kind treats the target as an EventTracker and the argument as
 * a search level, and records a registry search.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsScreen;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class AssortmentActionFunction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public AssortmentActionFunction(int kind, Object callback, Object factory) {
        this.kind = kind;
        this.target = callback;
        this.argument = factory;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        Object screen = this.target;
        Object product = this.argument;
        // The casts depend on kind. A target or argument of the wrong type for the chosen branch
        // throws ClassCastException when invoked.
        switch (kind) {
            case 0:
                ((Function1<? super String, ? extends Unit>) screen).invoke(
                        ((CompatibleAssortmentsScreen.State.Product) product).id
                );
                return Unit.INSTANCE;
            default:
                EventTracker tracker = (EventTracker) screen;
                AnalyticsEvents.RegistrySearchLevel searchLevel = (AnalyticsEvents.RegistrySearchLevel) product;

                AnalyticsEvents avo = tracker.avo;
                AnalyticsEvents.EventLocation eventLocation = AnalyticsEvents.EventLocation.PDP;
                AvoHelper helper = tracker.avoHelper;

                // User id, registry id and share type are read from the helper at invoke time, so
                // each call reports the current values.
                avo.trackRegistrySearch(
                        helper.featureFlags.isEnabled(),
                        NumberUtils.toInt(helper.getCurrentUserId()),
                        helper.getRegistryId(),
                        helper.getRegistryShareType(),
                        searchLevel
                );
                return Unit.INSTANCE;
        }
    }
}
