/*
 * Underlines the text of u and ins tags. A block tag is first dispatched through NodeHandler, and
 * then an UnderlineSpan covers the tag's start to end in the output.
 */
package unnamed;

import android.text.style.UnderlineSpan;

import java.util.Arrays;
import java.util.Collection;

public final class UnderlineTagHandler extends NodeHandler {
    @Override
    public final void handle(AdapterRegistryB registry, BaseEncoder baseEncoder, TagNode tag) {
        if (tag.isBlockTag()) {
            NodeHandler.dispatch(registry, baseEncoder, tag.asBlockTag());
        }
        SpanUtils.applySpan(registry.output, new UnderlineSpan(), tag.start(), tag.end());
    }

    @Override
    public final Collection<String> names() {
        return Arrays.asList("u", "ins");
    }
}
