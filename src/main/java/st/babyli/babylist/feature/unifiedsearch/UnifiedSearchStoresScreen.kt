/*
 * Defines the unified search stores screen, its UI state and its click events. The screen can be
 * parcelled and carries the stores and the query. The presenter turns it into State, and the UI
 * sends Event values back through eventSink.
 */
package st.babyli.babylist.feature.unifiedsearch

import androidx.compose.ui.text.AnnotatedString
import com.slack.circuit.runtime.CircuitUiEvent
import com.slack.circuit.runtime.CircuitUiState
import com.slack.circuit.runtime.screen.Screen
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.StoreOrBrand

@Parcelize
data class UnifiedSearchStoresScreen(
    val stores: List<StoreOrBrand>,
    val query: String,
) : Screen {
    sealed interface Event : CircuitUiEvent {
        data class StoreClicked(val storeOrBrand: StoreOrBrand) : Event
        /**
         * Carries the URL copied from GoogleState, which may be an empty string.
         */
        data class GoogleClicked(val url: String) : Event
    }

    /**
     * Text is the styled Google search label and url is the Google search URL.
     */
    data class GoogleState(val text: AnnotatedString, val url: String)

    data class State(
        val stores: ImmutableList<StoreOrBrand>,
        val googleState: GoogleState?,
        val eventSink: (Event) -> Unit,
    ) : CircuitUiState
}
