package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class TrackItemQuantityUpdate implements Function0 {
    public final EventTracker analytics;
    public final String itemId;
    public final AnalyticsEvents.EventLocation page;

    public TrackItemQuantityUpdate(AnalyticsEvents.EventLocation page, String itemId, EventTracker analytics) {
        this.analytics = analytics;
        this.itemId = itemId;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        EventTracker eventTracker = this.analytics;
        AnalyticsEvents avo = eventTracker.avo;
        AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
        AvoHelper avoHelper = eventTracker.avoHelper;
        boolean isActive = avoHelper.session.isActive();
        int registryId = NumberUtils.orZero(avoHelper.registryId());
        int userId = avoHelper.userId();
        AnalyticsEvents.UserType userType = avoHelper.userType();
        AnalyticsEvents.EventLocation location = this.page;
        String locationName = location.value;
        avo.itemQuantityUpdated(registryId, userId, location, userType, this.itemId, locationName, isActive);
        return Unit.INSTANCE;
    }
}
