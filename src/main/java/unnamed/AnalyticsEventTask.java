/*
 * Deferred task that, when invoked, sends one tracking event through the host's AnalyticsEvents
 * and returns Unit. It combines the event name, screen name, position and RSVP status captured at
 * construction with registry and user values read from the host's AvoHelper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class AnalyticsEventTask implements Function0 {
  public final EventTracker host;
  public final String eventName;
  public final String screenName;
  public final int position;
  public final AnalyticsEvents.RsvpStatus params;
  public AnalyticsEventTask(EventTracker host, String eventName, String screenName, int position, AnalyticsEvents.RsvpStatus params) {
    super();
    this.host = host;
    this.eventName = eventName;
    this.screenName = screenName;
    this.position = position;
    this.params = params;
  }

  @Override 
  public final Object invoke() {
    AnalyticsEvents avo = this.host.avo;
    AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
    AvoHelper avoHelper = this.host.avoHelper;
    String event = this.eventName;
    String screen = this.screenName;
    AnalyticsEvents.RsvpStatus status = this.params;
    // These values are read at invoke time rather than at construction, so they reflect the
    // helper's state when the task actually runs.
    int registryId = avoHelper.getRegistryId();
    boolean flag = avoHelper.featureFlagClient.isEnabled();
    // The current user id goes through IntHelper.toInt because trackEvent takes an int.
    int userId = IntHelper.toInt(avoHelper.getCurrentUserId());
    int shareType = avoHelper.getRegistryShareType();
    avo.trackEvent(flag, userId, registryId, shareType, event, screen, position, status);
    return Unit.INSTANCE;
  }
}
