package unnamed

import android.os.Bundle

public interface HasEventLocation : CircuitUiState {
    public val eventLocation: EventLocation

    public fun toBundle(): Bundle {
        // The location goes into the bundle under the "event_location" key.
        return BundleFactory.of(Pair("event_location", eventLocation))
    }
}
