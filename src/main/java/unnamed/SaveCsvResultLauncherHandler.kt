/*
 * Keeps the launcher that a composable builds for saving a CSV document, so code outside
 * composition can start it later. rememberCsvLauncher wraps the three callbacks in a
 * CsvFileWriter, registers with the current activity result registry under a saveable key and
 * stores the LauncherDelegate in launcher. If no registry owner is in scope, it logs an error and
 * leaves launcher as it was.
 */
package unnamed

import android.content.Context
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable

class SaveCsvResultLauncherHandler(val context: Context) {
    var pendingFileName: String? = null

    var launcher: LauncherDelegate? = null

    /**
     * Registers the launcher that saves the CSV document and stores it in [launcher].
     */
    @Composable
    fun rememberCsvLauncher(
        onSuccess: () -> Unit,
        onExpectedError: () -> Unit,
        onError: () -> Unit,
    ) {
        val launchy = CreateCsvDocumentContract

        // Rebuilt when the handler or any callback changes, so results reach the latest callbacks.
        val exporter = remember(this, onSuccess, onExpectedError, onError) {
            CsvFileWriter(
                this,
                onSuccess,
                onExpectedError,
                onError,
            )
        }

        val contract = rememberUpdatedState(launchy)

        val onActivityResult = rememberUpdatedState(exporter)

        // Saved through rememberSaveable, so the registration key stays the same across recreation
        // of the activity.
        val fileName: String = rememberSaveable(init = remember { RandomUuidSupplier() })

        val owner = LocalActivityResultRegistryOwner.current

        // Returning here leaves launcher at its earlier value, which is null on the first call.
        if (owner == null) {
            Logger4.error("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            return
        }

        val currentActivityResultRegistry = owner.activityResultRegistry
        val values: StateHolder4<Any?> = remember { StateHolder4() }
        val launcher: LauncherDelegate = remember {
            LauncherDelegate(
                values,
                contract,
            )
        }
        // Rebuilt when the registry, key, contract or callback state changes; the disposable
        // effect below is keyed on it and reruns with the new registration.
        val registration = remember(values, currentActivityResultRegistry, fileName, launchy, onActivityResult) {
            LauncherRegistrationEffect(
                values,
                currentActivityResultRegistry,
                fileName,
                launchy,
                onActivityResult,
            )
        }
        ComposeEffects.disposableEffect(
            currentActivityResultRegistry,
            fileName,
            launchy,
            registration,
        )

        // Assigned on every composition, so launcher can only be read after this composable has
        // run.
        this.launcher = launcher
    }
}
