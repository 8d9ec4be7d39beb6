package unnamed

import com.slack.circuit.runtime.screen.PopResult
import kotlinx.parcelize.Parcelize

/**
 * The result a settings screen pops with once its changes are saved.
 */
@Parcelize
data object Done : PopResult
