/*
 * Zero-argument action that logs an item-quantity-updated analytics event for one feed item. On
 * each invocation it reads the registry id, feature flag state, current user id and share type
 * from the tracker's helper, and the current feed's session id. It also reads the item's id,
 * title, tracking type, resolved session id and recommender model version. All of these are sent
 * as named pairs under logItemQuantityUpdated.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.feed.Feed;
import st.babyli.babylist.model.feed.FeedItem;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class FeedItemTrackingAction implements Function0 {
  public final EventTracker analytics;
  public final FeedItem feedItem;
  /**
   * Sent as the eventLocation property of the event.
   */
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
    Feed feed = eventTracker.getFeedRepository().currentFeed();
    // With no current feed, the session id is 0.
    int sessionId = feed != null ? feed.getSessionId() : 0;
    FeedItem feedItem = this.feedItem;
    String id = feedItem.getId();
    String title = feedItem.getTitle();
    String trackingType = feedItem.getType().getTrackingType();
    // The tracker resolves the item session id separately from the feed session id read above.
    int resolvedSessionId = eventTracker.resolveSessionId(feedItem);
    String productRecommenderModelVersion = feedItem.getTracking().getProductRecommenderModelVersion();
    analyticsEvents.track(
        "logItemQuantityUpdated",
        new Pair<>("eventLocation", this.trackingEvent),
        new Pair<>("featureFlagEnabled", Boolean.valueOf(bool)),
        new Pair<>("userId", currentUserId),
        new Pair<>("registryId", Integer.valueOf(registryId)),
        new Pair<>("registryShareType", shareType),
        new Pair<>("feedSessionId", sessionId),
        new Pair<>("itemId", id),
        new Pair<>("itemSessionId", resolvedSessionId),
        new Pair<>("title", title),
        new Pair<>("trackingType", trackingType),
        new Pair<>("productRecommenderModelVersion", productRecommenderModelVersion));
    return Unit.INSTANCE;
  }
}
