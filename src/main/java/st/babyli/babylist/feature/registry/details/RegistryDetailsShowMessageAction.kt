/*
 * Shows a snackbar through the snackbar host held by the presenter's event logger. The message is
 * the registry-details alert string from the presenter's resources, passed as styled text with the
 * default icon.
 */
package st.babyli.babylist.feature.registry.details

import st.babyli.babylist.R
import unnamed.BlIcon
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.styledText

class RegistryDetailsShowMessageAction(
    private val presenter: RegistryDetailsPresenter,
) {
    suspend operator fun invoke() {
        presenter.eventLogger.snackbarHost.showMessage(
            visuals =
            BlSnackbarVisuals(
                message = styledText(presenter.resources.getString(R.string.registry_details_alert_message), null, null),
                icon = BlIcon.Default,
            ),
        )
    }
}
