/*
 * Renders a Material 3 modal bottom sheet alert: blBottomAlertModal maps its parameters onto
 * bottomAlertModalContent, which stacks a heading, option rows and a pill-shaped dismiss row.
 * Every row is drawn by alertOptionButton. Option callbacks run only their own lambda, while the
 * dismiss row and the sheet's own dismissal call onDismiss, so a tapped option leaves the sheet
 * open unless its callback closes it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import unnamed.AppColors as BrandColors
import unnamed.rippleClickable as feedbackClickable
import kotlinx.collections.immutable.ImmutableList

/**
 * Bottom alert modal with one option, an optional second option shown when [tertiaryText]
 * is not blank, and a dismiss action.
 */
@Composable
fun blBottomAlertModal(
    title: String,
    message: String,
    primaryText: String? = null,
    secondaryText: String? = null,
    tertiaryText: String = "",
    onPrimary: () -> Unit,
    onSecondary: () -> Unit = { },
    titleColor: Color = BrandColors.accent.main,
    messageColor: Color = BrandColors.text.secondary,
    buttonColor: Color = messageColor,
    onDismiss: () -> Unit
) {
    // Parameters are remapped: title becomes the single option row, message the heading,
    // primaryText the line under it and secondaryText the dismiss label, while a blank
    // tertiaryText drops the second option row.
    bottomAlertModalContent(
        items = persistentListOf(
            ActionItem(title, onPrimary)
        ),
        heading = message,
        primary = primaryText,
        secondary = secondaryText,
        tertiary = if (tertiaryText.isBlank()) null else ActionItem(tertiaryText, onSecondary),
        titleColor = titleColor,
        messageColor = messageColor,
        buttonColor = buttonColor,
        onDismiss = onDismiss
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun bottomAlertModalContent(
    items: ImmutableList<ActionItem>,
    heading: String,
    primary: String? = null,
    secondary: String? = null,
    tertiary: ActionItem? = null,
    titleColor: Color = BrandColors.accent.main,
    messageColor: Color = BrandColors.text.secondary,
    buttonColor: Color = BrandColors.text.secondary,
    onDismiss: () -> Unit
) {
    // onDismiss serves both as the sheet's dismiss request and as the dismiss row's click, so
    // swiping the sheet away and tapping that row run the same callback.
    ModalBottomSheet(onDismiss, properties = ModalBottomSheetProperties()) {
        Column {
            // A null primary becomes empty, and the heading then hides its second line.
            bottomAlertModalHeading(heading, primary.orEmpty())
            items.forEach { item -> alertOptionButton(item.text, item.onClick, titleColor) }
            // The extra row is drawn in messageColor, while the items use titleColor.
            tertiary?.let { alertOptionButton(it.text, it.onClick, messageColor) }
            // A null secondary gives the dismiss row empty text, but it still takes its full
            // height and stays tappable.
            dismissButton(secondary.orEmpty(), buttonColor, onDismiss)
        }
    }
}

@Composable
fun bottomAlertModalHeading(title: String, message: String) {
    Text(
        title,
        Modifier
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = AppTypography.heading.copy(color = BrandColors.text.primary)
    )

    // Blank messages, including the empty one from a null primary, skip this Text entirely.
    if (!message.isBlank()) {
        Text(
            message,
            Modifier
                .padding(start = 24.dp, top = 8.dp, end = 24.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTypography.body.copy(color = BrandColors.text.secondary)
        )
    }

    // The spacer and the 1dp divider separate the heading from the option rows below.
    Spacer(
        Modifier.height(16.dp)
    )
    HorizontalDivider(
        thickness = 1.dp,
        color = BrandColors.border.divider
    )
}

@Composable
fun dismissButton(
    text: String,
    color: Color,
    onClick: () -> Unit
) {
    // Padding comes before background, so the pill is inset 8dp from the sides and bottom instead
    // of reaching the sheet's edges.
    Box(
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth()
            .background(
                BrandColors.surface.secondary,
                AppShapes.pill
            )
    ) {
        alertOptionButton(text, onClick, color)
    }
}

@Composable
fun alertOptionButton(
    text: String,
    onClick: () -> Unit,
    color: Color
) {
    // The clickable modifier wraps the full-width box of at least 56dp, so the whole row reacts to
    // taps, not just the text.
    Box(
        modifier = Modifier
            .feedbackClickable(onClick = onClick)
            .fillMaxWidth()
            .heightIn(min = 56.dp)
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = color,
            textAlign = TextAlign.Center,
            style = AppTypography.heading
        )
    }
}
