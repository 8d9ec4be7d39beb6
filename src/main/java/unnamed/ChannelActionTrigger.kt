/*
 * On dispose, sends the shared reset event to the wrapped channel.
 */
package unnamed

class ChannelActionTrigger(val channel: ChangeListener2) : DisposableAction {
  override fun dispose() {
    channel.handle(ChannelEvents.instance.reset)
  }
}
