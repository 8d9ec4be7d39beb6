/*
 * Hosts the debug screen. It inflates the view binding, keeps it only between onCreateView and
 * onDestroyView, and subscribes DebugDataObserver to the debug local data repository state for the
 * view's lifetime. The listener classes use its injected repositories and helpers, and call back
 * into clearFeedSession, stopSpoofingUser, showSnackbar and showInputDialog. Helpers that need the
 * binding return early once the view is gone.
 */
package st.babyli.babylist.ui.fragment

import st.babyli.babylist.activities.BaseActivity
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import api.ApiEnvironmentSwitcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import databinding.DialogInputBinding
import databinding.FragmentDebugBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import repository.DebugLocalDataRepo
import repository.FeedRepo
import repository.LocalDataRepo
import repository.UserRepo
import session.AuthSession
import st.babyli.babylist.R
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import ui.BaseFragment
import ui.DebugInputDialogConfirmListener
import ui.SnackbarActionListener
import ui.SpoofEndedDialogListener
import util.toFlow

class DebugFragment : BaseFragment() {
    /**
     * Non-null only while the view exists; the listeners read it through fragment.binding.
     */
    var binding: FragmentDebugBinding? = null
    @Inject internal lateinit var featureFlagsRepo: FeatureFlagsRepo
    @Inject internal lateinit var debugLocalDataRepo: DebugLocalDataRepo
    @Inject internal lateinit var localDataRepo: LocalDataRepo
    @Inject internal lateinit var feedRepo: FeedRepo
    @Inject internal lateinit var userRepo: UserRepo
    @Inject internal lateinit var apiSwitcher: ApiEnvironmentSwitcher
    /**
     * lateinit injected fields that the listener classes read; reading one before injection
     * throws.
     */
    @Inject lateinit var sharedPreferences: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val newBinding = FragmentDebugBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed view.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The repository state is turned into a Flow, then LiveData, and observed with
        // viewLifecycleOwner, so updates stop when the view is destroyed.
        debugLocalDataRepo.state.toFlow().asLiveData().observe(viewLifecycleOwner, DebugDataObserver(binding, this))
    }

    /**
     * Throws if the fragment is detached or its activity is not a BaseActivity.
     */
    fun requireBaseActivity(): BaseActivity = activity as BaseActivity

    fun showSnackbar(view: View) {
        // A long snackbar whose action is handled by SnackbarActionListener with this fragment.
        val snackbar = Snackbar.make(view, getString(R.string.override_snackbar_message), Snackbar.LENGTH_LONG)
        snackbar
            .setActionTextColor(requireContext().getColor(R.color.text_black))
            .setAction(getString(R.string.debug_snackbar_action), SnackbarActionListener(fragment = this))
        snackbar.show()
    }

    // *************      CrashTest     *****************

    class TestCrashException(message: String) : Exception(message)

    // *************      Start/Stop Feed Session Override       *****************

    fun clearFeedSession() {
        /**
         * Returns without changes when there is no view. Otherwise it turns off both overrides,
         * empties the overriding session id, clears the label, and reloads the feed.
         */
        val binding = this@DebugFragment.binding ?: return

        /**
         * With no stored data nothing is saved, but the label is still cleared and the feed still
         * reloaded.
         */
        val oldDebugLocalData = debugLocalDataRepo.getData()
        oldDebugLocalData?.let {
            val newDebugLocalData =
                it.copy(
                    overrideFeedSession = false,
                    overridingFeedSessionId = "",
                    overrideFeedSessionWbw = false,
                )
            debugLocalDataRepo.saveData(newDebugLocalData)
        }
        binding.textFeedSessionId.text = ""
        /**
         * clearFeed runs before refreshFeed in the same coroutine, so the refresh starts from a
         * cleared feed.
         */
        lifecycleScope.launch {
            feedRepo.clearFeed()
            feedRepo.refreshFeed()
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through the dismiss button, which is
     * handled by SpoofEndedDialogListener.
     */
    private fun showSpoofingDialog(spoofingMessage: String) {
        val dialog = MaterialAlertDialogBuilder(requireBaseActivity())
        dialog.setMessage(requireBaseActivity().getString(R.string.debug_spoof_dialog_confirm, spoofingMessage))
        dialog.setCancelable(false)
        dialog.setPositiveButton(R.string.dismiss, SpoofEndedDialogListener(this))
        dialog.show()
    }

    fun stopSpoofingUser() {
        val binding = binding ?: return
        // Does nothing unless AuthSession reports that the current user is spoofing.
        if (AuthSession.currentUser().isCurrentlySpoofingUser()) {
            binding.textSpoofedUser.visibility = View.GONE
            val user0 =
                userRepo.getUser()!!.let {
                    it.copy(spoofedUserId = null, spoofedUserEmail = null, spoofedUserExpiration = 0)
                }
            userRepo.updateUser(user0)
            // The email is read from AuthSession after the update; a null email skips the dialog.
            AuthSession.currentUser().email?.let { showSpoofingDialog(spoofingMessage = it) }
        }
    }

    companion object {
        // *************      Show Feed Session Input Dialog       *****************

        fun showInputDialog(
            fragment: DebugFragment,
            view: View,
        ) {
            // Returns without a dialog when the fragment has no view.
            val binding = fragment.binding ?: return
            val dialogBinding = DialogInputBinding.inflate(LayoutInflater.from(fragment.context))

            val dialog = MaterialAlertDialogBuilder(fragment.requireBaseActivity())
            dialog.setView(dialogBinding.root)
            dialog.setPositiveButton(
                R.string.ok,
                DebugInputDialogConfirmListener(
                    dialogBinding = dialogBinding,
                    fragment = fragment,
                    binding = binding,
                    view = view,
                ),
            )
            // The positive button is looked up after show(); the safe call skips the tint if it is
            // absent.
            val alertDialog = dialog.create()
            alertDialog.show()
            val okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            okButton?.setTextColor(fragment.requireContext().getColor(R.color.button_green))
        }
    }
}
