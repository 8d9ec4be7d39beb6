package unnamed

import android.content.DialogInterface

/** The error dialogs' close button: it only closes the dialog. */
class ErrorDialogCloseListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
