/*
 * List item that joins the visitor pattern by passing itself to the visitor's visit method.
 */
package unnamed;

public final class VisitableNode3 extends ListItemBase {
    @Override
    public final void accept(NodeVisitor2 nodeVisitor2) {
        nodeVisitor2.visit(this);
    }
}
