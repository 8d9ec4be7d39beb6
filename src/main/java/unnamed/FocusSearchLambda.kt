package unnamed

/**
 * While [targetFocusNode] is still the active focus node, searches [searchRoot] for
 * [focusedChild] in [searchDirection]. Returns `true` when focus has moved elsewhere and `null`
 * to cancel when nothing was found but more content may follow.
 */
class FocusSearchLambda(
  val targetFocusNode: DetachableNode,
  val searchRoot: DetachableNode,
  val focusedChild: DetachableNode,
  val searchDirection: Int,
  val searchOptions: SearchOptions?,
) : (ScopeCondition) -> Boolean? {

  override fun invoke(scopeCondition: ScopeCondition): Boolean? {
    val item = NodeOwnerLookup.requireOwner(searchRoot).focusOwner.activeFocusNode()
    // Focus has already moved to another node, so report success without searching.
    if (targetFocusNode !== item) {
      return true
    }
    val result =
        searchRoot.findChildCorrectFocusNode(
            focusedChild, searchDirection, searchOptions)
    // A miss returns null (cancel) only when the condition holds, and false otherwise.
    if (!result && scopeCondition.check()) {
      // Cancel search
      return null
    }
    return result
  }
}
