package unnamed;

import kotlin.jvm.functions.Function3;

public final class ResultFactory implements Function3 {
    public ResultFactory() {
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        DeeplinkParser parser = (DeeplinkParser) o;
        AnalyticsEvents.EventLocation eventLocation = (AnalyticsEvents.EventLocation) o1;
        String str = (String) o2;
        parser.getClass();
        eventLocation.getClass();
        str.getClass();
        return new BrowserDestination.Standard(EventPayload.Default.INSTANCE);
    }
}
