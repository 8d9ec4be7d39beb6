/*
 * Accepting a visitor just passes this node to nodeVisitor.visit.
 */
package unnamed;

public final class VisitableNode extends ListItemBase {

    @Override
    public final void accept(NodeVisitor2 nodeVisitor) {
        nodeVisitor.visit(this);
    }
}
