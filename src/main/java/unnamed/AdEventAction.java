package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.placements.Ad;
import st.babyli.babylist.model.placements.AdCta;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class AdEventAction implements Function0 {
    public final EventTracker utilityAnalytics;
    public final Ad ad;
    public final AnalyticsEvents.EventLocation trackingContext;

    public AdEventAction(EventTracker eventTracker, Ad adModel, AnalyticsEvents.EventLocation location) {
        this.utilityAnalytics = eventTracker;
        this.ad = adModel;
        this.trackingContext = location;
    }

    @Override
    public Object invoke() {
        EventTracker eventTracker = this.utilityAnalytics;
        AnalyticsEvents analyticsEvents = eventTracker.avo;
        AvoHelper avoHelper = eventTracker.avoHelper;
        String id = this.ad.getAdId();
        String title = this.ad.getTitle();
        if (title == null) {
            title = "";
        }
        AdCta cta = this.ad.getCta();
        String ctaText = null;
        if (cta != null) {
            ctaText = cta.getText();
        }
        if (ctaText == null) {
            ctaText = "";
        }
        String location = this.ad.getPlacementUnit().getUnitId();
        boolean isIntentPromptEnabled = avoHelper.featureFlags.isEnabled();
        AnalyticsEvents.ListType shareType = avoHelper.getRegistryShareType();
        int registryId = avoHelper.getRegistryId();
        Integer currentUserId = avoHelper.getCurrentUserId();
        analyticsEvents.trackAdEvent(this.trackingContext, Boolean.valueOf(isIntentPromptEnabled), currentUserId, Integer.valueOf(registryId), shareType, id, title, ctaText, location);
        return Unit.INSTANCE;
    }
}
