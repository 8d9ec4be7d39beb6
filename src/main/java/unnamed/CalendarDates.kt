/*
 * Draws a calendar-style date tile in Compose: a shaded weekday header, the month abbreviation in
 * an emphasized style, then the day number, all centered in one column. CalendarDate builds the
 * tile's decoration, shadow, clip and background, picks its accessibility semantics, and calls
 * formatDate for the weekday and month labels. formatDate always uses the US locale, so the labels
 * stay in English whatever the device language is.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale

object CalendarDates {
    @Composable
    fun CalendarDate(date: SimpleDate, modifier: Modifier, contentDescription: String?) {
        val shape = AppShapes.calendarTile
        // Modifiers apply in order: the decoration comes first, then the shadow and clip share one
        // shape, and the background is painted inside that clipped area.
        val tileModifier =
            TileModifiers.decorate(modifier, CalendarTileDecoration())
                .shadow(8.dp, shape)
                .clip(shape)
                .background(TileColors.background)
        // Without a description the tile's children are hidden from accessibility services
        val semanticsModifier =
            if (contentDescription != null) {
                // mergeDescendants folds the three labels into one accessibility node, which is
                // announced with the given description instead of the visible text.
                Modifier.semantics(mergeDescendants = true) { this.contentDescription = contentDescription }
            } else {
                Modifier.clearAndSetSemantics {}
            }
        Column(
            modifier = tileModifier.then(semanticsModifier),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = formatDate(date, "EEE"),
                modifier = Modifier.background(HeaderColors.weekday).padding(vertical = 2.dp).fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = CalendarTypography.weekday,
            )
            Text(
                text = formatDate(date, "MMM"),
                textAlign = TextAlign.Center,
                style = TextStyleOps.emphasized(CalendarTypography.month),
            )
            Text(
                text = date.date.dayOfMonth.toString(),
                textAlign = TextAlign.Center,
                style = CalendarTypography.day,
            )
            Spacer(Modifier.height(2.dp))
        }
    }

    /**
     * Formats the date to the specified pattern in the US locale.
     */
    fun formatDate(date: SimpleDate, pattern: String): String {
        val calendar = Calendar.getInstance(Locale.US)
        // Clearing first zeroes the time fields and any other fields, so only the year, month and
        // day set below feed the format.
        calendar.clear()
        val localDate: LocalDate = date.date
        // Calendar months are zero-based while LocalDate's monthValue runs 1..12, so a March date
        // is set as month 2, and "MMM" then gives "Mar".
        calendar.set(localDate.year, localDate.monthValue - 1, localDate.dayOfMonth)
        // A new formatter is built on every call from the given pattern, such as "EEE" for a short
        // weekday name.
        val dateFormat = SimpleDateFormat(pattern, Locale.US)
        return dateFormat.format(calendar.time)
    }
}
