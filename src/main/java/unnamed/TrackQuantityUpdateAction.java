package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class TrackQuantityUpdateAction implements Function0 {
    public final String productId;
    public final String utility;
    public final EventTracker variantId;

    public TrackQuantityUpdateAction(EventTracker eventTracker, String str, String str2) {
        this.variantId = eventTracker;
        this.utility = str;
        this.productId = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AnalyticsEvents analyticsEvents = this.variantId.avo;
        AnalyticsEvents.EventLocation eventLocation2 = AnalyticsEvents.EventLocation.PDP;
        AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        String str = this.utility;
        String str2 = this.productId;
        AvoHelper avoHelper = this.variantId.avoHelper;
        boolean enabled = avoHelper.featureFlags.isEnabled();
        analyticsEvents.itemQuantityUpdated(avoHelper.getCurrentUserId(), avoHelper.getRegistryId(), avoHelper.getRegistryShareType(), str, str2, enabled);
        return Unit.INSTANCE;
    }
}
