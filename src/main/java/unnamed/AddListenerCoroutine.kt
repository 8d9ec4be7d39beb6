/*
 * Returns a suspend lambda that ignores its argument and adds the listener only when invoked.
 */
package unnamed

fun ListenersStack.addListenerAsync(listener: ListenersStack.Listener): suspend (Any?) -> Unit = {
    listeners.add(listener)
}
