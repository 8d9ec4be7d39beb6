/*
 * Fills focus properties from the node's view. The node can take focus only while attached and
 * while the view has focusable content, and the focused child's bounds become the focus rect.
 */
package unnamed

class FocusableModifierNode : ModifierChain.ModifierNode(), ObservableListener {
  override fun setListener(properties: FocusPropertiesBuilder) {
    val view = viewOf(this)
    properties.setCanFocus(node.isAttached && viewOf(this).hasFocusable())
    view.findFocus()?.let { focus ->
      properties.setFocusRect(FocusUtils.boundsRelativeTo(focus, view))
    }
  }
}
