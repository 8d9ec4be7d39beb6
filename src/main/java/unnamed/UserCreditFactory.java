/*
 * Factory lambda that null-checks its parser, event location and string arguments and returns a
 * new user-credit entry that depends on none of them.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class UserCreditFactory implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DeeplinkParser registry = (DeeplinkParser) obj;
        AnalyticsEvents.EventLocation location = (AnalyticsEvents.EventLocation) obj2;
        String str2 = (String) obj3;
        registry.getClass();
        location.getClass();
        str2.getClass();
        return new UserCreditEntry(EntryTypes.Kinds.USER_CREDIT);
    }
}
