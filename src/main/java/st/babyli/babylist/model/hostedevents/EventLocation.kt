package st.babyli.babylist.model.hostedevents

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import st.babyli.babylist.model.Address

/**
 * The event's location: an optional [name] and an optional venue [address].
 */
@Parcelize
data class EventLocation(
    val name: String?,
    val address: Address?
) : Parcelable {

    /**
     * Subtitle for the location: the formatted address when a name is set,
     * otherwise city and "state zip" joined by ", ".
     */
    fun formattedSubtitle(): String? {
        // Without an address there is no subtitle, even when a name is set.
        val addr = address ?: return null
        val city = addr.city?.takeIf { it.isNotBlank() }
        val state = addr.state?.takeIf { it.isNotBlank() }
        val zip = addr.zip?.takeIf { it.isNotBlank() }
        // Blank parts are dropped. For example, state "CA" and zip "12345" give "CA 12345", and
        // adding city "Springfield" gives "Springfield, CA 12345".
        val cityStateZip = listOfNotNull(state, zip).joinToString(" ")
        val parts = listOfNotNull(city, cityStateZip.takeIf { it.isNotBlank() })
        // When a name is set it is used as the title, so the subtitle shows the full formatted
        // address. An empty result becomes null.
        return if (!name.isNullOrBlank()) {
            addr.toFormattedString(false, false, ", ")
                .ifEmpty { null }
        } else if (parts.isNotEmpty()) {
            parts.joinToString(", ")
        } else {
            null
        }
    }

    /** Display title for the location — prefers the explicit name, then the address lines, city/state, then country. */
    fun formattedTitle(): String? {
        if (!name.isNullOrBlank()) return name
        val addr = address ?: return null
        return listOfNotNull(addr.address1?.takeIf { it.isNotBlank() }, addr.address2?.takeIf { it.isNotBlank() })
            .joinToString(", ")
            .takeIf { it.isNotBlank() }
            ?: listOfNotNull(addr.city?.takeIf { it.isNotBlank() }, addr.state?.takeIf { it.isNotBlank() })
                .joinToString(", ")
                .takeIf { it.isNotBlank() }
            ?: addr.country?.takeIf { it.isNotBlank() }
    }
}
