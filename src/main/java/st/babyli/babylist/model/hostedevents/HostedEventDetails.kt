/*
 * Holds a hosted event's details as immutable data classes, with nested types for the registry,
 * settings, date-time range, design and RSVP totals. DateTimeRange turns optional start and end
 * LocalDateTimeValues into display strings through a StringResolver. formattedDate handles a
 * multi-day range or a single start date, and formattedTimeRange handles same-day or open-ended
 * times, so the two split the cases between them. DateTimeRange is also Parcelable: it writes both
 * values as strings and reads them back in the same order.
 */
package st.babyli.babylist.model.hostedevents

import android.os.Parcel
import android.os.Parcelable
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiHostedEventType
import unnamed.LocalDateTimeValue
import unnamed.StringResolver
import unnamed.formatTimeOfDay
import unnamed.formatWithPattern

data class HostedEventDetails(
    val id: String,
    val title: String,
    val timezoneIdentifier: String?=null,
    val dateTimeRange: DateTimeRange = DateTimeRange(),
    val isAllDay: Boolean = false,
    val location: EventLocation? = null,
    val registry: Registry? = null,
    val description: String? = null,
    val url: String? = null,
    val settings: Settings = Settings(),
    val design: Design? = null,
    val rsvpTotals: RsvpTotals? = null,
    val eventType: ApiHostedEventType? = null,
    val theme: String? = null,
    val titleFont: Font? = null,
) {
    /**
     * The party counts the guest plus any allowed extras, so the default settings give 0 + 1 = 1.
     */
    val maxPartySize = settings.maxAdditionalGuests.plus(1)

    data class Registry(val uuid: String, val slug: String?, val title: String)

    data class Settings(
        val includeMaybe: Boolean = true,
        val maxAdditionalGuests: Int = 0,
    )

    data class DateTimeRange(
        val startDateTime: LocalDateTimeValue? = null,
        val endDateTime: LocalDateTimeValue? = null,
    ) : Parcelable {
        private fun formatDateAndTime(dateTime: LocalDateTimeValue?): String {
            val date = dateTime?.date?.formatWithPattern("EEEE, MMMM d, yyyy")
            val time = dateTime?.time?.formatTimeOfDay()
            // A missing time becomes empty, and trim removes the trailing space the template would
            // otherwise leave after the date.
            return "$date ${time.orEmpty()}".trim()
        }

        fun formattedDate(resolver: StringResolver): String? {
            val startDate = startDateTime?.let(LocalDateTimeValue::date)
            val endDate = endDateTime?.let(LocalDateTimeValue::date)
            return when {
                // Different dates with a non-null end mean a multi-day range, and both ends are
                // shown with date and time. If the start is null but the end is not, the dates
                // still differ, and the inner check returns null.
                startDate != endDate && endDate != null ->
                    if (startDateTime != null) {
                        resolver.getString(
                            R.string.event_details_format_date_range,
                            formatDateAndTime(startDateTime),
                            formatDateAndTime(endDateTime),
                        )
                    } else {
                        null
                    }

                // The dates are the same or there is no end, so only the start date is shown, with
                // no time. The time part comes from formattedTimeRange.
                startDate != null -> startDate.formatWithPattern("EEEE, MMMM d, yyyy")
                else -> null
            }
        }

        fun formattedTimeRange(resolver: StringResolver): String? {
            val startDate = startDateTime?.let(LocalDateTimeValue::date)
            val endDate = endDateTime?.let(LocalDateTimeValue::date)
            return when {
                // This is the complement of formattedDate's multi-day test, so a range over
                // several days yields null here. If both values are null, the dates compare equal,
                // and the null start returns null.
                startDate == endDate || endDate == null -> {
                    if (startDateTime != null) {
                        val startingTime = startDateTime.time.formatTimeOfDay()
                        val endingTime = endDateTime?.time?.formatTimeOfDay()
                        if (endingTime != null) {
                            // Uses the same range string resource as formattedDate, but here it
                            // gets two times of day on one date.
                            resolver.getString(
                                R.string.event_details_format_date_range,
                                startingTime,
                                endingTime,
                            )
                        } else {
                            // With no end value, only the start time is shown.
                            startingTime
                        }
                    } else {
                        null
                    }
                }
                else -> null
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Start must be written before end, because createFromParcel reads in that order. A
            // null value is written as a null string and read back as null without parsing.
            dest.writeString(startDateTime?.toString())
            dest.writeString(endDateTime?.toString())
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DateTimeRange> {
                override fun createFromParcel(p: Parcel): DateTimeRange {
                    return DateTimeRange(
                        startDateTime = p.readString()?.let { value ->
                            LocalDateTimeValue.parse(value)
                        },
                        endDateTime = p.readString()?.let { value ->
                            LocalDateTimeValue.parse(value)
                        },
                    )
                }

                // Array of nulls sized for the platform, filled later by createFromParcel.
                override fun newArray(size: Int) = arrayOfNulls<DateTimeRange>(size)
            }
        }
    }

    data class Design(
        val id: Int,
        val backgroundImageUrlMobile: String?,
        val name: String?,
        val socialImageUrl: String?,
        val thumbnailUrl: String?,
    )

    data class RsvpTotals(
        val yes: Int,
        val no: Int,
        val maybe: Int,
        val noResponse: Int,
        val invitationNotSent: Int,
    )
}
