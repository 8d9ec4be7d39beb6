/*
 * Abstract base fragment that turns back presses and navigation requests into NavAction values
 * sent on the events channel, each from its own coroutine in the fragment's lifecycle scope. The
 * dirty flag decides what a back press does. When it is clean, the fragment navigates back at
 * once. When it is dirty, a warning dialog about unsaved changes appears instead. observeState
 * maps BackPressAction values from a flow onto onNavigateUp or onBackPressed. It uses
 * viewLifecycleOwner, so it must only be called while the fragment has a view.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.slack.circuit.runtime.screen.Screen

abstract class BaseNavFragment : Fragment() {

    /**
     * Unsaved-changes flag read through isDirty; while true, onBackPressed shows the warning
     * dialog instead of sending NavigateBack.
     */
    internal var dirty: Boolean = false
    /**
     * Channel() is a rendezvous channel, so each send waits until a receiver takes the action.
     */
    internal val events = Channel<NavAction>()
    internal var backEnabled = true
    /**
     * Fails if the fragment is not attached to an AppActivity.
     */
    internal val host: AppActivity
        get() = activity as AppActivity

    sealed interface NavAction {
        data object NavigateBack : NavAction
        data class NavigateBackResult(val result: NudgeEvent) : NavAction
        data class NavigateTo(val screen: Screen) : NavAction
        data class NavigateToResult(val screen: Screen) : NavAction
        data class UpdateSave(val isEnable: Boolean, @StringRes val textRes: Int) : NavAction
    }

    companion object {
        /**
         * Always labels the save control with all_text_save; only the enabled state varies.
         */
        fun updateSaveState(fragment: BaseNavFragment, isEnabled: Boolean) {
            fragment.sendNavigation(
                NavAction.UpdateSave(
                    isEnable = isEnabled,
                    textRes = R.string.all_text_save,
                )
            )
        }
    }

    fun observeState(state: Flow<BackPressAction>) {
        // Observing with the view lifecycle stops delivery when the view is destroyed, so a
        // recreated view must call this again.
        state.asLiveData().observe(viewLifecycleOwner) { action ->
            if (action == BackPressAction.DoSave) {
                onNavigateUp()
            } else if (action == BackPressAction.ValidateOnBackPressed) {
                onBackPressed()
            } else {
                Unreachable.fail()
            }
        }
    }

    abstract fun onPrepare()

    abstract fun onReset()

    /**
     * Whether back navigation is enabled. Subclasses may override this.
     */
    open fun isBackEnabled() = backEnabled

    fun onBackPressed() {
        if (isDirty()) {
            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setTitle(getString(R.string.all_assistive_warning))
            builder.setMessage(getString(R.string.all_text_unsavedChanges))

            // This fragment type gets a retry button handled by ConfirmListener in place of the
            // discard button.
            if (this is EditRegistryAddressFragment) {
                builder.setPositiveButton(R.string.all_retryButton, ConfirmListener())
            } else {
                builder.setPositiveButton(R.string.all_text_discardChanges, DiscardListener(this))
            }

            builder.setCancelButton(CancelClickListener(this))
            builder.show()
        } else {
            // Focus is cleared before leaving so the focused view gives up input before the screen
            // changes.
            host.currentFocus?.clearFocus()
            sendNavigation(NavAction.NavigateBack)
        }
    }

    fun navigateBackWithResult(result: NudgeEvent) {
        host.currentFocus?.clearFocus()
        sendNavigation(NavAction.NavigateBackResult(result))
    }

    fun navigateTo(screen: Screen) {
        host.currentFocus?.clearFocus()
        sendNavigation(NavAction.NavigateTo(screen))
    }

    abstract fun onNavigateUp()

    /**
     * Sending from a launched coroutine keeps callers from blocking while no receiver is ready. If
     * the lifecycle scope is cancelled first, a pending action is dropped.
     */
    fun sendNavigation(action: NavAction) {
        lifecycleScope.launch {
            events.send(action)
        }
    }

    /**
     * Returns the dirty state, which is initially clean.
     */
    open fun isDirty(): Boolean {
        return dirty
    }

    /**
     * Resets the dirty state to clean.
     */
    open fun clearDirty() {
        dirty = false
    }
}
