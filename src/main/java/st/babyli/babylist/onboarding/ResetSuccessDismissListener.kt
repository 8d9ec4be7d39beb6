/*
 * Click handler for the reset-success dialog's OK button; it only closes the dialog.
 */
package st.babyli.babylist.onboarding

import android.content.DialogInterface

object ResetSuccessDismissListener : DialogInterface.OnClickListener {
  override fun onClick(dialogInterface: DialogInterface, i: Int) {
    dialogInterface.dismiss()
  }
}
