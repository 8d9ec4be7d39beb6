/*
 * Click handler for the reset-help dialog's OK button; it only closes the dialog.
 */
package st.babyli.babylist.onboarding

import android.content.DialogInterface

object ResetHelpDismissListener : DialogInterface.OnClickListener {
  override fun onClick(dialogInterface: DialogInterface, i: Int) {
    dialogInterface.dismiss()
  }
}
