/*
 * Tree node contract: each SymbolNode exposes its children as further SymbolNodes, plus
 * descriptive properties.
 */
package unnamed

public interface SymbolNode : ToggleState2 {
    public val descriptor: DependencyRegistry
    public val returnType: DetachableNode
    public val children: List<SymbolNode>
    public val isAbstract: Boolean
}
