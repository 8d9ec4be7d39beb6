/*
 * Private factory that builds a new DetachableNode, passing 2, on each call.
 */
package unnamed

private val DetachableNodeFactory: () -> DetachableNode = { DetachableNode(2) }
