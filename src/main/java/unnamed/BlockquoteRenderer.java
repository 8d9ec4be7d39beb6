/*
 * Handles blockquote tags by dispatching block content first and then covering the tag's
 * start-to-end range with a span from the configured blockquote factory.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

public final class BlockquoteRenderer extends NodeHandler {
    @Override
    public final void handle(AdapterRegistryB adapterRegistryB, BaseEncoder baseEncoder, TagInfo tagInfo) {
        if (tagInfo.isBlock()) {
            NodeHandler.dispatch(adapterRegistryB, baseEncoder, tagInfo.asBlock());
        }
        ParseArg parseArg = adapterRegistryB.configuration;
        ComponentFactory3 factory = parseArg.spanFactories.get(BlockQuoteNode.class);
        // With no factory registered for BlockQuoteNode, the text gets no blockquote span.
        if (factory != null) {
            SpanHelper.setSpans(adapterRegistryB.builder, factory.create(parseArg, adapterRegistryB.renderProps), tagInfo.start(), tagInfo.end());
        }
    }

    @Override
    public final Collection<String> names() {
        return Collections.singleton("blockquote");
    }
}
