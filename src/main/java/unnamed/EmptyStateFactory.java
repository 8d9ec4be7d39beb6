/*
 * Ignores the values of its three arguments and returns a new HomeDestination(false) on every
 * call.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class EmptyStateFactory implements Function3
{
    @Override
    public final Object  invoke(Object first, Object second, Object third)
    {
        DeeplinkParser3 parser     = (DeeplinkParser3)first;
        AnalyticsEvents.EventLocation    location    = (AnalyticsEvents.EventLocation)second;
        String                 value               = (String)third;

        // Each getClass call throws NullPointerException on null, so all three inputs must be
        // non-null.
        parser.getClass();
        location.getClass();
        value.getClass();
        return new HomeDestination(false);
    }
}
