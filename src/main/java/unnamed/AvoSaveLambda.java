/*
 * Deferred analytics action for a save event. The constructor captures a location, an event type,
 * two strings, an int, a list and a flag. When invoked, it adds the registry id, feature flag
 * state, current user id and share type read from the tracker's helper at that moment, sends
 * everything to the save tracking call and returns Unit.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

// Event lambda。
public final class AvoSaveLambda implements Function0 {
    public final AnalyticsEvents.EventLocation firstParam;
    public final AnalyticsEvents.EventType secondParam;
    public final String stringParam1;
    public final String stringParam2;
    public final int intParam;
    /**
     * Only the reference is stored, so changes made to the list before invoke runs appear in the
     * tracked event.
     */
    public final ArrayList listParam;
    public final boolean flagParam;
    public final EventTracker helper;

    /**
     * Fields keep the constructor's argument order, and invoke passes them on in that order after
     * the helper values.
     */
    public AvoSaveLambda(EventTracker eventTracker, AnalyticsEvents.EventLocation eventLocation2, AnalyticsEvents.EventType name, String stringParam1, String stringParam2, int intParam, ArrayList listParam, boolean flagParam) {
        this.helper = eventTracker;
        this.firstParam = eventLocation2;
        this.secondParam = name;
        this.stringParam1 = stringParam1;
        this.stringParam2 = stringParam2;
        this.intParam = intParam;
        this.listParam = listParam;
        this.flagParam = flagParam;
    }

    @Override
    public final Object invoke() {
        EventTracker eventTracker = this.helper;
        AnalyticsEvents analyticsEvents = eventTracker.avo;
        AvoHelper avoHelper = eventTracker.avoHelper;
        int registryId = avoHelper.getRegistryId();
        boolean flagEnabled = avoHelper.featureFlags.isEnabled();
        Integer currentUserId = avoHelper.getCurrentUserId();
        AnalyticsEvents.ListType registryShareType = avoHelper.getRegistryShareType();
        // The argument order is fixed by trackSaveEvent: captured location and type first, then
        // the four helper values, then the captured strings, int, list and flag.
        analyticsEvents.trackSaveEvent(this.firstParam, this.secondParam, flagEnabled, currentUserId, registryId, registryShareType, this.stringParam1, this.stringParam2, this.intParam, this.listParam, this.flagParam);
        return Unit.INSTANCE;
    }
}
