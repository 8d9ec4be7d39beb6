/*
 * A suspend callable that asks AppActivity to show its update snackbar.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(val viewModel: AppActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.showUpdateSnackbar()
    }
}
