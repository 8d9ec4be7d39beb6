package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The contact picker's destinations. */
object PickerEvents {
    /** The app's system settings, where a denied contacts permission can be granted again. */
    data object Retry : DeeplinkNavigator.NavigationDestination {
        override fun createIntent(context: Context): Intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    }
}

/**
 * What an import left out: [items] names the contacts with neither a phone number nor an email.
 * [granted] when none was left out; [rationale] when some were and others came in.
 */
class PermissionState(contacts: List<DeviceContact>) {
    val items: List<String> = contacts.filter { it.phones.isEmpty() && it.emails.isEmpty() }.map { it.name }
    val granted: Boolean = items.isEmpty()
    val rationale: Boolean = items.isNotEmpty() && items.size < contacts.size
    val dismissable: Boolean = items.isNotEmpty()
}

/** The system contact picker over contact data rows; answers the picked row's uri, null when cancelled. */
class NewPickerContract : ActivityResultContract<Unit, Uri?>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Intent.ACTION_PICK, ContactsContract.Data.CONTENT_URI)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = intent?.data
}

/** Asks for a permission; answers whether it was granted. */
typealias LegacyContract = ActivityResultContracts.RequestPermission

/** Registers, in composition, a launcher for an activity result. */
@Composable
fun <I, O> rememberResultLauncher(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> = rememberLauncherForActivityResult(contract, onResult)

/** Imports the picked contact; a cancelled pick does nothing. */
class ContactLauncherLambda(
    private val scope: CoroutineScope,
    private val handler: ContactPickerHandler,
    private val onComplete: () -> Unit,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) scope.launch { LoadUriAction(handler, uri, onComplete)() }
    }
}

/** Opens the picker. */
class LauncherCallback(private val launcher: ActivityResultLauncher<Unit>) : () -> Unit {
    override fun invoke() = launcher.launch(Unit)
}

/** The contacts permission was refused: offers the app's settings. */
class LegacyLauncherLambda(
    private val scope: CoroutineScope,
    private val handler: ContactPickerHandler,
) : () -> Unit {
    override fun invoke() {
        scope.launch { handler.runLaunch() }
    }
}

/** The contacts permission is held: imports the device's contacts. */
class LegacyFallbackLambda(
    private val scope: CoroutineScope,
    private val handler: ContactPickerHandler,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch { RetryingSaveLambda(handler, onComplete)(this) }
    }
}

/** The permission request's answer: granted goes on to the import, refused to the settings offer. */
class LegacyDispatchLambda(
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) = if (granted) onGranted() else onDenied()
}
