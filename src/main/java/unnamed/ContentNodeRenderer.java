/*
 * Renders an ImageNode into the visitor's text. It renders the children, makes sure the image
 * covers at least one character, fills the render props with destination and link info, and
 * attaches the span from the registered factory.
 */
package unnamed;

public final class ContentNodeRenderer implements NodeListener<ImageNode> {
    @Override
    public final void onNode(RenderVisitor visitor, TreeNode item) {
        ImageNode component = (ImageNode) item;
        ParseArg builderContext = visitor.config;
        SpanProvider provider = builderContext.spanFactories.get(ImageNode.class);
        // With no span factory for ImageNode, only the children (the alt text) are rendered and no
        // span is attached.
        if (provider == null) {
            visitor.visitChildren(component);
            return;
        }
        int lengthBefore = visitor.length();
        visitor.visitChildren(component);
        // If the children added no text, one placeholder character is appended so the span has a
        // non-empty range to cover.
        if (lengthBefore == visitor.length()) {
            visitor.builder.append((char) 65532);
        }
        // True when the image sits directly inside a link; it is stored under
        // ImageReplacementTextIsLinkKey.
        boolean isAltTextEmpty = component.parent instanceof LinkNode;
        MutationGuard options = visitor.renderProps;
        ImageDestination.Processor processor = builderContext.destinationProcessor;
        String dest = component.destination;
        processor.getClass();
        BaseEncoder.ImageDestinationKey.set(options, dest);
        BaseEncoder.ImageReplacementTextIsLinkKey.set(options, isAltTextEmpty);
        BaseEncoder.ImageSizeKey.set(options, null);
        Object object = provider.create(builderContext, options);
        // The span starts at the length recorded before the children were visited, so it covers
        // the alt text or the placeholder.
        visitor.setSpans(lengthBefore, object);
    }
}
