package unnamed

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The day this instant falls on in the device's time zone. */
fun SerializableInstant.toLocalDate(): LocalDate = instant.atZone(ZoneId.systemDefault()).toLocalDate()

/** This day written with a date [pattern] (e.g. "MMMM d, yyyy") in the device's locale. */
fun LocalDate.format(pattern: String): String = DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(this)
