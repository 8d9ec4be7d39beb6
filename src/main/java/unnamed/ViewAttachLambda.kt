/*
 * Adds the view to its container with its own layout params, then shows it with the stored
 * arguments and wraps it in a ViewAttachResult.
 */
package unnamed

class ViewAttachLambda(
    val view: ViewHost,
    val onDismiss: () -> Unit,
    val state: DialogProperties,
    val title: String,
    val config: LayoutDirection2,
) : (ContactsResult) -> ViewAttachResult {
    override fun invoke(scope: ContactsResult): ViewAttachResult {
        view.container.addView(view, view.layoutParams)
        view.show(onDismiss, state, title, config)
        return ViewAttachResult(view)
    }
}
