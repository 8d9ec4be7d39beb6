/*
 * Deferred analytics action for a store event. It captures the location, an amount and four lists
 * when it is built. When invoked, it adds the registry id, feature flag state, user id and share
 * type from the tracker's helper and sends one store event with the cart type STORE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class StoreUpdateAction implements Function0 {
    public final EventTracker app;
    public final AnalyticsEvents.EventLocation type;
    public final double amount;
    public final List items;
    public final List extras;
    public final List photos;
    public final List tags;

    /**
     * The last two lists must be ArrayLists; they become the photos and tags fields.
     */
    public StoreUpdateAction(EventTracker eventTracker, AnalyticsEvents.EventLocation eventLocation, double d, List list, List list2, ArrayList arrayList, ArrayList arrayList2) {
        this.app = eventTracker;
        this.type = eventLocation;
        this.amount = d;
        this.items = list;
        this.extras = list2;
        this.photos = arrayList;
        this.tags = arrayList2;
    }

    @Override
    public final Object invoke() {
        EventTracker eventTracker = this.app;
        AnalyticsEvents avo = eventTracker.avo;
        // The cart type is always the single entry STORE.
        List list = ListBuilderUtils.singletonList(AnalyticsEvents.CartType.STORE);
        AvoHelper avoHelper = eventTracker.avoHelper;
        int registryId = avoHelper.getRegistryId();
        boolean enabled = avoHelper.featureFlags.isEnabled();
        Integer currentUserId = avoHelper.getCurrentUserId();
        AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();
        // The amount, flag and registry id are boxed here because the tracking call takes object
        // types.
        Double boxedAmount = this.amount;
        Boolean boxedEnabled = enabled;
        Integer boxedRegistryId = registryId;
        // The boxed values go into separate positions: the amount after the cart list, the flag
        // before the user id, and the registry id after it.
        avo.trackStoreEvent(this.type, list, boxedAmount, this.items, boxedEnabled, currentUserId, boxedRegistryId, registryShareType, this.extras, this.photos, this.tags);
        return Unit.INSTANCE;
    }
}
