package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import com.slack.circuit.runtime.Navigator

/**
 * The navigator of a sheet that shows one Circuit screen for the form that opened it (the account
 * and email preference forms' pause and delete sheets): popping closes the sheet, handing the
 * screen's result, when it has one, to the form as the "registry_paused_request" fragment result
 * under "registry_paused_result". The sheet's screen goes nowhere else.
 */
class DismissOnResult(private val fragment: DialogFragment) : Navigator {
    override fun goTo(screen: Screen) {
    }

    override fun pop(result: PopResult?): Screen? {
        if (result != null) {
            fragment.parentFragmentManager.setFragmentResult("registry_paused_request", bundleOf("registry_paused_result" to result))
        }
        fragment.dismiss()
        return null
    }

    override fun peek(): Screen? = null

    override fun peekBackStack(): ImmutableList<Screen> = persistentListOf()

    override fun resetRoot(newRoot: Screen, saveState: Boolean, restoreState: Boolean): ImmutableList<Screen> = persistentListOf()
}
