/*
 * Two-argument function chosen by kind. With 0 it null-checks the parser, its dependency and the
 * string, then tests the string with DeepLinkRoutes.isOrdersPath. Any other kind turns a
 * MultiValueSource into a map and returns null in place of an empty map.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchingFunction implements Function2
{
    public final int kind;

    public SwitchingFunction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0: {
                final DeeplinkParser deeplinkParser = (DeeplinkParser)o;
                final String s = (String)o2;
                deeplinkParser.getClass();
                s.getClass();
                deeplinkParser.dependency.getClass();
                return DeepLinkRoutes.isOrdersPath(s);
            }
            default: {
                final Map<String, List<Object>> m = ((MultiValueSource)o2).toMap();
                return m.isEmpty() ? null : m;
            }
        }
    }
}
