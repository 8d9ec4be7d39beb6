/*
 * Predicate that reports whether a deeplink path matches the segments settings, registry and
 * visibility, after null-checking the parser, its config and the path.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RegistryVisibilityFilter implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DeeplinkParser deeplinkParser = (DeeplinkParser) obj;
        String str = (String) obj2;
        deeplinkParser.getClass();
        str.getClass();
        deeplinkParser.config.getClass();
        return PathMatcher.matchesPathSegments(str, true, ArrayListFactory.listOf(new String[]{"settings", "registry", "visibility"}));
    }
}
