/*
 * Adds and removes RegistryListeners; unregister returns a Boolean outcome.
 */
package unnamed

internal interface ListenerRegistry {
    fun register(listener: RegistryListener)

    fun unregister(listener: RegistryListener): Boolean
}
