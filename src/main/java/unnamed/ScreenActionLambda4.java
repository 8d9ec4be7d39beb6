package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ScreenActionLambda4 implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ScreenActionLambda4(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object font = this.argument;
        Object state = this.target;
        switch (kind) {
            case 0:
                CreateEditHostedEventScreen.State state2 = (CreateEditHostedEventScreen.State) state;
                CreateEditHostedEventScreen.FontOption fontOption = (CreateEditHostedEventScreen.FontOption) font;
                state2.eventSink.invoke(new CreateEditHostedEventScreen.Event.FontSelected(fontOption.id));
                return Unit.INSTANCE;
            default:
                EventTracker tracker = (EventTracker) state;
                String escapedUrl = (String) font;
                AnalyticsEvents analyticsEvents = tracker.avo;
                AnalyticsEvents.EventLocation eventLocation = AnalyticsEvents.EventLocation.PDP;
                AvoHelper avoHelper = tracker.avoHelper;
                int registryId = avoHelper.getRegistryId();
                boolean enabled = avoHelper.featureFlags.isEnabled();
                analyticsEvents.trackUrlEvent(NumberUtils.toNumber(avoHelper.getCurrentUserId()), registryId, avoHelper.getRegistryShareType(), escapedUrl, enabled);
                return Unit.INSTANCE;
        }
    }
}
