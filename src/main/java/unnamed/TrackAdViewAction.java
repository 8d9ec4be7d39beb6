/*
 * Logs an ad view event. It gathers the ad's id, title, call-to-action text and placement unit,
 * adds registry and user details from the tracker's helper, and sends them with the stored
 * placement.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.placements.Ad;
import st.babyli.babylist.model.placements.AdCta;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class TrackAdViewAction implements Function0 {
    public final Ad ad;
    public final AnalyticsEvents.EventLocation placement;
    public final EventTracker tracker;

    public TrackAdViewAction(EventTracker tracker, Ad ad, AnalyticsEvents.EventLocation placement) {
        this.tracker = tracker;
        this.ad = ad;
        this.placement = placement;
    }

    @Override
    public final Object invoke() {
        AnalyticsEvents analyticsEvents = this.tracker.avo;
        AvoHelper avoHelper = this.tracker.avoHelper;
        String adId = this.ad.getAdId();
        String title = this.ad.getTitle();
        // A missing title is sent as an empty string.
        if (title == null) {
            title = "";
        }
        AdCta cta = this.ad.getCta();
        // A missing call-to-action and a call-to-action without text both become an empty string.
        String ctaText = cta != null ? cta.getText() : null;
        if (ctaText == null) {
            ctaText = "";
        }
        String placementUnit = this.ad.getPlacementUnit().getUnitId();
        // The flag, share type, registry id and user id are read each time invoke runs, not at
        // construction.
        boolean includeRegistryHistoryForRecommendations = avoHelper.featureFlags.isEnabled();
        AnalyticsEvents.ListType shareType = avoHelper.getRegistryShareType();
        int registryId = avoHelper.getRegistryId();
        // The user id stays an Integer and may be passed on as null, while the registry id is
        // boxed from an int.
        Integer currentUserId = avoHelper.getCurrentUserId();
        analyticsEvents.trackAdView(this.placement, Boolean.valueOf(includeRegistryHistoryForRecommendations), currentUserId, Integer.valueOf(registryId), shareType, adId, title, ctaText, placementUnit);
        return Unit.INSTANCE;
    }
}
