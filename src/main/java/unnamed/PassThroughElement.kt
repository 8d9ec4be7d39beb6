/*
 * A singleton modifier element: create returns a new PassThroughNode, and update leaves existing
 * nodes as they are.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Element used to create [PassThroughNode] instances.
 */
private object PassThroughElement : ModifierNodeElement<PassThroughNode>() {
    override fun create() = PassThroughNode()
    override fun update(node: PassThroughNode) {}
    /**
     * Equality is identity and the hash is a constant, so every use of this element compares
     * equal.
     */
    override fun equals(other: Any?) = other === this
    override fun hashCode() = 1019320052
}
