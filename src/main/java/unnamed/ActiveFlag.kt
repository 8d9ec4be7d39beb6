/*
 * Exposes an activity flag whose isActive reads a state holder created with the value false.
 */
package unnamed

/**
 * Active flag.
 */
class ActiveFlag(mask: Int) : Activable {

    val activeState = FlowBuilders.stateOf(false)

    override val isActive: Boolean
        get() = activeState.value

    constructor() : this(0)
}
