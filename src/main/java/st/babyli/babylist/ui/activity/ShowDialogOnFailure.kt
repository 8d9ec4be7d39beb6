package st.babyli.babylist.ui.activity

/**
 * Shows the add-item dialog when the backup GET request fails with an IOException.
 */
internal class ShowDialogOnFailure(private val activity: BrowserActivity) {
    fun run() {
        BrowserActivity.showAddItemDialog(activity)
    }
}
