/*
 * Renders a block node: opens a block, records the output length, visits the children, applies
 * spans starting at that recorded length, then closes the block.
 */
package unnamed;

public final class BlockNodeVisitor implements NodeListener<BlockNode> {
    @Override // unnamed.NodeListener
    public final void visit(AdapterRegistryB adapterRegistryB, TreeNode treeNode) {
        BlockNode blockNode = (BlockNode) treeNode;
        adapterRegistryB.beginBlock();
        int length = adapterRegistryB.length();
        adapterRegistryB.visitChildren(blockNode);
        adapterRegistryB.applySpans(blockNode, length);
        adapterRegistryB.endBlock(blockNode);
    }
}
