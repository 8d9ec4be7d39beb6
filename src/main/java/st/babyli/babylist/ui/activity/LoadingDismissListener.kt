package st.babyli.babylist.ui.activity

import android.content.DialogInterface

/** Cancelling the loading indicator gives up the add in progress and stops its timer. */
internal class LoadingDismissListener(private val activity: BrowserActivity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        activity.awaitingPayload = false
        activity.hasPendingAdd = false
        activity.addItemTimer?.cancel()
    }
}
