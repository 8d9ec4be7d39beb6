/*
 * Sets the registry's privacy to the GOOGLE setting through the presenter's repository and clears
 * the loading flag whatever the outcome. On success it stops the make-public banner from returning
 * and shows a success snackbar; on failure it hands the error to the error reporter.
 */
package st.babyli.babylist.feature.registry.share

import st.babyli.babylist.model.PrivacySettingType

import unnamed.BLSnackbarVisuals
import unnamed.SnackbarIcon
import unnamed.StyledTextBuilder
import st.babyli.babylist.R

class SetPublicPrivacyAction(
    val presenter: ShareRegistryPresenter
) {
    suspend operator fun invoke() {
        val state = presenter.state
        presenter.privacySettingsRepository.update(PrivacySettingType.GOOGLE.value, null, null)
            .onSuccess {
                // state.value is read again inside the callback, so changes made while the update
                // was running are kept by copy.
                state.value = state.value.copy(isLoading = false)
                // A count above 5 keeps the make-public banner hidden.
                presenter.preferences.edit()
                    .putInt("make_registry_public_banner_seen_count", 6)
                    .apply()
                val message = presenter.stringResolver.getString(R.string.set_public_privacy_action_message)
                presenter.snackbarManager.snackbarHostState.showSnackbar(
                    BLSnackbarVisuals(StyledTextBuilder.buildStyledText(message, null, null), SnackbarIcon.Success)
                )
            }
            .onFailure { error ->
                state.value = state.value.copy(isLoading = false)
                presenter.errorReporter.showThrowable(error)
            }
    }
}
