/*
 * Renders the purchases part of a registry item's details as a vertical timeline of purchase and
 * reservation rows, then an optional over-reserved banner and a mark-as-purchased button.
 * PurchasesSection reads everything from one state object and turns each tap into an event passed
 * to state.eventSink, carrying the tapped row's token where there is one. Each row draws its own
 * timeline dot, colored by its type through entryColor, and a line below it colored by the
 * following row. Purchase and reservation rows share their text layout through RowTextContent and
 * differ only in their trailing actions.
 */
package st.babyli.babylist.feature.registry.regitemdetails.markaspurchased

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.AppColors as AccentColors
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedState as PurchasesSectionState
import unnamed.AppButton
import unnamed.AppTypography
import unnamed.renderBannerCompact as Banner
import unnamed.ButtonStyle as ButtonKind
import unnamed.ButtonSize
import unnamed.SurpriseColors as HighlightColors
import unnamed.HorizontalSpacer
import unnamed.LoadingIndicator
import unnamed.PurchasesUiIcons
import unnamed.ReservationIcon
import unnamed.TextColors
import unnamed.TextLink
import unnamed.AppColors as ThemeColors
import unnamed.VerticalSpacer
import unnamed.emphasized
import unnamed.rippleClickable
import unnamed.withColor
import st.babyli.babylist.R

private val previewEntries = listOf(
    PurchasesSectionState.Row.Purchase("John Doe", "t1", "Qty 1", "Purchased by", null)
)

@Composable
fun MarkAsPurchasedButton(text: String, onClick: () -> Unit) {
    // Secondary, medium, full-width button; the caller supplies both the label and the action, and
    // the action is wrapped in a fresh lambda.
    AppButton(
        text = text,
        style = ButtonKind.Secondary,
        size = ButtonSize.Medium,
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
fun OverReservedBanner() {
    Banner(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.reg_item_details_purchases_ui_title),
        sequence = stringResource(R.string.reg_item_details_purchases_ui_message),
        labelStyle = AppTypography.caption.emphasized(),
        leadingIcon = PurchasesUiIcons.warning,
        backgroundColor = ThemeColors.bannerYellow,
    )
    // The spacer is emitted inside this composable, so the 12dp gap before the button exists only
    // when the banner itself is shown.
    VerticalSpacer(12.dp)
}

@Composable
fun PurchaseRowContent(purchase: PurchasesSectionState.Row.Purchase, onClick: () -> Unit) {
    // The 32dp start padding leaves room for the timeline dot drawn by Row at x = 12dp with a 4dp
    // radius, so the dot spans 8dp to 16dp and never overlaps the text.
    Column(modifier = Modifier.padding(start = 32.dp)) {
        // The surprise header appears only when surpriseText is non-null and then sits above the
        // shared row text.
        purchase.surpriseText?.let { SurpriseHeader(it) }
        RowTextContent(purchase)
    }
    // The offset moves where the link is drawn, not where it is measured, so the row keeps the
    // height of the link at its unshifted position.
    TextLink(
        text = stringResource(R.string.reg_item_details_purchases_ui_text),
        onClick = onClick,
        modifier = Modifier.offset(x = 12.dp, y = (-16).dp),
        style = AppTypography.label,
    )
}

@Composable
fun PurchasesHeader(state: PurchasesSectionState) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // With no icon the following 8dp spacer still renders, so the header text starts 8dp in
        // rather than flush with the edge.
        state.iconRes?.let { iconRes ->
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = state.iconColor,
            )
        }
        HorizontalSpacer(8.dp)
        // weight(1f) gives the header text all remaining width, which pushes the total to the
        // row's end.
        Text(
            text = stringResource(state.headerTextRes),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            color = TextColors.secondary,
            style = AppTypography.body.emphasized(),
        )
        HorizontalSpacer(8.dp)
        Text(
            text = state.totalText,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = AppTypography.body.emphasized(),
        )
    }
}

@Composable
fun PurchasesSection(modifier: Modifier = Modifier, state: PurchasesSectionState) {
    val entries = state.rows
    // Returning here emits nothing at all, including the loading indicator below.
    if (!state.showPurchasesSection) return

    // The indicator is drawn in addition to the section content, not instead of it.
    if (state.loading) {
        LoadingIndicator()
    }

    Column(modifier = modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
        PurchasesHeader(state)

        // With no rows the header goes straight to the 16dp spacer below, with no extra gap.
        if (entries.isNotEmpty()) {
            VerticalSpacer(8.dp)
        }

        // next is null for the last row, so its line gets the subtle color. For rows [Purchase,
        // Reservation], the first row has a success dot and a border.primary line, and the second
        // has a border.primary dot and a subtle line.
        entries.forEachIndexed { index, entry ->
            Row(
                isFirst = index == 0,
                entry = entry,
                next = entries.getOrNull(index + 1),
                onEditPurchase = { state.eventSink(MarkAsPurchasedEvent.PurchaseClicked(it)) },
                onConfirmReservation = { state.eventSink(MarkAsPurchasedEvent.ReservationPurchaseClicked(it)) },
                onEditReservation = { state.eventSink(MarkAsPurchasedEvent.ReservationShareClicked(it)) },
                onRemoveReservation = { state.eventSink(MarkAsPurchasedEvent.ReservationCancelClicked(it)) },
            )
            // Rows are separated by 8dp, with no trailing gap after the last one.
            if (index != entries.lastIndex) {
                VerticalSpacer(8.dp)
            }
        }

        VerticalSpacer(16.dp)

        // The banner and the button use independent flags, so either, both or neither may show.
        if (state.showOverReservedBanner) {
            OverReservedBanner()
        }

        if (state.showButton) {
            MarkAsPurchasedButton(
                text = stringResource(state.buttonTextRes),
                onClick = { state.eventSink(MarkAsPurchasedEvent.MarkAPurchaseClicked) },
            )
        }
    }
}

@Composable
fun ReservationRowContent(
    reservation: PurchasesSectionState.Row.Reservation,
    onConfirm: () -> Unit,
    onEdit: () -> Unit,
    onRemove: () -> Unit,
) {
    Column(modifier = Modifier.padding(start = 32.dp)) {
        RowTextContent(reservation)
    }
    // Three 32dp circular actions, 16dp apart. The confirm icon is chosen by ReservationIcon from
    // the reservation, while edit and remove use fixed icons.
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        TertiaryIconButton(onClick = onConfirm) { ReservationIcon(reservation) }
        TertiaryIconButton(onClick = onEdit, content = PurchasesUiIcons.edit)
        TertiaryIconButton(onClick = onRemove, content = PurchasesUiIcons.remove)
    }
}

/**
 * Its inner Row call passes modifier and horizontalArrangement, which this function lacks, so that
 * call resolves to the Compose layout Row and not to itself.
 */
@Composable
fun Row(
    isFirst: Boolean,
    entry: PurchasesSectionState.Row,
    next: PurchasesSectionState.Row?,
    onEditPurchase: (String) -> Unit,
    onConfirmReservation: (String) -> Unit,
    onEditReservation: (String) -> Unit,
    onRemoveReservation: (String) -> Unit,
) {
    // The first row gets 16dp of top padding and later rows 8dp, with 8dp at the bottom of every
    // row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = if (isFirst) 16.dp else 8.dp, bottom = 8.dp)
            .drawBehind {
                // Timeline marker for this entry, with a line running down toward the next one
                val centerX = 12.dp.toPx()
                // The marker sits 8dp below the row's top padding. The draw origin already lies
                // inside that padding, so 8dp from it is level with the first line of text.
                val markerY = 8.dp.toPx()
                // The line runs from the dot's center down to the row's bottom edge. It is drawn
                // before the circle, so the dot covers the line's start.
                drawLine(
                    color = entryColor(next),
                    start = Offset(centerX, markerY),
                    end = Offset(centerX, size.height),
                    strokeWidth = 1.dp.toPx(),
                )
                // The dot uses this row's own color, so it is never the null (subtle) case.
                drawCircle(
                    color = entryColor(entry),
                    radius = 4.dp.toPx(),
                    center = Offset(centerX, markerY),
                )
            },
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Each branch binds the row's token into its callbacks, so PurchasesSection receives a
        // token rather than the row object.
        when (entry) {
            is PurchasesSectionState.Row.Purchase -> PurchaseRowContent(
                purchase = entry,
                onClick = { onEditPurchase(entry.token) },
            )
            is PurchasesSectionState.Row.Reservation -> ReservationRowContent(
                reservation = entry,
                onConfirm = { onConfirmReservation(entry.token) },
                onEdit = { onEditReservation(entry.token) },
                onRemove = { onRemoveReservation(entry.token) },
            )
        }
    }
}

@Composable
fun RowTextContent(entry: PurchasesSectionState.Row) {
    // The 4dp spacer is inside let, so there is no gap above the name when there is no header
    // label.
    entry.headerText?.let { label ->
        Text(
            text = label,
            style = AppTypography.label.emphasized().copy(color = TextColors.secondary),
        )
        VerticalSpacer(4.dp)
    }
    Text(
        text = entry.name,
        style = AppTypography.body.withColor(TextColors.primary),
    )
    // The spacer comes before the detail text and only when it exists, so a row without subtext
    // ends right at the name.
    entry.subText?.let { detail ->
        VerticalSpacer(4.dp)
        Text(
            text = detail,
            style = AppTypography.caption.withColor(TextColors.tertiary),
        )
    }
}

@Composable
fun SurpriseHeader(text: String) {
    // A 16dp success-tinted icon followed by the surprise text, 4dp apart.
    Row {
        Icon(
            painter = painterResource(R.drawable.reg_item_details_purchases_ui_painter),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AccentColors.success,
        )
        HorizontalSpacer(4.dp)
        Text(
            text = text,
            style = AppTypography.label.emphasized().copy(color = HighlightColors.text),
        )
    }
    // Separates the surprise header from the row text that PurchaseRowContent places after it.
    VerticalSpacer(4.dp)
}

@Composable
fun TertiaryIconButton(onClick: () -> Unit, content: @Composable BoxScope.() -> Unit) {
    // The border is applied before the clip and the clip before the click handler, so the ripple
    // stays inside the 32dp circle.
    Box(
        modifier = Modifier
            .size(32.dp)
            .border(1.dp, ThemeColors.border.primary, CircleShape)
            .clip(CircleShape)
            .rippleClickable(onClick = { onClick() }),
        contentAlignment = Alignment.Center,
    ) {
        // The content runs in BoxScope and is centered by contentAlignment, so callers pass just
        // an icon.
        content()
    }
}

/** Timeline color for an entry; `null` stands for "no following entry". */
fun entryColor(entry: PurchasesSectionState.Row?): Color = when (entry) {
    is PurchasesSectionState.Row.Purchase -> AccentColors.success
    is PurchasesSectionState.Row.Reservation -> ThemeColors.border.primary
    // Reached only through the line color of the last row, since Row always passes a non-null
    // entry for the dot.
    null -> ThemeColors.border.subtle
}
