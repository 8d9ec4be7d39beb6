/*
 * Renders a link node: its children are rendered first. Then the link destination is stored in the
 * render properties, and spans are applied from the length recorded before the children were
 * rendered.
 */
package unnamed;

public final class EntityWriter implements NodeListener<LinkNode> {
    @Override // unnamed.NodeListener
    public final void onNode(AdapterRegistryB adapterRegistryB, TreeNode treeNode) {
        LinkNode linkNode = (LinkNode) treeNode;
        int start = adapterRegistryB.length();
        adapterRegistryB.visitChildren(linkNode);
        String destination = linkNode.destination;
        CoreProperties.LINK_DESTINATION.set(adapterRegistryB.renderProps, destination);
        adapterRegistryB.setSpansForNode(linkNode, start);
    }
}
