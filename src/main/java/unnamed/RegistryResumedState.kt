package unnamed

/**
 * A modifier element carrying a DependencyRegistry; implementers must supply registryState.
 */
interface RegistryResumedState : Modifier2.Element {
    val registryState: DependencyRegistry
}
