package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable

/**
 * Gives presenters activity-result launchers (activity-compose's), registered with the activity
 * that hosts the composition; the activity component hands a new one to each presenter.
 */
class LauncherFactory {
    /**
     * The same as the companion's [Companion.rememberLauncher], for callers holding the factory.
     */
    @Composable
    fun <I, O> rememberLauncher(
        contract: ActivityResultContract<I, O>,
        onResult: (O) -> Unit,
    ): ManagedActivityResultLauncher<I, O> = rememberLauncherForActivityResult(contract, onResult)

    companion object {
        /**
         * A launcher for [contract] kept across recompositions; each result of a launch is passed
         * to the latest [onResult].
         */
        @Composable
        fun <I, O> rememberLauncher(
            contract: ActivityResultContract<I, O>,
            onResult: (O) -> Unit,
        ): ManagedActivityResultLauncher<I, O> = rememberLauncherForActivityResult(contract, onResult)
    }
}
