/*
 * Defines the closed set of Circuit UI events the home screen can emit: nine argument-free actions
 * and one click event carrying a URL and its call-to-action text.
 */
package unnamed

import com.slack.circuit.runtime.CircuitUiEvent

sealed interface HomeUiAction : CircuitUiEvent {

    data object OpenResumeOnboarding : HomeUiAction

    data object GoToChecklist : HomeUiAction

    data object GoToShowerCollection : HomeUiAction

    data object GoToGiftTracker : HomeUiAction

    data object GoToRegistry : HomeUiAction

    data object GoToAddShower : HomeUiAction

    data object GoToAddItems : HomeUiAction

    data object EditArrivalDate : HomeUiAction

    data object OpenRegistrySwitcher : HomeUiAction

    /**
     * Because the interface is sealed, a when over these events can be exhaustive without an else
     * branch.
     */
    data class ExpandedContentButtonClicked(
        val url: String,
        val ctaText: String,
    ) : HomeUiAction
}
