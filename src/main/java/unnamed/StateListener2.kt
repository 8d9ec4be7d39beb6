/*
 * A NodeProvider that also receives StateEvent notifications through onEvent.
 */
package unnamed

interface StateListener2 : NodeProvider {
    fun onEvent(event: StateEvent)
}
