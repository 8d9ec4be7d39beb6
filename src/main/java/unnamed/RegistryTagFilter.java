/*
 * Null-checks the parser, its config and the string, then asks DeepLinkParser.INSTANCE whether the
 * string matches the segments registry, build and holiday, with true as the flag.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RegistryTagFilter implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DeeplinkParser parser = (DeeplinkParser) obj;
        String str = (String) obj2;
        parser.getClass();
        str.getClass();
        parser.config.getClass();
        return DeepLinkParser.INSTANCE.matchesPathSegments(str, true, o63.g(new String[]{"registry", "build", "holiday"}));
    }
}
