package unnamed;

public interface NodeListener<N extends TreeNode> {
    void onNode(AdapterRegistryB registry, TreeNode node);
}
