/*
 * A tree node with three string fields that dispatches to the visitor's visitLabels with itself.
 */
package unnamed;

public final class VisitableLabels extends TreeNode {
    public String label;
    public String description;
    public String name;

    public VisitableLabels() {}

    @Override
    public final void visit(NodeVisitor2 nodeVisitor) {
        nodeVisitor.visitLabels(this);
    }

    /**
     * The int argument is ignored, and all fields start null, as with the no-argument constructor.
     */
    public VisitableLabels(int i) {}
}
