/*
 * Sends the opt-in choice to the user repository. Either outcome clears isSaving on the latest
 * uiState rather than an old snapshot. Success then pops the screen, and failure shows the error
 * and stays on it.
 */
package st.babyli.babylist.feature.communicationprefs

internal suspend fun saveOptIn(presenter: CommunicationPresenter, optedIn: Boolean) {
  presenter.userRepository.updateCommunicationPreferences(
    isOptedIntoPushWelcomeSeries = optedIn,
  ).onSuccess {
    presenter.updateState(presenter.uiState.value.copy(isSaving = false))
    presenter.navigator.pop(CommunicationPreferencesScreen.NavEvent.Back)
  }.onFailure { throwable ->
    presenter.updateState(presenter.uiState.value.copy(isSaving = false))
    presenter.errorReporter.showThrowable(throwable)
  }
}
