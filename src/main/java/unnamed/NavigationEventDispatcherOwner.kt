/*
 * Marks a type that exposes a NavigationEventHandlers instance through navigationEventDispatcher.
 */
package unnamed

interface NavigationEventDispatcherOwner {

    abstract val navigationEventDispatcher: NavigationEventHandlers
}
