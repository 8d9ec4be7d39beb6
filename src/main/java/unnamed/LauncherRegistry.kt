package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable

/**
 * Registers one activity result launcher for a composition (the presenters hold one per launcher
 * they open); the launcher is registered with the activity's result registry and kept across
 * recompositions.
 */
class LauncherRegistry {
    @Composable
    fun <I, O> rememberLauncher(
        contract: ActivityResultContract<I, O>,
        onResult: (O) -> Unit,
    ): ManagedActivityResultLauncher<I, O> = rememberLauncherForActivityResult(contract, onResult)
}
