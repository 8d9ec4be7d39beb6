/*
 * Returns a callback that, when run, removes the attach listener from the view and drops the
 * release listener from `ViewListeners.of(view).listeners`.
 */
package unnamed

fun registerView(
    view: HostView,
    listener: AttachStateListener,
    releaseListener: ReleaseListener
): () -> Unit = {
    view.removeOnAttachStateChangeListener(listener)
    ViewListeners.of(view).listeners.remove(releaseListener)
}
