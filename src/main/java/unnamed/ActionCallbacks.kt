/*
 * Groups five optional no-argument callbacks, each fixed at null by its val initializer.
 */
package unnamed

internal class ActionCallbacks(owner: CallbackOwner) {
    val onDismiss: (() -> Unit)? = null
    val onConfirm: (() -> Unit)? = null
    val onCancel: (() -> Unit)? = null
    val onRetry: (() -> Unit)? = null
    val onDone: (() -> Unit)? = null
}
