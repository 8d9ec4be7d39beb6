package unnamed

import kotlinx.parcelize.Parcelize
import com.slack.circuit.runtime.screen.PopResult

/**
 * The registry a flow ends on, handed back as its result: a newly created one (the registry home
 * opens with confetti) or one switched to (a message names it).
 */
@Parcelize
data class RegistryItem(
    val id: Int,
    val title: String,
    val state: RegistryItemState,
) : PopResult {
    enum class RegistryItemState { CREATED, SWITCHED }
}
