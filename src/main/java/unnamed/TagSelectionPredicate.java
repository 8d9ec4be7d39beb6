/*
 * Tests whether a path string matches the segments registry, for-you and see-all using
 * PathMatcher.matchesPathSegments with true. The parser, its inner parser and the string are
 * dereferenced first, so any null throws.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class TagSelectionPredicate implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        DeeplinkParser deeplinkParser = (DeeplinkParser) obj;
        String str = (String) obj2;
        deeplinkParser.getClass();
        str.getClass();
        deeplinkParser.parser.getClass();
        return PathMatcher.matchesPathSegments(str, true, ArrayListFactory.listOf(new String[]{"registry", "for-you", "see-all"}));
    }
}
