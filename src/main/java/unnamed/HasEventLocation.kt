/*
 * Circuit UI state that carries an event location and can pack it into a Bundle under the key
 * event_location.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.slack.circuit.runtime.CircuitUiState

public interface HasEventLocation : CircuitUiState {
    public val eventLocation: EventLocation

    public fun toBundle(): Bundle {
        return bundleOf("event_location" to eventLocation)
    }
}
