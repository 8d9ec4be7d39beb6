/*
 * Tests a link string: true when the parser's known links match it, and otherwise the result of
 * the list-path check.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StringCheckFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeeplinkParser parser = (DeeplinkParser) obj;
        String link = (String) obj2;

        // Both arguments must be non-null; getClass throws on null before any matching.
        parser.getClass();
        link.getClass();
        boolean matches;
        if (!parser.knownLinks.matches(link)) {
            parser.hostMatcher.getClass();
            matches = DeepLinkPaths.isListPath(link);
        } else {
            matches = true;
        }
        return matches;
    }
}
