package st.babyli.babylist.feature.login.otp

import kotlinx.coroutines.delay

/**
 * Clears [OneTimePasswordPresenter.isVerified] five seconds after it was found set.
 */
internal class DelayedFlagReset(private val presenter: OneTimePasswordPresenter) {

    /**
     * The flag is read once: if it is unset at call time this returns at once, and after the 5000
     * ms wait it is cleared even if something set it again meanwhile.
     */
    suspend fun resetIfVerified() {
        if (presenter.isVerified.value) {
            delay(5000L)
            presenter.isVerified.value = false
        }
    }
}
