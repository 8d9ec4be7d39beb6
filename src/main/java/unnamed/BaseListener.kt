/*
 * Abstract base implementing ListenerHost.Listener; it declares no members of its own.
 */
package unnamed

abstract class BaseListener : ListenerHost.Listener
