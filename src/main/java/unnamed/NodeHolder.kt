/*
 * Abstract base whose subclasses supply a factory for a HeldNode.
 */
package unnamed

abstract class NodeHolder
{
    abstract fun createNode(): HeldNode
}
