/*
 * Draws the home screen's header panel: a lavender column with rounded top corners holding a drag
 * handle, a tappable registry title, either a row of summary tiles or a two-tile day-zero row, and
 * a centred button. Every piece reads from one HomeHeaderState and reports taps back through that
 * state's callbacks, so none of these composables keeps state of its own. HomeHeaderSummary
 * decides the day-zero case once, and that choice picks both the middle row and the button label.
 * All tiles share the same pattern: equal weight in a row whose height is the tallest tile's, with
 * a link pinned to the bottom of each.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.persistentListOf

// ──────────────────────────────────────────────────────────────────────────────
// HomeHeaderSummary — Bandeau récap
// 4 SummaryItems : registre / checklist / cadeaux / baby shower, sur une seule Row
// (remplacée par DayZeroRow dans la variante « day zero »)
// ──────────────────────────────────────────────────────────────────────────────

@Composable
fun HomeHeaderSummary(
    state: HomeHeaderState,
    modifier: Modifier = Modifier,
) {
    // Only the top corners are rounded. Clip comes before background so the lavender fill follows
    // the rounded corners instead of painting square ones.
    val shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(color = AppColors.LavenderSoft),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both flags must be true. For example, isDayZero = true with checklistVisible = false
        // still shows the normal SummaryRow and the "open" label.
        val isDayZeroVariant = state.isDayZero && state.checklistVisible
        DragHandle()
        RegistryTitleRow(state)
        Spacer(modifier = Modifier.height(16.dp))
        if (isDayZeroVariant) {
            DayZeroRow(onDayZeroAction = state.onDayZeroAction)
        } else {
            SummaryRow(state)
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The label follows the same flag as the row above, so the button text always matches the
        // row that is shown.
        val ctaLabel = if (isDayZeroVariant) stringResource(R.string.home_header_cta_continue) else stringResource(R.string.home_header_cta_open)
        // Modifier.align works here because this call sits in the Column's ColumnScope, which
        // centres only the button while everything else stays start-aligned.
        AppTextButton(
            text = ctaLabel,
            size = ButtonSize.Xs,
            color = ButtonColor.Primary,
            onClick = { state.onCtaClick() },
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
    }
}

// ─────────────────────────────────────────────────────────────── DayZeroRow
@Composable
fun DayZeroRow(onDayZeroAction: (HomeUiAction) -> Unit) {
    // With IntrinsicSize.Max as the row height and fillMaxHeight in each tile, both tiles take the
    // height of the taller one, even when one title wraps to more lines.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp).height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each tile only forwards a fixed HomeUiAction. The second tile reuses the explore label
        // as its subtitle.
        DayZeroHeaderTile(
            icon = R.drawable.ic_square_stack,
            title = stringResource(R.string.home_header_dayzero_card1_title),
            subtitle = stringResource(R.string.home_header_dayzero_card1_subtitle),
            onClick = { onDayZeroAction(HomeUiAction.AddRegistryItems) },
        )
        DayZeroHeaderTile(
            icon = R.drawable.ic_clipboard_list,
            title = stringResource(R.string.home_header_dayzero_card2_title),
            subtitle = stringResource(R.string.home_header_label_explore),
            onClick = { onDayZeroAction(HomeUiAction.OpenChecklist) },
        )
    }
}

/**
 * The RowScope receiver is what allows weight(1f). Border and clip come before clicked, so the
 * press ripple stays inside the rounded shape. Padding comes after clicked, so the whole tile,
 * padding included, responds to taps.
 */
@Composable
fun RowScope.DayZeroHeaderTile(
    @DrawableRes icon: Int,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    val shape = AppShapes.Medium
    Column(
        modifier = Modifier.fillMaxHeight()
            .border(1.dp, AppColors.BorderDefault, shape)
            .clip(shape)
            .clicked(onClick = onClick)
            .weight(1f)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Start).size(40.dp),
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = title, color = AppColors.TextSecondary, style = SemanticTextStyle.BodySm)
        Spacer(modifier = Modifier.height(4.dp))
        // The weighted spacer takes all leftover height and pushes the link row to the bottom. The
        // 4dp spacer above keeps a minimum gap when this tile is the tallest and there is nothing
        // left over.
        Spacer(modifier = Modifier.weight(1f))
        Row {
            LinkText(
                text = subtitle,
                style = SemanticTextStyle.BodyMd.emphasis().copy(color = AppColors.LinkPrimary),
            )
            // The 1dp offset moves only where the arrow is drawn, not its layout slot, so it
            // nudges the icon without changing the row height.
            AppIcons.ArrowRight(
                modifier = Modifier.padding(start = 4.dp).size(14.dp).offset(y = 1.dp).align(Alignment.CenterVertically),
                tint = AppColors.LinkPrimary,
            )
        }
    }
}

// ─────────────────────────────────────────────────────────────── DragHandle
@Composable
fun ColumnScope.DragHandle() {
    // Declared on ColumnScope so it can centre itself inside the header Column, which otherwise
    // aligns children to the start.
    Box(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 8.dp)
            .size(36.dp, 4.dp)
            .background(color = AppColors.RegistryBorderSubtle, shape = AppShapes.Pill),
    )
}

// ─────────────────────────────────────────────────────────────── RegistryTitleRow
@Composable
fun RegistryTitleRow(state: HomeHeaderState) {
    // The title is followed by an inline placeholder. Its id must match the key in the
    // inlineContent map below, or the chevron is not drawn.
    val annot = buildAnnotatedString {
        withStyle(
            SemanticTextStyle.BodyLg.emphasis().copy(color = AppColors.LavenderDeep).emphasis().toSpanStyle(),
        ) { append(state.title) }
        appendInlineContent(id = "down_chevron")
    }
    // The placeholder reserves a 20×20 sp slot in the text line, centred on the text, and the
    // Image fills that slot.
    val inlineContent = mapOf(
        "down_chevron" to InlineTextContent(
            placeholder = Placeholder(
                width = 20.sp, height = 20.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
            ),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
        },
    )
    Spacer(modifier = Modifier.height(24.dp))
    // The click modifier sits on the whole Text, so tapping the title or the chevron both call
    // onRegistryTitleClick.
    Text(
        text = annot,
        modifier = Modifier.padding(horizontal = 16.dp).clicked(onClick = { state.onRegistryTitleClick() }),
        inlineContent = inlineContent,
    )
    // Copying to a local lets the null check smart-cast registryName. When it is null, no subtitle
    // line is emitted at all.
    val regName = state.registryName
    if (regName != null) {
        val prefix = SemanticTextStyle.BodySm.withColor(AppColors.TextSecondary)
        // Bold is derived from prefix, so it keeps the BodySm size and changes only colour and
        // emphasis. The name then differs from the surrounding text only in those two respects.
        val bold = prefix.copy(color = AppColors.LinkSecondary).emphasis()
        val fullText = stringResource(R.string.home_header_registry_name_prefix, regName)
        val annotSub = composedRichText(fullText, regName, prefix.toSpanStyle(), bold.toSpanStyle())
        Text(
            text = annotSub,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = SemanticTextStyle.BodySm.copy(color = AppColors.TextSecondary),
        )
    }
}

// ─────────────────────────────────────────────────────────────── SummaryRow
@Composable
fun SummaryRow(state: HomeHeaderState) {
    // The same equal-height setup as DayZeroRow. Because the checklist and shower items can emit
    // nothing, the row holds two to four tiles, and each takes an equal share of the width. For
    // example, with the checklist hidden and the shower null, two tiles each get half of the width
    // minus the 8dp gap.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp).height(IntrinsicSize.Max),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        RegistrySummaryItem(state)
        ChecklistSummaryItem(state)
        GiftTrackerSummaryItem(state)
        ShowerSummaryItem(state)
    }
}

/**
 * Header and optional subheader paint with the same gradient brush. The subheader is drawn at 22sp
 * and shifted 4dp down, so it sits lower than the large number beside it.
 */
@Composable
fun SummaryItemHeader(
    header: String,
    subheader: String?,
    colors: List<Color>,
) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(
            text = header,
            style = SemanticTextStyle.DisplaySm.emphasis().copy(
                brush = Brush.linearGradient(colors = colors),
            ),
        )
        if (subheader != null) {
            Text(
                text = subheader,
                modifier = Modifier.offset(y = 4.dp),
                style = SemanticTextStyle.DisplaySm.emphasis().copy(
                    brush = Brush.linearGradient(colors = colors),
                    fontSize = 22.sp,
                ),
            )
        }
    }
}

/**
 * Tiles are equal height within the row, so the weighted spacer below pushes every caption to the
 * bottom, and captions line up across tiles.
 */
@Composable
fun RowScope.SummaryItem(
    header: String,
    value: String,
    caption: String,
    colors: List<Color>,
    subheader: String? = null,
    onClick: () -> Unit,
) {
    val shape = AppShapes.Medium
    // Same modifier order as DayZeroHeaderTile: rounded border and clip first, then click
    // handling, then inner padding, so the whole shape is tappable.
    Column(
        modifier = Modifier.fillMaxHeight()
            .border(1.dp, AppColors.BorderDefault, shape)
            .clip(shape)
            .clicked(onClick = onClick)
            .weight(1f)
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SummaryItemHeader(header = header, subheader = subheader, colors = colors)
        Text(
            text = value,
            modifier = Modifier.padding(bottom = 12.dp),
            color = AppColors.TextPrimary,
            style = SemanticTextStyle.BodyMd,
        )
        Spacer(modifier = Modifier.weight(1f))
        LinkText(
            text = caption,
            style = SemanticTextStyle.BodyMd.emphasis().copy(color = AppColors.LinkPrimary),
        )
    }
}

// ─────────────────────────────────────────────────────────────── 4 SummaryItems
@Composable
fun RowScope.RegistrySummaryItem(state: HomeHeaderState) {
    // The caption wording depends on checklistVisible, which is the same flag that decides whether
    // the checklist tile appears.
    val nonCompletedLabelRes = if (state.checklistVisible) R.string.home_header_label_registered else R.string.home_header_label_registering
    SummaryItem(
        header = state.registryCount.toString(),
        value = stringResource(R.string.home_header_count_lists),
        caption = stringResource(nonCompletedLabelRes),
        colors = persistentListOf(AppColors.SemanticSuccess, AppColors.LavenderBorder),
        onClick = { state.onRegistryClick() },
    )
}

@Composable
fun RowScope.ChecklistSummaryItem(state: HomeHeaderState) {
    // When the checklist is hidden, this emits nothing and the remaining tiles share the freed
    // width.
    if (state.checklistVisible) {
        SummaryItem(
            header = state.checklistCount.toString(),
            value = stringResource(R.string.home_header_count_items),
            caption = stringResource(R.string.home_header_label_explore),
            colors = persistentListOf(AppColors.RegistryBrandCoral, AppColors.RegistryBrandCoralSubtle),
            subheader = stringResource(R.string.home_header_count_priorities),
            onClick = { state.onChecklistClick() },
        )
    }
}

@Composable
fun RowScope.GiftTrackerSummaryItem(state: HomeHeaderState) {
    SummaryItem(
        header = state.giftCount.toString(),
        value = stringResource(R.string.home_header_count_gifts),
        caption = stringResource(R.string.home_header_label_view),
        colors = persistentListOf(AppColors.RegistryBrandPeach, AppColors.RegistryBrandPeachSubtle),
        onClick = { state.onGiftTrackerClick() },
    )
}

@Composable
fun RowScope.ShowerSummaryItem(state: HomeHeaderState) {
    val colors = persistentListOf(AppColors.SemanticInfo, AppColors.SemanticInfoBorder)
    // A Countdown uses daysUntilShower both as the header and as the plural quantity. For example,
    // 1 gives "1" with the singular form and 5 gives "5" with the plural form. AddShower shows a
    // dash with the form for 0 and sends taps to onAddShowerClick instead.
    when (val shower = state.shower) {
        is ShowerState.Countdown -> SummaryItem(
            header = shower.daysUntilShower.toString(),
            value = pluralStringResource(R.plurals.home_header_shower_days_until, shower.daysUntilShower),
            caption = stringResource(R.string.home_header_label_see_more),
            colors = colors,
            onClick = { state.onShowerClick() },
        )
        is ShowerState.AddShower -> SummaryItem(
            header = "–",
            value = pluralStringResource(R.plurals.home_header_shower_days_until, 0),
            caption = stringResource(R.string.home_header_label_add),
            colors = colors,
            onClick = { state.onAddShowerClick() },
        )
        // A null shower adds no tile, so the row loses one column.
        null -> Unit
    }
}
