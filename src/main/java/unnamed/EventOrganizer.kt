package unnamed

import java.time.ZoneId
import java.time.ZoneOffset

/**
 * A time zone, for turning instants into dates as people in that zone see them.
 */
class EventOrganizer(val zoneId: ZoneId) {

    override fun equals(other: Any?): Boolean = other is EventOrganizer && other.zoneId == zoneId

    override fun hashCode(): Int = zoneId.hashCode()

    override fun toString(): String = zoneId.toString()

    companion object {
        val UTC: EventOrganizer = EventOrganizer(ZoneOffset.UTC)

        /**
         * The device's zone at the time of the call.
         */
        fun current(): EventOrganizer = EventOrganizer(ZoneId.systemDefault())

        /**
         * The zone with the given IANA identifier; throws java.time.DateTimeException when the
         * identifier is unknown.
         */
        fun of(zoneId: String): EventOrganizer = EventOrganizer(ZoneId.of(zoneId))
    }
}
