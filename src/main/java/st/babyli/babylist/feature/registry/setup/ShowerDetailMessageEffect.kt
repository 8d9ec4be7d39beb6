package st.babyli.babylist.feature.registry.setup

import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.SnackbarType
import unnamed.styledText

internal class ShowerDetailMessageEffect(
    private val presenter: RegistrySetupPresenter,
    private val detail: ShowerDetailScreen.ShowerDetailResult
) {
    /**
     * Runs with the presenter as receiver so its messageSender and stringResolver are used
     * directly. Declined shows a success snackbar, Deleted a neutral one.
     */
    suspend fun showMessage() = with(presenter) {
        when (detail) {
            is ShowerDetailScreen.ShowerDetailResult.Declined -> messageSender.hostState.showMessage(
                visuals = BlSnackbarVisuals(
                    message = styledText(stringResolver.getString(R.string.reg_extras_shower_snackbar_name), null, null),
                    type = SnackbarType.SUCCESS
                )
            )

            is ShowerDetailScreen.ShowerDetailResult.Deleted -> messageSender.hostState.showMessage(
                visuals = BlSnackbarVisuals(
                    message = styledText(stringResolver.getString(R.string.reg_extras_shower_snackbar_delete), null, null),
                    type = SnackbarType.NEUTRAL
                )
            )
        }
    }
}
