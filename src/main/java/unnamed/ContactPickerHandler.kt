/*
 * Drives a contact-picker flow from Compose by showing dialogs through the load-state flow and
 * reacting to their results. The composable launcher picks one of two result contracts by the
 * isNewApi flag and wraps remembered lambdas built from a coroutine scope and this handler.
 * runLaunch and handlePermission are suspend functions, so they must be called from a coroutine.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

@Suppress("FunctionName")
class ContactPickerHandler(
    val settings: ModelHolder,
    val flags: ContactSyncManager,
    val contactsRequester: LoadStateFlow,
    val eventSink: DeeplinkNavigator,
    val launcherScope: ApiErrorHandler,
) {

    /**
     * Shows the permission-denied overlay and suspends until it returns a result; only
     * OpenSettings sends a Retry event to the navigator, and any other result is ignored.
     */
    suspend fun runLaunch() {
        when (contactsRequester.dispatchDialogEvent(
            PermissionDeniedOverlay
        )) {
            PermissionDeniedOverlay.PermissionDeniedAction.OpenSettings -> eventSink.launchDestination(PickerEvents.Retry, null)
            else -> Unit
        }
    }

    suspend fun handlePermission(
        contacts: List<DeviceContact>,
        requestFirst: Boolean,
        action: () -> Unit
    ) {
        val state = PermissionState(contacts)
        // Branches are checked in order: granted runs action at once; rationale shows the
        // failed-imports content only when requestFirst is true and then runs action anyway;
        // dismissable shows the content without running action; if none holds, nothing happens.
        when {
            state.granted -> action()
            state.rationale -> {
                if (requestFirst) {
                    contactsRequester.dispatchDialogEvent(
                        FailedContactImportsContent(
                            state.items,
                            state.dismissable
                        )
                    )
                }
                action()
            }
            state.dismissable -> {
                contactsRequester.dispatchDialogEvent(
                    FailedContactImportsContent(
                        state.items,
                        state.dismissable
                    )
                )
            }
        }
    }

    /**
     * init() runs on every composition. Callbacks are remembered against their inputs, so the
     * returned launcher stays the same until the scope, this, onComplete or settings change.
     */
    @Composable
    fun rememberContactPickerLauncher(onComplete: () -> Unit): () -> Unit {
        contactsRequester.init()
        // The new contract takes one lambda, while the legacy contract needs separate granted and
        // denied lambdas joined by one dispatch lambda.
        return if (flags.isNewApi) {
            val legacy_contract_scope = rememberCoroutineScope()
            val handler = remember(
                legacy_contract_scope, this, onComplete
            ) { ContactLauncherLambda(legacy_contract_scope, this, onComplete) }
            rememberResultLauncher(
                NewPickerContract(),
                handler
            ).let { launcher ->
                remember(launcher) { LauncherCallback(launcher) }
            }
        } else {
            val legacy_contract_scope = rememberCoroutineScope()
            val onDenied = remember(
                legacy_contract_scope, this
            ) { LegacyLauncherLambda(legacy_contract_scope, this) }
            val onGranted = remember(
                legacy_contract_scope, this, onComplete
            ) { LegacyFallbackLambda(legacy_contract_scope, this, onComplete) }
            rememberResultLauncher(
                LegacyContract(),
                remember(onGranted, onDenied) { LegacyDispatchLambda(onGranted, onDenied) }).let { launcher ->
                remember(settings, onGranted, launcher) {
                    ContactsPermissionCheck(settings, onGranted, launcher)
                }
            }
        }
    }
}
