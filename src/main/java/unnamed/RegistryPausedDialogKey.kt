package unnamed

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.screen.PopResult

/**
 * The result the confirm-pause sheet hands back once the registry is paused; the settings screen
 * that opened the sheet answers it with the "registry paused" message.
 */
@Parcelize
data object RegistryPausedDialogKey : PopResult
