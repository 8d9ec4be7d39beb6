/*
 * A composable lambda that runs the wrapped presenter inside a replaceable group and returns its
 * UI state, emitting trace start and end events when Compose tracing is on.
 */
package unnamed

import com.slack.circuit.runtime.presenter.Presenter
import androidx.compose.runtime.Composer
import com.slack.circuit.runtime.CircuitUiState

class PausableStatePresenter(val stateProvider: Presenter<CircuitUiState>): Function2<Composer, Int, CircuitUiState> {
    override fun invoke(composer: Composer, changed: Int): CircuitUiState {
        // This group must be closed by the endReplaceGroup below, so the calls between them must
        // stay balanced.
        composer.startReplaceGroup(-1874448198)
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventStart(
                "com.slack.circuit.foundation.presentWithLifecycle.<anonymous> (PausableState.kt:33)",
                -1874448198,
                changed,
                -1
            )
        }
        // Passes 0 to present instead of forwarding this lambda's changed flags.
        val uiState: CircuitUiState = stateProvider.present(0, composer)
        if (ComposerTracing.isTraceInProgress()) {
            ComposerTracing.traceEventEnd()
        }
        composer.endReplaceGroup()
        return uiState
    }
}
