/*
 * Sync status that is either the shared Idle object or an InProgress carrying the latest
 * NavigationEvent and a direction.
 */
package unnamed

sealed class SyncState {
    object Idle : SyncState() {
        override fun toString(): String = "Idle()"
    }

    class InProgress(val latestEvent: NavigationEvent, val direction: Int) : SyncState() {
        /**
         * InProgress values of the same class are equal when direction and latestEvent match, with
         * latestEvent compared by its own equals; hashCode mixes the same two fields, so equal
         * states hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as InProgress
            if (direction != other.direction) return false
            if (latestEvent != other.latestEvent) return false
            return true
        }

        override fun hashCode(): Int = direction * 31 + latestEvent.hashCode()

        override fun toString(): String = "InProgress(latestEvent=$latestEvent, direction=$direction)"
    }
}
