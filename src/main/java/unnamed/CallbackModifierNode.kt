/*
 * Node that passes its EventUpdateHandler to callback in n2 and null in o2.
 */
package unnamed

public class CallbackModifierNode(
  segment: Segment,
) : b9b.c() {
  @JvmField
  public var callback: (((hhd) -> Unit)?) -> Unit = segment

  @JvmField
  public val scope: EventUpdateHandler = EventUpdateHandler(this)

  override fun n2() {
    callback.invoke(scope)
  }

  override fun o2() {
    callback.invoke(null)
  }
}
