package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.feed.Feed;
import st.babyli.babylist.model.feed.FeedItem;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

/**
 * Logs an item-quantity-updated event. All values are read when invoked, not when the action is
 * built.
 */
public final class FeedItemTrackingAction implements Function0 {
  public final EventTracker analytics;
  public final FeedItem feedItem;
  public final AnalyticsEvents.EventLocation trackingEvent;

  public FeedItemTrackingAction(
      EventTracker eventTracker, FeedItem feedItem, AnalyticsEvents.EventLocation eventLocation2) {
    this.analytics = eventTracker;
    this.feedItem = feedItem;
    this.trackingEvent = eventLocation2;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    EventTracker eventTracker = this.analytics;
    AnalyticsEvents analyticsEvents = eventTracker.avo;
    AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
    AvoHelper avoHelper = eventTracker.avoHelper;
    int registryId = avoHelper.getRegistryId();
    boolean bool = avoHelper.featureFlags.isEnabled();
    Integer currentUserId = avoHelper.getCurrentUserId();
    AnalyticsEvents.ListType shareType = avoHelper.getRegistryShareType();
    Feed feed = eventTracker.feedRepository.getCurrentFeed();
    // With no current feed, null is handed to orZero.
    int sessionId = NumberUtils.orZero(feed != null ? Integer.valueOf(feed.getSessionId()) : null);
    FeedItem feedItem = this.feedItem;
    String id = feedItem.getId();
    String title = feedItem.getTitle();
    String trackingType = feedItem.getType().getTrackingType();
    // This session id is resolved per item, separate from the feed-level id above.
    int resolvedSessionId = eventTracker.resolveSessionId(feedItem);
    String productRecommenderModelVersion = feedItem.getTracking().getProductRecommenderModelVersion();
    // The arguments are positional. The feed session id comes before the item id, and the resolved
    // id sits between the id and the title. The last argument is always null.
    analyticsEvents.logItemQuantityUpdated(
        this.trackingEvent,
        Boolean.valueOf(bool),
        currentUserId,
        Integer.valueOf(registryId),
        shareType,
        sessionId,
        id,
        resolvedSessionId,
        title,
        trackingType,
        productRecommenderModelVersion,
        null);
    return Unit.INSTANCE;
  }
}
