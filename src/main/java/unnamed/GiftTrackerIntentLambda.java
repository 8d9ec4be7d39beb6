/*
 * Null-checks the parser, the event location and the text, throwing NullPointerException for any
 * null. It then returns the same GiftTrackerIntentFactory instance whatever the values are.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class GiftTrackerIntentLambda implements Function3 {


    @Override
    public final Object invoke(Object parserArg, Object locationArg, Object textArg) {
        DeeplinkParser deeplinkParser = (DeeplinkParser) parserArg;
        AnalyticsEvents.EventSource eventLocation = (AnalyticsEvents.EventSource) locationArg;
        String text = (String) textArg;
        deeplinkParser.getClass();
        eventLocation.getClass();
        text.getClass();
        return GiftTrackerIntentFactory.INSTANCE;
    }
}
