/*
 * Holds an onboarding configuration and an onboarding state together as one value.
 */
package unnamed

class ConfigPair(
    val first: UserOnBoardingConfiguration,
    val second: OnBoardingState
)
