package unnamed;

import kotlin.jvm.functions.Function3;

public final class InitialStateFactory implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((DeeplinkParser) obj).getClass();
        ((AnalyticsEvents.EventLocation) obj2).getClass();
        ((String) obj3).getClass();
        return new BrowserDestination.Standard(EventPayload.Default.INSTANCE);
    }
}
