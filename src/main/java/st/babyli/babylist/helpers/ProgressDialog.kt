/*
 * Builds its whole layout in code: a centered vertical column holding an indeterminate spinner
 * above a message view. The show factory creates the dialog, sets the message, whether it can be
 * cancelled and the cancel listener, and then displays it.
 */
package st.babyli.babylist.helpers

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A modal dialog with a spinning indicator and an optional message, shown while the app waits on
 * a request.
 */
class ProgressDialog(context: Context) : Dialog(context) {

    /**
     * Kept as a field so updateMessage can change the text after the dialog is built or shown.
     */
    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        setContentView(
            LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(ProgressBar(context).apply { isIndeterminate = true })
                addView(messageView)
            },
        )
        // A transparent window background means only the spinner and the message are drawn, not a
        // dialog panel.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Shows [message] under the indicator; a null message hides the text. */
    fun updateMessage(message: CharSequence?) {
        messageView.text = message
        // GONE rather than INVISIBLE, so a dialog with no message takes no space under the
        // spinner.
        messageView.visibility = if (message == null) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun show(
            context: Context,
            message: CharSequence?,
            cancelable: Boolean,
            cancelListener: DialogInterface.OnCancelListener?,
        ): ProgressDialog = ProgressDialog(context).apply {
            updateMessage(message)
            setCancelable(cancelable)
            setOnCancelListener(cancelListener)
            // show() comes last, so the message, the cancel setting and the listener are all in
            // place before the dialog appears.
            show()
        }
    }
}
