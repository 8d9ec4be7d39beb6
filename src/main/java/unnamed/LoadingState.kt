/*
 * Circuit UI state holding a fullscreen loading flag, an event sink and an effect flow.
 */
package unnamed

import com.slack.circuit.runtime.CircuitUiState

public data class State(
  public val fullscreenLoading: Boolean,
  public val eventSink: (LoadingDialogEvent) -> Unit,
  public val effectFlow: EffectFlow,
) : CircuitUiState
