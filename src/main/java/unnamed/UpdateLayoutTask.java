/*
 * Deferred analytics call: invoking it sends an event through the EventTracker's avo tracker with
 * the stored location, tag and label plus user and registry details.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class UpdateLayoutTask implements Function0 {
    public final AnalyticsEvents.EventLocation fileSpec;
    public final String tag;
    public final String label;
    public final EventTracker utilityHelper;

    public UpdateLayoutTask(AnalyticsEvents.EventLocation eventLocation, String tag, String label, EventTracker eventTracker) {
        this.utilityHelper = eventTracker;
        this.tag = tag;
        this.fileSpec = eventLocation;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // User id, registry id, share type and the feature flag are read from the AvoHelper at
        // invoke time, not at construction, so each call reports the values current then.
        AvoHelper avoHelper = utilityHelper.avoHelper;
        boolean flagEnabled = avoHelper.featureFlags.isEnabled();
        utilityHelper.avo.trackEvent(NumberUtils.toInt(avoHelper.getCurrentUserId()), avoHelper.getRegistryId(), this.fileSpec, avoHelper.getRegistryShareType(), this.tag, this.label, flagEnabled);
        return Unit.INSTANCE;
    }
}
