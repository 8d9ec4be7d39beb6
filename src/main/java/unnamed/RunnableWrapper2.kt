/*
 * Adapts a PendingAction to DisposableAction: disposing runs the action.
 */
package unnamed

class RunnableWrapper2(
  val action: PendingAction,
): DisposableAction {
  override fun dispose() {
    action.invoke()
  }
}
