/*
 * Records the visitor's length, visits the styled node's children, then passes that earlier length
 * to setSpansForNode.
 */
package unnamed;

public final class ValueEncoder3 implements NodeListener<StyledNode> {
    @Override
    public final void onNode(AdapterRegistryB visitor, TreeNode node) {
        StyledNode styledNode = (StyledNode) node;
        int length = visitor.length();
        visitor.visitChildren(styledNode);
        visitor.setSpansForNode(styledNode, length);
    }
}
