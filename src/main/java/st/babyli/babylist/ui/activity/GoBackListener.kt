package st.babyli.babylist.ui.activity

import android.content.DialogInterface

/** Closes the dialog, back to the page. */
internal class GoBackListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
