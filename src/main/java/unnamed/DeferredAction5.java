/*
 * Deferred no-argument action whose constructor fixes kind, and invoke switches on that kind. The
 * ContextProvider constructor sets kind 0. Invoking it then starts a coroutine running a
 * LoadingTrackerJob for the captured LoadingTracker and returns TRUE. The EventTracker constructor
 * sets kind 1. Invoking it then records an item-quantity-updated event through the tracker's avo
 * for the captured product id and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class DeferredAction5 implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction5(EventTracker tracker, String productId) {
        this.kind = 1;
        AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
        this.target = tracker;
        this.argument = productId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ContextProvider context = (ContextProvider) this.target;
                LoadingTracker task = (LoadingTracker) this.argument;
                // Launches the job in the captured context with null for the two middle arguments.
                // invoke returns TRUE as soon as this call returns; the job's outcome does not
                // affect it.
                CoroutineBuilders.startCoroutineDefault(
                        context,
                        null,
                        null,
                        new LoadingTrackerJob(task, null),
                        3);
                return Boolean.TRUE;
            }
            default: {
                EventTracker event = (EventTracker) this.target;
                AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
                String productId = (String) this.argument;
                AnalyticsEvents avo = event.avo;
                AnalyticsEvents.EventLocation location2 = AnalyticsEvents.EventLocation.PDP;
                AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
                AvoHelper avoHelper = event.avoHelper;
                // The feature flag is read at invoke time, not at construction, so it reflects the
                // flag's value when the action runs.
                boolean isEnabled = avoHelper.featureFlags.isEnabled();
                // The current user id is converted with NumberUtils.toLong. Registry id and share
                // type are also taken from the AvoHelper at invoke time.
                avo.trackItemQuantityUpdated(
                        NumberUtils.toLong(avoHelper.getCurrentUserId()),
                        avoHelper.getRegistryId(),
                        avoHelper.getRegistryShareType(),
                        productId,
                        isEnabled);

                return Unit.INSTANCE;
            }
        }
    }

    public DeferredAction5(ContextProvider context, LoadingTracker task) {
        // Kind 0 routes invoke to the coroutine branch, so target and argument hold the context
        // and the tracker.
        this.kind = 0;
        this.target = context;
        this.argument = task;
    }
}
