/*
 * Draws the group-gift section of an item-details screen from a single State: a titled row with an
 * optional switch, then, when the switch is shown, a funded-progress row and a funds row. Each
 * composable only reads State fields and forwards user actions as GroupGiftEvent values through
 * state.eventSink. None holds state of its own, so the switch, progress and amounts change only
 * when a new State arrives. FundedAmountOfGoalText is a RowScope extension so it can align itself
 * inside FundedAmountRow.
 */
package st.babyli.babylist.feature.registry.regitemdetails.groupgift

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text

import st.babyli.babylist.R
import st.babyli.babylist.data.CurrencyFormatter
import unnamed.AppTypography
import unnamed.CircularProgress
import unnamed.CircularProgressColors
import unnamed.CircularProgressSizes
import unnamed.HorizontalSpacer
import unnamed.SettingsRowWithDetails
import unnamed.AppColors as ThemeColors
import unnamed.UiText
import unnamed.VerticalSpacer
import unnamed.withColor

/**
 * The title row is always drawn; showGroupGiftSwitch gates both the switch inside it and the two
 * rows below, which are separated and followed by 16dp spacers.
 */
@Composable
public fun ItemDetailsGroupGiftUi(state: ItemDetailsGroupGiftScreen.State) {
    val eventSink: (ItemDetailsGroupGiftScreen.GroupGiftEvent) -> Unit = state.eventSink

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GroupGiftTitleAndBodyRow(state)
        if (state.showGroupGiftSwitch) {
            FundedAmountRow(state)

            VerticalSpacer(16.dp)

            GroupGiftFundsRow(eventSink)

            VerticalSpacer(16.dp)
        }
    }
}

@Composable
public fun GroupGiftTitleAndBodyRow(
    state: ItemDetailsGroupGiftScreen.State,
) {
    val eventSink = state.eventSink
    val groupGiftBodyText = state.groupGiftBodyText
    // Literal text is used as given, while a resource id is resolved through stringResource during
    // composition, so it follows the current locale.
    val details = when (groupGiftBodyText) {
        is UiText.UiTextLiteral -> groupGiftBodyText.text
        is UiText.UiTextResource -> stringResource(id = groupGiftBodyText.resId)
    }

    SettingsRowWithDetails(
        title = stringResource(id = R.string.group_gift_title),
        details = details,
        endDecoration = {
            if (state.showGroupGiftSwitch) {
                // checked comes straight from state.isGroupGift and the callback only emits
                // IsGroupGiftCheckChanged with the new value, so the switch moves only once the
                // presenter publishes updated state.
                Switch(
                    checked = state.isGroupGift,
                    onCheckedChange = {
                        eventSink(ItemDetailsGroupGiftScreen.GroupGiftEvent.IsGroupGiftCheckChanged(it))
                    }
                )
            }
        })
}

@Composable
public fun GroupGiftFundsRow(
    eventSink: (ItemDetailsGroupGiftScreen.GroupGiftEvent) -> Unit,
) {
    // Tapping anywhere across the full-width row emits GoToGroupGiftFunds; the icon and texts have
    // no handlers of their own.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { eventSink(ItemDetailsGroupGiftScreen.GroupGiftEvent.GoToGroupGiftFunds) }),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Icon(
            painter = painterResource(
                id = R.drawable.ic_baseline_input_24,
            ),
            modifier = Modifier
                .padding(start = 16.dp, end = 8.dp)
                .align(Alignment.CenterVertically),
            contentDescription = stringResource(id = R.string.group_gift_funds_icon_description),
        )

        Text(
            text = stringResource(id = R.string.group_gift_fund_amount_title),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = AppTypography.body.withColor(ThemeColors.text.primary),
        )
        // The weighted spacer takes all leftover width, pushing the action text to the row's end
        // edge.
        Spacer(modifier = Modifier.weight(1f, fill = true))

        Text(
            text = stringResource(id = R.string.group_gift_fund_amount_action),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = AppTypography.body.copy(color = ThemeColors.text.primary),
        )

    }
}

@Composable
public fun FundedAmountRow(
    state: ItemDetailsGroupGiftScreen.State,
) {
    // A tap anywhere on the row emits EditGroupGiftClicked.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { state.eventSink(ItemDetailsGroupGiftScreen.GroupGiftEvent.EditGroupGiftClicked) }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Progress is funded divided by goal as Doubles; only a NaN result, as from 0.0 / 0.0, is
        // replaced by 0f. Example: 50.0 funded of a 200.0 goal gives 0.25.
        CircularProgress(
            progress = (state.groupGiftFundedAmount / state.groupGiftGoalAmount).toFloat().takeUnless { it.isNaN() } ?: 0f,
            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
            sizes = CircularProgressSizes.Small,
            colors = CircularProgressColors.Eggplant,
            strokeWidth = 20.dp,
        )

        Text(
            text = "Funded amount",
            modifier = Modifier.align(Alignment.CenterVertically),
            style = AppTypography.body.withColor(ThemeColors.text.primary),
        )

        // A fixed 54dp gap, rather than a weighted spacer, separates the label from the amounts.
        HorizontalSpacer(54.dp)

        FundedAmountOfGoalText(state.groupGiftFundedAmount, state.groupGiftGoalAmount)


    }
}

/**
 * Declared on RowScope so Modifier.align can take a vertical alignment within the caller's Row.
 */
@Composable
public fun RowScope.FundedAmountOfGoalText(
    fundedAmount: Double,
    goalAmount: Double,
) {
    // Three spans share the body font size, family and primary colour, differing only in weight:
    // bold funded amount, normal funded_amount_of_goal text, bold goal amount.
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = ThemeColors.text.primary,
                    fontSize = AppTypography.body.fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.body.fontFamily,
                )
            ) {
                // The trailing space here and the leading space before the goal keep the middle
                // text from touching either amount.
                append(CurrencyFormatter.format(fundedAmount) + " ")
            }
            withStyle(
                style = SpanStyle(
                    color = ThemeColors.text.primary,
                    fontSize = AppTypography.body.fontSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTypography.body.fontFamily,
                )
            ) {
                append(stringResource(id = R.string.funded_amount_of_goal))
            }
            withStyle(
                style = SpanStyle(
                    color = ThemeColors.text.primary,
                    fontSize = AppTypography.body.fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTypography.body.fontFamily,
                )
            ) {
                append(" " + CurrencyFormatter.format(goalAmount))
            }

        },
        modifier = Modifier.align(Alignment.CenterVertically),
    )
}
