package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds, for the whole app, what a deep link left for the home screen to show once it opens (the
 * shower-date overlay). DeeplinkDestinationResolver stores it only when nothing is held yet.
 */
class DeeplinkConfig {
    val store: AtomicReference<Navigation?> = AtomicReference(null)
}
