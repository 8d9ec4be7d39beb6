/*
 * Runs one of four actions, chosen by classId, when called with no arguments. Each action casts
 * receiver and argument to the types it needs. Case 0 sends a location event through an
 * EventTracker's analytics. Case 1 passes a ProductOffer to a one-argument function, and case 2
 * posts a purchase-filter click to a registry filter state's event sink. Any other id passes a
 * SelectHolidayScreen.Holiday to a one-argument function.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.filter.RegistryFilterScreen;
import st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayScreen;
import st.babyli.babylist.model.ProductOffer;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ActionRunner2 implements Function0 {
    public final int classId;
    public final Object receiver;
    public final Object argument;

    /**
     * Fixes classId at 0, so invoke takes the tracking branch; the receiver must be an
     * EventTracker and the argument the list forwarded to trackLocation.
     */
    public ActionRunner2(EventTracker eventTracker, List list) {
        this.classId = 0;
        AnalyticsEvents.EventLocation eventLocation = AnalyticsEvents.EventLocation.PDP;
        this.receiver = eventTracker;
        this.argument = list;
    }

    /**
     * The caller picks the branch with i, and obj and obj2 must match that branch's casts in
     * invoke, or a ClassCastException is thrown when it runs.
     */
    public ActionRunner2(int i, Object obj, Object obj2) {
        this.classId = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        // Both fields are read once here; each branch then casts them to its own types.
        int classId = this.classId;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (classId) {
            case 0:
                {
                    EventTracker eventTracker = (EventTracker) obj2;
                    // The location sent is always this reonboarding communication-preferences
                    // value; only the tracker and the list come from the fields.
                    AnalyticsEvents.EventLocation eventLocation = AnalyticsEvents.EventLocation.REONBOARDING_MINUS_COMMUNICATION_PREFERENCES;
                    List list = (List) obj;
                    AnalyticsEvents analyticsEvents = eventTracker.avo;
                    AvoHelper avoHelper = eventTracker.avoHelper;
                    int registryId = avoHelper.getRegistryId();
                    // Takes the flag state, the current user id converted by NumberUtils.toInt,
                    // the registry id and the share type from AvoHelper, passes null in the sixth
                    // position and the list last.
                    analyticsEvents.trackLocation(eventLocation, avoHelper.featureFlags.isEnabled(), NumberUtils.toInt(avoHelper.getCurrentUserId()), registryId, avoHelper.getRegistryShareType(), (String) null, list);
                    return Unit.a;
                }
            case 1:
                {
                    ((Function1) obj2).invoke((ProductOffer) obj);
                    return Unit.a;
                }
            case 2:
                {
                    RegistryFilterScreen.RegistryFilterState filterState = (RegistryFilterScreen.RegistryFilterState) obj2;
                    RegistryFilterScreen.PurchasedFilterState purchasedFilter = (RegistryFilterScreen.PurchasedFilterState) obj;
                    filterState.eventSink.invoke(new RegistryFilterScreen.RegistryFilterEvent.PurchaseFilterClicked(purchasedFilter));
                    return Unit.a;
                }
            // Any classId other than 0, 1 or 2 lands here, so an unknown id runs the holiday
            // callback instead of failing.
            default:
                {
                    ((Function1) obj2).invoke((SelectHolidayScreen.Holiday) obj);
                    return Unit.a;
                }
        }
    }
}
