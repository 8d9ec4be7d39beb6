/*
 * Declares an open, internal subclass of FlowBuilder that adds no members.
 */
package unnamed

internal open class RegistryPlaceholderState : FlowBuilder()
