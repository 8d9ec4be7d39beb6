package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ActionRunner3 implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunner3(ContextProvider contextProvider, Function1 function1) {
        this.kind = 1;
        this.target = contextProvider;
        this.argument = function1;
    }

    public ActionRunner3(EventTracker eventTracker, String str) {
        this.kind = 0;
        AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
        this.target = eventTracker;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EventTracker eventTracker = (EventTracker) this.target;
                AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
                String str = (String) this.argument;
                Avo avo = eventTracker.avo;
                AvoHelper avoHelper = eventTracker.avoHelper;
                int count = avoHelper.getCount();
                boolean enabled = avoHelper.config.isEnabled();
                avo.track(AvoMappers.map(avoHelper.getType()), count, avoHelper.getSource(), str, enabled);
                return Unit.INSTANCE;
            default:
                CoroutineBuilders.startCoroutineDefault((ContextProvider) this.target, null, null, new SuspendInvokeBlock((Function1) this.argument, null), 3);
                return Unit.INSTANCE;
        }
    }
}
