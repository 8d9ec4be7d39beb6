package unnamed

import android.app.Activity
import android.content.DialogInterface

/**
 * A dialog button that closes the dialog's activity (the log-in screen's dialogs end the screen
 * this way).
 */
class FinishActivityListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
