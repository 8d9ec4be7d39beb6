/*
 * Markdown node whose visit method passes the node itself to the visitor's visit method.
 */
package unnamed;

public final class SelfVisitingNode extends MarkdownNode {
    @Override
    public final void visit(NodeVisitor2 visitor) {
        visitor.visit(this);
    }
}
