/*
 * When run, this action removes its stored value from the host's items.
 */
package unnamed

class DispatchTask2(
    @JvmField val host: DispatchHost,
    @JvmField val value: Any?
) : DisposableAction {
    override fun run() {
        host.items.remove(value)
    }
}
