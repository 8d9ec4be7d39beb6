package unnamed

/**
 * Subclasses must both create a node of type N and bind into an existing one.
 */
abstract class NodeBinder2<N : Modifier2.ModifierNode> : Modifier2.Element
{
    abstract fun node(): N
    abstract fun bindNode(node: N)
}
