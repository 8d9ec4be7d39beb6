/*
 * A single Function0 type serves several click handlers, and an int kind chooses what invoke does
 * with the stored target. Kinds 0, 1, 2 and 5 send a fixed event to a screen state's eventSink, 4
 * passes a dismiss event to a ConsumerAdapter, 6 runs a wrapped Function0, and 3 records a
 * registry-share analytics event. Any other kind treats the target as a FloatSupplier and returns
 * an alpha instead of Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetOverlay;
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesScreen;
import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen;
import st.babyli.babylist.feature.orders.details.OrderDetailsOptionsBottomSheetScreen;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ClickHandler6 implements Function0 {
    /**
     * Must match the target's runtime type for its branch, or the cast in invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Tracker-only constructor: it fixes kind to 3, so invoke always takes the share-tracking
     * branch.
     */
    public ClickHandler6(EventTracker tracker) {
        this.kind = 3;
        AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
        target = tracker;
    }

    public ClickHandler6(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0 -> {
                ((ConfirmDeleteDialogScreen.State) target).eventSink.invoke(ConfirmDeleteDialogScreen.Event.Close.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1 -> {
                ((CreateEditHostedEventScreen.State) target).eventSink.invoke(CreateEditHostedEventScreen.Action.EditRsvpSettings.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2 -> {
                ((DebugDatabasesScreen.State) target).eventSink.invoke(DebugDatabasesScreen.Event.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3 -> {
                final EventTracker tracker = (EventTracker) target;
                AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
                // All share details are read from the tracker's AvoHelper at click time, not at
                // construction, so they reflect the registry and user current at that moment.
                AnalyticsEvents analytics = tracker.avo;
                AvoHelper helper = tracker.avoHelper;
                int avoHelperRegistryId = helper.getRegistryId();
                boolean featureFlag = helper.featureFlags.isEnabled();
                Integer avoHelperCurrentUserId = helper.getCurrentUserId();
                AnalyticsEvents.ListType registryShareType = helper.getRegistryShareType();
                analytics.trackRegistryShare(featureFlag, avoHelperCurrentUserId, avoHelperRegistryId, registryShareType);
                return Unit.INSTANCE;
            }
            case 4 -> {
                ((ConsumerAdapter) target).accept(GiftGiverBottomSheetOverlay.OverlayEvent.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5 -> {
                ((OrderDetailsOptionsBottomSheetScreen.State) target).eventSink.invoke(new OrderDetailsOptionsBottomSheetScreen.OptionsSheetEvent.OptionSelected(OrderDetailsOptionsBottomSheetScreen.SheetOption.CancelOrder));
                return Unit.INSTANCE;
            }
            case 6 -> {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            // Returns a Float rather than Unit; e.g. a supplied 0.5 gives 0.3, 1.0 or more gives
            // 1.0, and NaN gives 0.3 because the comparison is false.
            default -> {
                // Dimmed alpha until the supplied value reaches 1
                return !(((FloatSupplier) target).invoke() >= 1.0F) ? 0.3F : 1.0F;
            }
        }
    }
}
