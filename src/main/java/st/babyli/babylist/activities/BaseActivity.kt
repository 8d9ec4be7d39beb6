package st.babyli.babylist.activities

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import st.babyli.babylist.helpers.ProgressDialog

/**
 * Base of the app's view-based activities: a modal loading indicator that callbacks on any
 * thread can show and hide.
 */
open class BaseActivity : AppCompatActivity() {

    private var progressDialog: ProgressDialog? = null

    /**
     * Posted to the UI thread so it can be called from callbacks. An existing dialog is reused
     * rather than stacked; the message (none by default) is shown under the indicator. A cancelable
     * indicator tells [cancelListener] (none by default) when the user cancels it.
     */
    fun showLoading(cancelable: Boolean, message: CharSequence? = null, cancelListener: DialogInterface.OnCancelListener? = null) {
        runOnUiThread {
            val dialog = progressDialog
            if (dialog == null) {
                progressDialog = ProgressDialog.show(this, message, cancelable, cancelListener)
            } else {
                dialog.updateMessage(message)
            }
        }
    }

    fun hideLoading() {
        runOnUiThread {
            progressDialog?.dismiss()
            // Clearing the reference makes the next showLoading create a fresh dialog.
            progressDialog = null
        }
    }

    /** Shows the loading indicator, not cancelable, or hides it. */
    fun showProgress(show: Boolean) {
        if (show) showLoading(false) else hideLoading()
    }
}
