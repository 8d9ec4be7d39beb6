/*
 * Markdown visitor hook for text nodes: it appends the node's text to the visitor's output buffer.
 * It then gives each span renderer registered on the owning plugin the same text and the offset
 * where it begins.
 */
package unnamed;

import java.util.ArrayList;

public final class TextAppender implements NodeListener<TextNode> {
    public final MarkdownTextPlugin owner;

    public TextAppender(MarkdownTextPlugin markdownTextPlugin) {
        this.owner = markdownTextPlugin;
    }

    @Override
    public final void onNode(AdapterRegistryB visitor, TreeNode node) {
        TextNode parent = (TextNode) node;
        String text = parent.text;
        visitor.output.buffer.append(text);
        ArrayList listeners = owner.listeners;
        if (!listeners.isEmpty()) {
            // Measured after the append, so subtracting the text length gives the start of this
            // text. For example, a length of 12 after appending "abc" gives a start of 9.
            int start = visitor.currentLength() - text.length();
            for (MarkdownTextPlugin.SpanRenderer renderer : (ArrayList<MarkdownTextPlugin.SpanRenderer>) listeners) {
                renderer.render(visitor, text, start);
            }
        }
    }
}
