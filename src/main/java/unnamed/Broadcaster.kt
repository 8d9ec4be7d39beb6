/*
 * Holds a concurrent listener set and the last broadcast state, visible across threads.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArraySet

class Broadcaster {
    val listeners = CopyOnWriteArraySet<Any>()

    @Volatile
    var latest: BroadcastState? = null
}
