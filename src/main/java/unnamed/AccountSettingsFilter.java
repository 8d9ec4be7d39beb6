/*
 * Checks whether a deep-link path consists of the segments settings then account, taking a
 * DeepLinkContext and the path as its two arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AccountSettingsFilter implements Function2 {

    @Override
    public final Object invoke(Object p1, Object p2) {
        DeepLinkContext context = (DeepLinkContext) p1;
        String path = (String) p2;
        // Reading context.source makes a null source throw a NullPointerException here, before any
        // matching.
        context.source.getClass();
        return DeepLinkParser.INSTANCE.matchesPathSegments(path, true, Lists.of(new String[]{"settings", "account"}));
    }
}
