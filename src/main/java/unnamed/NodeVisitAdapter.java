/*
 * Double dispatch: accept hands this node to the visitor's visit.
 */
package unnamed;

public final class NodeVisitAdapter extends ListItemBase {
    @Override // unnamed.ListItemBase
    public final void accept(NodeVisitor2 nodeVisitor) {
        nodeVisitor.visit(this);
    }
}
