/*
 * Presents the external-item add nudge. On impression it tracks a screen view for the given
 * location and stores a preference flag saying the nudge has been seen. UI events become output
 * results: Dismiss gives Dismissed, Clickable records a CTA click and then gives Confirmed, and
 * any other event is ignored.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.core.content.edit
import com.slack.circuitx.effects.LaunchedImpressionEffect
import st.babyli.babylist.utility.EventTracker
import com.slack.circuit.runtime.presenter.Presenter
import com.slack.circuit.runtime.CircuitUiEvent

public class ExternalItemAddNudgePresenter(
    private val navigator: EventLocation,
    private val output: (ReadyTarget) -> Unit,
    private val eventLogger: EventTracker,
    private val preferences: SharedPreferences
) : Presenter<EventSinkState> {

    @Composable
    override fun present(): EventSinkState {
        // The key is Unit, so recomposition does not restart this effect.
        LaunchedImpressionEffect(Unit) {
            EventTracker.runTracking { eventLogger.trackScreenView(navigator) }
            preferences.edit { putBoolean("has_seen_external_add_nudge", true) }
        }
        // The state holds a reference to eventSink, so UI events come back through this presenter.
        return EventSinkState(::eventSink)
    }

    private fun eventSink(event: CircuitUiEvent) {
        when (event) {
            ExternalItemAddNudgeEvent.Dismiss -> output(ReadyTarget.Dismissed)
            ExternalItemAddNudgeEvent.Clickable -> {
                EventTracker.runTracking { eventLogger.trackCtaClick(navigator, null) }
                // Confirmed is sent only after the click tracking call returns.
                output(ReadyTarget.Confirmed)
            }
            else -> Unit
        }
    }
}
