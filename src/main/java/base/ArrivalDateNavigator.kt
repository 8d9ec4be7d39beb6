package base

import androidx.fragment.app.Fragment
import st.babyli.babylist.ui.activity.LegacyMenuActivity

/**
 * Base of the older menu editing screens: a form with a submit action, hosted by
 * [LegacyMenuActivity]. The screen keeps its own completeness and "warn on exit" flags and tells
 * the host whether submit may be pressed.
 */
abstract class ArrivalDateNavigator : Fragment() {
    /** Whether the form holds everything it needs. */
    var isComplete: Boolean = false

    /** Whether leaving now should warn about unsaved changes. */
    var warnOnExit: Boolean = false

    private var submitAllowed: Boolean = false

    fun hostActivity(): LegacyMenuActivity = requireActivity() as LegacyMenuActivity

    fun setSubmitEnabled(enabled: Boolean) {
        if (submitAllowed != enabled) {
            submitAllowed = enabled
            // The host's toolbar save action reads the flag again.
            activity?.invalidateOptionsMenu()
        }
    }

    /** Leaves the editing screen: pops it off the back stack, or closes the host when it stands alone. */
    fun finishEditing() {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
    }

    abstract fun submit()

    abstract fun updateSubmitState()

    abstract fun onSubmitCancelled()
}
