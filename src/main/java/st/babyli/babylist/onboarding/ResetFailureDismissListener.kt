/*
 * Click handler for the reset-failure dialog's Dismiss button; it only closes the dialog.
 */
package st.babyli.babylist.onboarding

import android.content.DialogInterface

object ResetFailureDismissListener : DialogInterface.OnClickListener {
  override fun onClick(dialogInterface: DialogInterface, i: Int) {
    dialogInterface.dismiss()
  }
}
