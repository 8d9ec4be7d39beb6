package unnamed

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.screen.PopResult

/** A launcher of a destination whose activity answers with a screen's result. */
typealias ResultLauncher = ManagedActivityResultLauncher<DeeplinkNavigator.NavigationDestination, PopResult?>

/** Registers, in composition, a launcher for an activity result. */
object ResultLauncherProvider {
    @Composable
    fun rememberLauncher(
        contract: ActivityResultContract<DeeplinkNavigator.NavigationDestination, PopResult?>,
        onResult: (PopResult?) -> Unit,
    ): ResultLauncher = rememberLauncherForActivityResult(contract, onResult)
}
