/*
 * Reacts to the spoof switch. Checking it opens a spoof dialog whose OK button is handled by
 * DebugSpoofDialogConfirmListener and whose cancel button is handled by DialogCancelListener.
 * Unchecking it ends spoofing through stopSpoofingUser.
 */
package st.babyli.babylist.ui.fragment

import android.view.LayoutInflater
import android.widget.CompoundButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.SpoofDialogBinding
import st.babyli.babylist.R
import st.babyli.babylist.model.user.User
import ui.DebugSpoofDialogConfirmListener
import ui.DialogCancelListener

class SpoofUserSwitchListener(
    private val user: User,
    private val fragment: DebugFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        if (isChecked) {
            // With no binding, the switch stays checked and no dialog is shown.
            val binding = fragment.binding ?: return
            val dialog = MaterialAlertDialogBuilder(fragment.requireBaseActivity())
            val dialogBinding = SpoofDialogBinding.inflate(LayoutInflater.from(fragment.context))
            dialog.setView(dialogBinding.root)
            dialog.setPositiveButton(
                R.string.ok,
                DebugSpoofDialogConfirmListener(
                    dialogBinding = dialogBinding,
                    fragment = fragment,
                    binding = binding,
                ),
            )
            dialog.setNegativeButton(R.string.button_cancel, DialogCancelListener())
            dialog.show()
        } else {
            // Checks the User captured when the observer bound this switch, so a spoof started
            // after that binding is not seen here until the next emission rebinds the listener.
            if (user.isCurrentlySpoofingUser()) {
                fragment.stopSpoofingUser()
            }
        }
    }
}
