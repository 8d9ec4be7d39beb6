/*
 * A callback that, when invoked, passes the host's current target and pending value to the host's
 * update method.
 */
package unnamed

public class DispatchLambda(private val host: NodeBox) : Function0<Unit> {
  override fun invoke() {
    host.update(host.target, host.pendingValue)
  }
}
