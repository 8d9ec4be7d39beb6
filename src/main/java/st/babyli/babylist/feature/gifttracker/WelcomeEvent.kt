package st.babyli.babylist.feature.gifttracker

/**
 * Sent when leaving the welcome screen; carries the do-not-show-again choice.
 */
sealed interface WelcomeEvent : GiftTrackerScreen.Event.Welcome {
    data class Bypass(
        val doNotShowAgain: Boolean,
    ) : WelcomeEvent
}
