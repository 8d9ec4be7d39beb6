package unnamed

/**
 * What the onboarding Compose step is given to show its content with: the app's Circuit (the
 * fragment component hands the step the activity's Circuit).
 */
typealias OnboardingPreferences = com.slack.circuit.foundation.Circuit
