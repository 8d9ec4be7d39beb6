/*
 * Shows a single-choice dialog of the API environments held by the fragment's switcher, with the
 * current one preselected. Tapping a row goes to ApiEnvironmentSelectListener, the confirm button
 * goes to ApiEnvironmentConfirmListener, and cancel goes to NoOpDialogListener.
 */
package st.babyli.babylist.ui.fragment

import android.view.View
import androidx.appcompat.app.AlertDialog
import api.ApiEnvironmentConfirmListener
import api.ApiEnvironmentSelectListener
import api.NoOpDialogListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import st.babyli.babylist.R

class ApiSwitcherClickListener(private val fragment: DebugFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val apiSwitcher = fragment.apiSwitcher
        val context = fragment.requireBaseActivity()
        val builder = MaterialAlertDialogBuilder(context)
        val environments = apiSwitcher.environments
        val items = environments.toTypedArray()
        // indexOfFirst returns -1 when the selected environment is not in the list, and then no
        // row is checked; for example, environments [a, b] with b selected gives 1.
        val checkedItem = environments.indexOfFirst { it == apiSwitcher.selectedEnvironment }
        builder.setSingleChoiceItems(items, checkedItem, ApiEnvironmentSelectListener(apiSwitcher))
        builder.setTitle(context.getString(R.string.api_switcher_title))
        builder.setNegativeButton(context.getString(R.string.api_switcher_cancel), NoOpDialogListener())
        builder.setPositiveButton(
            context.getString(R.string.api_switcher_confirm),
            ApiEnvironmentConfirmListener(apiSwitcher, context),
        )
        val dialog = builder.create()
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        // The green text color is applied only when both buttons are returned; if either is null,
        // neither button is tinted.
        if (positiveButton != null && negativeButton != null) {
            positiveButton.setTextColor(context.getColor(R.color.button_green))
            negativeButton.setTextColor(context.getColor(R.color.button_green))
        }
        dialog.show()
    }
}
