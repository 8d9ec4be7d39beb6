/*
 * requireOwner returns a layout node's owner and throws an illegal-state error when the node has
 * no owner.
 */
package unnamed

object LayoutNodeOwners {

  val defaultScope = ColorUtils2.unitScale()

  fun requireOwner(node: LayoutTreeNode): NodeOwner {
    return node.owner ?: throw ComposeExceptions.illegalState("LayoutNode should be attached to an owner")
  }
}
