/*
 * Draws a draw-command node between begin and finish, with a save and a matching restore around
 * the draw; other node types make the cast throw.
 */
package unnamed

object NodeDrawer : NodeListener {
  public override fun onNode(tree: TreeNode, node: DrawableNode) {
    val drawNode = node as DrawCommandNode
    tree.begin()
    val save = tree.save()
    tree.drawNode(drawNode)
    tree.restore(drawNode, save)
    tree.finish(drawNode)
  }
}
