package unnamed

import st.babyli.babylist.feature.featureflags.FeatureFlag
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo
import st.babyli.babylist.model.user.UserV3

/**
 * Where a signed-in user goes next (from the splash, a log-in, a one-time code or the money-only
 * onboarding). An account with the personal finance vertical and no registry vertical goes to the
 * money-only onboarding when that onboarding is on and is blocked (Error) when it is off; any
 * other account goes home. A user that could not be read is an Error.
 */
class LoginOutcomeHandler(
    private val userRepository: UserV3Repository,
    private val featureFlags: FeatureFlagsRepo,
) {
    enum class Outcome { Home, Onboarding, Error }

    /** Reads the user first; a failed read counts as no user. */
    suspend fun resolve(personalFinance: Boolean = false): Outcome =
        resolve(userRepository.fetchUser().getOrNull(), personalFinance)

    /**
     * @param personalFinance the log-in answer said the account is personal finance only.
     */
    fun resolve(user: UserV3?, personalFinance: Boolean = false): Outcome {
        if (user == null) return Outcome.Error
        val personalFinanceOnly = (personalFinance || user.hasPersonalFinanceVertical) && !user.hasRegistryVertical
        return when {
            !personalFinanceOnly -> Outcome.Home
            featureFlags.isFeatureEnabled(FeatureFlag.MoneyOnlyRegistryOnboarding) -> Outcome.Onboarding
            else -> Outcome.Error
        }
    }
}
