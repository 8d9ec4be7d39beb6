/*
 * Circuit UI state holding a URL, its loading and error values, and the sink that takes
 * UrlInputEvent values.
 */
package unnamed

import com.slack.circuit.runtime.CircuitUiState

data class UrlInputState(
    val isLoading: Boolean,
    val url: String,
    val urlError: String?,
    val showUrlError: Boolean,
    val eventSink: (UrlInputEvent) -> Unit
) : CircuitUiState {
    override fun toString(): String =
        "State(isLoading=$isLoading, url=$url, urlError=$urlError, showUrlError=$showUrlError, eventSink=$eventSink)"
}
