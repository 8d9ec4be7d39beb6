/*
 * Fills the debug screen each time the debug local data repository emits, writing labels from the
 * API config, the feed and the auth session, and wiring each switch and button to its listener.
 * Results without a value are ignored. Listeners that copy a DebugLocalData get the snapshot from
 * this emission, so each new emission rebinds them with fresh data. Switches backed by saved data
 * have their listener removed before isChecked is set, so restoring the state does not trigger a
 * save or a restart.
 */
package st.babyli.babylist.ui.fragment

import android.view.View
import config.DebugLabels
import databinding.FragmentDebugBinding
import flags.FeatureFlagsScreen
import session.AuthSession
import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.DebugLocalData
import st.babyli.babylist.model.getValueOrNull
import w1.f2_2

class DebugDataObserver(
    private val binding: FragmentDebugBinding,
    private val fragment: DebugFragment,
) : Function1<DataResult<DebugLocalData>, Unit> {
    override fun invoke(dataResult: DataResult<DebugLocalData>) {
        // A DataResult with no value returns early and leaves the previous bindings in place.
        val debugLocalData = dataResult.getValueOrNull() ?: return
        binding.apply {
            textApiEnvironment.text = DebugLabels.Api.environment
            textApiEnvironment.setOnClickListener(ApiSwitcherClickListener(fragment))
            textAppVersion.text = "3.51.2 (664)"
            textDebugBuild.text = "false"
            val feed = fragment.feedRepo.getFeed()
            // When there is no feed, the session id shows as 0.
            val sessionId = feed?.sessionId ?: 0
            textFeedSessionId.text = sessionId.toString()
            val user = AuthSession.currentUser()
            textUserEmail.text = user.email
            textUserId.text = user.userId.toString()

            val debugComposeStrategy = f2_2.a_2.a
            composeFeatureFlags.setViewCompositionStrategy(debugComposeStrategy)
            // The compose view renders FeatureFlagsScreen backed by the fragment's feature flags
            // repository.
            composeFeatureFlags.setContent {
                FeatureFlagsScreen(featureFlagsRepo = fragment.featureFlagsRepo)
            }

            textFeedSessionId.setOnClickListener(ShowInputDialogClickListener(fragment))

            val additionalScrapedDataEnabled = debugLocalData.showAdditionalScrapedData ?: false
            // Removing the listener first keeps the programmatic isChecked from calling the old
            // listener with a stale snapshot. A null stored value shows as off.
            switchAdditionalScrapedData.setOnCheckedChangeListener(null)
            switchAdditionalScrapedData.isChecked = additionalScrapedDataEnabled
            switchAdditionalScrapedData.setOnCheckedChangeListener(
                ShowAdditionalScrapedDataListener(
                    fragment = fragment,
                    data = debugLocalData,
                ),
            )

            // The override is enabled only when both the current user and the current token report
            // valid.
            switchOverrideFeedSession.isEnabled = user.isValid() && AuthSession.currentToken().isValid()
            // Reads the repository directly instead of using the emitted snapshot; a null result
            // shows as off. This switch uses a click listener, so setting isChecked here calls
            // nothing.
            val overrideEnabled = fragment.debugLocalDataRepo.getData()?.overrideFeedSession ?: false
            switchOverrideFeedSession.isChecked = overrideEnabled
            switchOverrideFeedSession.setOnClickListener(
                OverrideFeedSessionListener(
                    binding,
                    fragment,
                ),
            )

            // Gated the same way as the feed session override switch.
            switchWbw.isEnabled = user.isValid() && AuthSession.currentToken().isValid()
            val overrideWbwEnabled = fragment.debugLocalDataRepo.getData()?.overrideFeedSessionWbw ?: false
            switchWbw.isChecked = overrideWbwEnabled
            switchWbw.setOnClickListener(
                OverrideFeedSessionWbwListener(
                    binding,
                    fragment,
                ),
            )

            // Only admins can toggle spoofing.
            switchSpoofUser.isEnabled = user.isAdmin()
            switchSpoofUser.isChecked = user.isCurrentlySpoofingUser()
            // The spoofed-user label is only made visible here; stopSpoofingUser hides it.
            if (user.isCurrentlySpoofingUser()) {
                val spoofingMessage = fragment.requireBaseActivity().getString(R.string.debug_spoof_switch_label, user.spoofedUserEmail)
                textSpoofedUser.text = spoofingMessage
                textSpoofedUser.visibility = View.VISIBLE
            }
            switchSpoofUser.setOnCheckedChangeListener(SpoofUserSwitchListener(user, fragment))

            val overrideRegistryAsPartnerEnabled = debugLocalData.overrideRegistryAsPartner ?: false
            switchRegistryAsPartner.setOnCheckedChangeListener(null)
            switchRegistryAsPartner.isChecked = overrideRegistryAsPartnerEnabled
            switchRegistryAsPartner.setOnCheckedChangeListener(
                OverrideRegistryAsPartnerListener(
                    fragment = fragment,
                    data = debugLocalData,
                ),
            )

            val overrideGroupGiftIntroEnabled = debugLocalData.overrideGroupGiftIntro ?: false
            switchGroupGiftIntro.setOnCheckedChangeListener(null)
            switchGroupGiftIntro.isChecked = overrideGroupGiftIntroEnabled
            switchGroupGiftIntro.setOnCheckedChangeListener(
                OverrideGroupGiftIntroListener(
                    fragment = fragment,
                    data = debugLocalData,
                ),
            )

            // Reads the App's flag. A detached fragment or a context that is not an App shows as
            // off.
            val debugEnabled = (fragment.context?.applicationContext as? App)?.isDebugEnabled ?: false
            switchAppDebug.isChecked = debugEnabled
            switchAppDebug.setOnCheckedChangeListener(AppDebugSwitchListener(fragment))

            // avoLogging and okHttpLogging are read without a default. Removing the listener
            // before isChecked matters most here, because these listeners restart the process.
            val avoLogging = debugLocalData.avoLogging
            switchAvoLogging.setOnCheckedChangeListener(null)
            switchAvoLogging.isChecked = avoLogging
            switchAvoLogging.setOnCheckedChangeListener(
                AvoLoggingSwitchListener(
                    fragment = fragment,
                    data = debugLocalData,
                ),
            )

            val okHttpLogging = debugLocalData.okHttpLogging
            switchOkHttpLogging.setOnCheckedChangeListener(null)
            switchOkHttpLogging.isChecked = okHttpLogging
            switchOkHttpLogging.setOnCheckedChangeListener(
                OkHttpLoggingSwitchListener(
                    fragment = fragment,
                    data = debugLocalData,
                ),
            )

            buttonHowToQualify.setOnClickListener(
                OpenHowToQualifyClickListener(fragment),
            )

            buttonRegistrySetup.setOnClickListener(
                OpenRegistrySetupClickListener(fragment),
            )

            // Both screen-launch buttons require a valid user.
            buttonHowToQualify.isEnabled = user.isValid()
            buttonRegistrySetup.isEnabled = user.isValid()

            val crashTestMessage = fragment.requireBaseActivity().getString(R.string.debug_crash_label)
            buttonCrashTest.text = crashTestMessage
            buttonCrashTest.setOnClickListener(
                CrashTestClickListener(user = user, fragment = fragment),
            )

            // The three buttons below reset local data, debug data and shared preferences.
            buttonResetLocalData.setOnClickListener(
                ResetLocalDataClickListener(fragment),
            )

            buttonClearDebugData.setOnClickListener(
                ClearDebugDataClickListener(fragment),
            )

            buttonClearSharedPreferences.setOnClickListener(
                ClearSharedPreferencesClickListener(fragment),
            )
        }
    }
}
