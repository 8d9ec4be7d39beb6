/*
 * A no-argument action whose kind picks its behaviour. Kind 0 calls target as a GiftTrackerScreen
 * event handler with payload. Any other kind treats target as a LoginFragment and payload as the
 * email text state, validates that text, and either writes an error message into the fragment's
 * input state or moves on in the login flow. For a valid address it records a Continue tracking
 * event, then opens the one-time-password screen when the OTP email experiment is in Treatment1,
 * shows the login bottom sheet for gmail.com addresses, and opens the password screen otherwise. A
 * target or payload of the wrong type fails at its cast.
 */
package unnamed

import android.os.Bundle
import android.util.Patterns
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.featureflags.Experiment
import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen
import st.babyli.babylist.feature.login.LoginActivity
import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen
import st.babyli.babylist.utility.EventTracker

class LoginAction(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> (target as (GiftTrackerScreen.Event) -> Unit)(payload as GiftTrackerScreen.Event)
            else -> {
                val f = target as LoginFragment
                val emailState = f.inputState
                // The state is read when the action runs, so it sees the text current at that
                // moment.
                val value = (payload as State<String>).value
                val email = value.trim()

                // Blank input is checked untrimmed, the address pattern on the trimmed input
                val result: EmailValidation = if (value.isBlank()) {
                    EmailValidation.EmailError.Blank
                } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    EmailValidation.Valid(email)
                } else {
                    EmailValidation.EmailError.Generic
                }

                when (result) {
                    EmailValidation.EmailError.Blank -> {
                        emailState.value = f.getString(R.string.empty_email_address)
                    }
                    EmailValidation.EmailError.Generic -> emailState.value = f.getString(R.string.generic_error)
                    is EmailValidation.Valid -> {
                        val address = result.sanitizedValue
                        // Tracking happens once per valid submission, before any routing,
                        // whichever screen follows.
                        EventTracker.trackScreen(
                            EventTracker.Provider2.getInstance(),
                            AnalyticsEvents.EventLocation.LOG_IN_MINUS_LOG_IN_SCREEN,
                            AnalyticsEvents.AuthMethod.EMAIL,
                            "Continue",
                        )
                        val fVar = f
                        val featureFlags2 = fVar.featureFlagsRepo
                        val experimentVariation = featureFlags2.getExperimentVariation(Experiment.OtpEmailLogin)

                        // The experiment is checked first, so Treatment1 users reach the
                        // one-time-password screen even with a gmail.com address.
                        if (experimentVariation is Experiment.OtpEmailLogin.Treatment1) {
                            val fragmentActivity = fVar.requireActivity() as LoginActivity

                            fragmentActivity.showFragment(
                                OneTimePasswordFragment().apply {
                                    arguments = bundleOf("screen" to OneTimePasswordScreen.Email(address))
                                },
                                true,
                            )
                            return
                        }

                        if (address.endsWith("@gmail.com")) {
                            val bundle = Bundle()
                            bundle.putString("email", address)
                            LoginBottomSheet().apply {
                                arguments = bundle
                                // The fragment becomes the sheet's presenter, and the sheet's
                                // class name is the fragment manager tag.
                                presenter = fVar
                            }.show(fVar.requireActivity().supportFragmentManager, LoginBottomSheet::class.simpleName)

                            return
                        }

                        val fragmentActivity = fVar.requireActivity() as LoginActivity
                        val bundle = Bundle()
                        bundle.putString("email", address)
                        bundle.putBoolean("validation_for_sso_required", false)

                        fragmentActivity.showFragment(
                            LoginPasswordFragment().apply {
                                arguments = bundle
                            },
                            false,
                        )

                    }
                }

            }

        }

    }

}
