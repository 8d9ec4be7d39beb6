/*
 * Turns one shower detail result into a snackbar. Each result gets its own object holding the
 * presenter and that result, and it runs in a newly launched coroutine.
 */
package st.babyli.babylist.feature.registry.setup

import st.babyli.babylist.R
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen
import unnamed.BLSnackbarVisuals as BlSnackbarVisuals
import unnamed.SnackbarIcon
import androidx.compose.ui.text.AnnotatedString

internal class ShowerDetailMessageEffect(
    private val presenter: RegistrySetupPresenter,
    private val detail: ShowerDetailScreen.Result
) {
    /**
     * Runs with the presenter as receiver so its messageSender and stringResolver are used
     * directly. Updated shows a success snackbar, Deleted a neutral one.
     */
    suspend fun showMessage() = with(presenter) {
        // The when is the function's value and must be exhaustive, so Updated and Deleted cover
        // every Result case. showMessage returns whatever showSnackbar returns.
        when (detail) {
            is ShowerDetailScreen.Result.Updated -> messageSender.snackbarHostState.showSnackbar(
                BlSnackbarVisuals(
                    AnnotatedString(stringResolver.getString(R.string.reg_extras_shower_snackbar_name)),
                    icon = SnackbarIcon.Success
                )
            )

            is ShowerDetailScreen.Result.Deleted -> messageSender.snackbarHostState.showSnackbar(
                BlSnackbarVisuals(
                    AnnotatedString(stringResolver.getString(R.string.reg_extras_shower_snackbar_delete)),
                    icon = SnackbarIcon.None
                )
            )
        }
    }
}
