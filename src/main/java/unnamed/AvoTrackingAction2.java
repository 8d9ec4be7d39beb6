package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class AvoTrackingAction2 implements Function0 {
    public final EventTracker utilityAnalytics;
    public final AnalyticsEvents.EventLocation trackingContext;
    public final String firstValue;
    public final String secondValue;

    public AvoTrackingAction2(AnalyticsEvents.EventLocation trackingContext, String firstValue, String secondValue, EventTracker utilityAnalytics) {
        this.utilityAnalytics = utilityAnalytics;
        this.trackingContext = trackingContext;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public Object invoke() {
        EventTracker eventTracker = this.utilityAnalytics;
        AnalyticsEvents analyticsEvents = eventTracker.avo;
        AvoHelper avoHelper = eventTracker.avoHelper;
        boolean isIntentPromptEnabled = avoHelper.featureFlags.isIntentPromptEnabled();
        Integer currentUserId = avoHelper.getCurrentUserId();
        int registryId = avoHelper.getRegistryId();
        AnalyticsEvents.ListType shareType = avoHelper.getRegistryShareType();
        analyticsEvents.trackListEvent(this.trackingContext, shareType, Boolean.valueOf(isIntentPromptEnabled), currentUserId, Integer.valueOf(registryId), this.firstValue, this.secondValue);
        return Unit.INSTANCE;
    }
}
