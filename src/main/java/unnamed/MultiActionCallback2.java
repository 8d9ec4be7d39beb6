/*
 * Runs one of four actions chosen by kind. The first three use the payload and return Unit: kind 0
 * tracks a modal event, kind 1 sends a dismiss, and kind 2 sends a CTA click. Any other kind
 * returns a Boolean. payload must have the type that its kind casts it to.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.EditSharedPrefOverlay;
import st.babyli.babylist.feature.placements.InterstitialAdScreen;
import st.babyli.babylist.utility.EventTracker;

public final class MultiActionCallback2 implements Function0 {
    public final int kind;
    public final Object payload;

    /**
     * Arguments arrive as payload first, then kind.
     */
    public MultiActionCallback2(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                TrackingPayload trackingPayload = (TrackingPayload) this.payload;
                EventTracker trackerHelper = trackingPayload.tracker;
                AnalyticsEvents.EventLocation location = trackingPayload.location;
                AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.MODAL;
                // These getClass calls throw NullPointerException for a null tracker or location
                // before any tracking is scheduled.
                trackerHelper.getClass();
                location.getClass();
                // The event type is fixed to MODAL; only the tracker and location come from the
                // payload.
                EventTracker.runTracking(new TrackEventFunction(trackerHelper, location, eventName));
                return Unit.INSTANCE;
            }
            case 1: {
                ((ConsumerAdapter) this.payload).accept(new EditSharedPrefOverlay.Action.DismissClicked<>());
                return Unit.INSTANCE;
            }
            case 2: {
                InterstitialAdScreen.InterstitialAdEvent.InterstitialOnClickCta event =
                        InterstitialAdScreen.InterstitialAdEvent.InterstitialOnClickCta.INSTANCE;
                ((InterstitialAdScreen.InterstitialAdState) this.payload).eventSink.invoke(event);
                return Unit.INSTANCE;
            }
            default: {
                float value = ((Number) ((hwf) this.payload).getValue()).floatValue();
                // The result is true only when the value is strictly positive: 0.0 gives false,
                // 0.5 gives true, and any negative value gives false.
                return value > 0.0f;
            }
        }
    }
}
