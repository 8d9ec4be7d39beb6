/*
 * Holds an optional back-press dispatcher and an optional navigation event source, and refuses to
 * be built when both are null.
 */
package unnamed

class BackDispatcherHolder(val backDispatcher: BackPressDispatcher?, val navigationDispatcher: NavigationEventSource?) {
    init {
        if ((backDispatcher ?: navigationDispatcher) == null) {
            Logs.fail("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.")
            throw NullPointerException()
        }
    }
}
