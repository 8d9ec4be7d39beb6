package unnamed

import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

// The unsaved-changes warning of BaseNavFragment: its buttons.

/** "Cancel": the warning closes and the form stays as it is. */
class CancelClickListener(private val fragment: BaseNavFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

/** "Discard changes": the changes are dropped and the screen is left. */
class DiscardListener(private val fragment: BaseNavFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.clearDirty()
        fragment.host.currentFocus?.clearFocus()
        fragment.sendNavigation(BaseNavFragment.NavAction.NavigateBack)
    }
}

/** "Retry" (the address form): the warning closes so the form can be saved again. */
class ConfirmListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

/** The warning's cancel button (the dialog builder's negative button, "Cancel"). */
fun MaterialAlertDialogBuilder.setCancelButton(listener: DialogInterface.OnClickListener) {
    setNegativeButton(android.R.string.cancel, listener)
}
