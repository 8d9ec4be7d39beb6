/*
 * A deferred analytics call. When invoked, it reads the current user, registry, share type and
 * feature flag from the tracker's helper, then sends one trackEvent call with the captured
 * location, event type, registry id, source, and the optional items, price and quantity.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class TrackingEventAction implements Function0 {
    public final Double $price;
    public final Integer $quantity;
    /**
     * Sent as text. It is separate from the helper's own registry id, which is sent as an Integer.
     */
    public final int $registryId;
    /**
     * Holds the event location, which is the first argument to trackEvent.
     */
    public final AnalyticsEvents.EventLocation $sortOption;
    public final String $source;
    public final List $items;
    /**
     * Holds the event type, which is the second argument to trackEvent.
     */
    public final AnalyticsEvents.EventType $filterOption;
    public final EventTracker $tracker;

    public TrackingEventAction(EventTracker eventTracker, int i, AnalyticsEvents.EventLocation eventLocation, AnalyticsEvents.EventType eventName, String str, List list, Double d, Integer num) {
        this.$tracker = eventTracker;
        this.$registryId = i;
        this.$sortOption = eventLocation;
        this.$filterOption = eventName;
        this.$source = str;
        this.$items = list;
        this.$price = d;
        this.$quantity = num;
    }

    @Override
    public final Object invoke() {
        EventTracker eventTracker = this.$tracker;
        Avo avo = eventTracker.avo;
        String registryIdText = String.valueOf(this.$registryId);
        AvoHelper avoHelper = eventTracker.avoHelper;
        // The helper values are read when invoke runs, not when the action is built, so they
        // reflect the state at that moment.
        int registryId = avoHelper.getRegistryId();
        boolean enabled = avoHelper.featureFlags.isEnabled();
        Integer currentUserId = avoHelper.getCurrentUserId();
        AnalyticsEvents.ListType shareType = avoHelper.getRegistryShareType();
        // The order is location, event type, captured id text, source, flag, user id, helper
        // registry id, share type, items, price and quantity; the last three may be null.
        avo.trackEvent(this.$sortOption, this.$filterOption, registryIdText, this.$source, Boolean.valueOf(enabled), currentUserId, Integer.valueOf(registryId), shareType, this.$items, this.$price, this.$quantity);
        return Unit.INSTANCE;
    }

}
