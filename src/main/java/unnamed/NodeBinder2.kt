/*
 * Base modifier element with abstract hooks that create a node of type N and bind an existing one.
 */
package unnamed

import androidx.compose.ui.Modifier

abstract class NodeBinder2<N : Modifier.ModifierNode> : Modifier.Element
{
    abstract fun node(): N
    abstract fun bindNode(node: N)
}
