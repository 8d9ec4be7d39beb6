/*
 * Describes a listener node through its enabled flag and block. node creates a fresh
 * EventListenerNode, and bindNode copies both values onto an existing one. registryState builds a
 * new DependencyRegistry on each read, setting c from enabled and then running block on it.
 */
package unnamed

class ConfigurableElement(
    val block: TypedValueSetter.() -> Unit,
    val enabled: Boolean,
) : NodeBinder2() , RegistryResumedState {

    override fun node() = EventListenerNode(enabled, false, block)

    override fun bindNode(node: b9b.c) {
        val listenerNode = node as EventListenerNode
        listenerNode.enabled = enabled
        listenerNode.onEvent = block
    }

    override val registryState: DependencyRegistry
        get() = DependencyRegistry().also {
            it.c = enabled
            it.block()
        }

    /**
     * The blocks are compared by reference, so an equal-looking lambda that is a different
     * instance makes the elements unequal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ConfigurableElement
                && enabled == other.enabled
                && block === other.block)
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + block.hashCode()
        return result
    }
}
