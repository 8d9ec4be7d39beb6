/*
 * Converts an API birth announcement into the domain model, or returns null when a required field
 * is missing. Missing id or state throws inside runCatching, and the error is logged rather than
 * thrown. Optional fields pass through unchanged, and missing names become an empty list.
 */
package unnamed

import st.babyli.babylist.api.model.ApiDigitalBirthAnnouncement
import st.babyli.babylist.model.birthannouncement.DigitalBirthAnnouncement
import st.babyli.babylist.model.birthannouncement.DigitalBirthAnnouncementName
import timber.log.Timber

object DigitalBirthAnnouncementMapper {
    fun toDomain(api: ApiDigitalBirthAnnouncement): DigitalBirthAnnouncement? {
        return runCatching {
            // A null first name becomes an empty string, while a null middle name stays null.
            DigitalBirthAnnouncement(
                id = api.id?.toInt()
                    ?: throw IllegalArgumentException("ApiDigitalBirthAnnouncement id was null"),
                state = api.state
                    ?: throw IllegalArgumentException("ApiDigitalBirthAnnouncement state was null"),
                arrivalDate = api.arrivalDate,
                backgroundOption = api.backgroundOption,
                imageUrl = api.imageUrl,
                composedUrl = api.composedUrl,
                note = api.note,
                names = api.names.orEmpty().map { name ->
                    DigitalBirthAnnouncementName(
                        firstName = name.firstName.orEmpty(),
                        middleName = name.middleName,
                    )
                },
            )
        }.onFailure { Timber.e(it) }
            .getOrNull()
    }
}
