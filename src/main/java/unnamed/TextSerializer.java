/*
 * Node listener that writes a visitable node as one placeholder character, with a span marked over
 * it inside an entry.
 */
package unnamed;

public final class TextSerializer implements NodeListener<VisitableNode> {
    @Override // unnamed.NodeListener
    public final void onNode(AdapterRegistryB writer, TreeNode node) {
        VisitableNode visitable = (VisitableNode) node;
        writer.beginEntry();
        // start is read after beginEntry, so the span covers only the appended character.
        int start = writer.length();
        // non-breaking space
        writer.buffer.append((char) 160);
        writer.markSpan(visitable, start);
        writer.finishEntry(visitable);
    }
}
