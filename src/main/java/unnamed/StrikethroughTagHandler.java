/*
 * Handles s and del tags. When tag.b() is true it first visits the tag's children, then applies
 * the span from the factory registered for t0g over the tag's range.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public final class StrikethroughTagHandler extends zcg {
    @Override
    public final void a(mra visitor, vy8 renderer, ot8 tag) {
        if (tag.b()) {
            zcg.c(visitor, renderer, tag.a());
        }
        dtf builder = visitor.c;
        ara configuration = visitor.a;
        ysf spanFactory = configuration.g.a(t0g.class);
        Object span = spanFactory == null ? null : spanFactory.a(configuration, visitor.b);
        dtf.d(builder, span, tag.start(), tag.end());
    }

    @Override
    public final Collection<String> b() {
        return Arrays.asList("s", "del");
    }
}
