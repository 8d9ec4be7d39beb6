/*
 * Reports an interstitial ad event to analytics. invoke gathers the ad id, title, secondary
 * call-to-action text and placement unit from the ad, adds flag, registry and user values from the
 * tracker's AvoHelper, and passes them all to the tracker's AnalyticsEvents.M0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.placements.Ad;
import st.babyli.babylist.model.placements.AdCta;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class InterstitialTrackingAction implements Function0 {
    public final Ad.Interstitial interstitial;
    public final EventTracker utility;

    public InterstitialTrackingAction(EventTracker utility, Ad.Interstitial interstitial) {
        AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
        this.utility = utility;
        this.interstitial = interstitial;
    }

    @Override
    public final Object invoke() {
        // invoke always reports with the FEED location.
        AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.FEED;
        EventTracker tracker = this.utility;
        AnalyticsEvents avo = tracker.avo;
        AvoHelper avoHelper = tracker.avoHelper;
        Ad.Interstitial interstitial = this.interstitial;
        String adId = interstitial.getAdId();
        String title = interstitial.getTitle();
        // A missing title is sent as an empty string rather than null.
        if (title == null) {
            title = "";
        }
        AdCta secondaryCta = interstitial.getSecondaryCta();
        // With no secondary CTA, or a CTA without text, the text is sent as an empty string.
        String text = secondaryCta != null ? secondaryCta.getText() : null;
        if (text == null) {
            text = "";
        }
        String unit = interstitial.getPlacementUnit().unit;
        boolean featureFlags = avoHelper.featureFlags.d();
        AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();
        int registryId = avoHelper.getRegistryId();
        Integer currentUserId = avoHelper.getCurrentUserId();
        // Arguments follow M0's parameter order: location, flag, user id, registry id, share type,
        // then the ad fields.
        avo.M0(location, featureFlags, currentUserId, registryId, registryShareType, adId, title, text, unit);
        return Unit.INSTANCE;
    }
}
