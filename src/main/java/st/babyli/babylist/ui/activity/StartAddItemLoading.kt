package st.babyli.babylist.ui.activity

import android.content.DialogInterface

/** Shows the loading indicator while a product's details are read from the page. */
internal class StartAddItemLoading(
    private val activity: BrowserActivity,
    private val message: String?,
    private val cancelable: Boolean,
    private val cancelListener: DialogInterface.OnCancelListener,
) : Runnable {
    override fun run() {
        activity.showLoading(cancelable, message, cancelListener)
    }
}
