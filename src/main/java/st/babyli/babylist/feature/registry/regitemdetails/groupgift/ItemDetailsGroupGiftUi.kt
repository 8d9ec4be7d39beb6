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
import unnamed.BodyTextStyle
import unnamed.CircularProgress
import unnamed.CircularProgressColor
import unnamed.CircularProgressSize
import unnamed.DividerRow
import unnamed.HorizontalSpacer
import unnamed.SettingsRowWithDetails
import unnamed.AppColors as ThemeColors
import unnamed.UiText
import unnamed.VerticalSpacer
import unnamed.formatAsPrice
import unnamed.rowClickable
import unnamed.withColor

/**
 * Renders the group gift section from state, and every user action leaves through state.eventSink.
 */
@Composable
public fun ItemDetailsGroupGiftUi(state: ItemDetailsGroupGiftScreen.State) {
    val eventSink: (ItemDetailsGroupGiftScreen.Event) -> Unit = state.eventSink

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        GroupGiftTitleAndBodyRow(state)
        // The funded amount and funds rows appear only while showGroupGiftSwitch is true. The
        // title row is always drawn.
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
    // This when is used as an expression with no else branch, so it must cover every UiText kind.
    // A new kind needs a branch here.
    val details = when (groupGiftBodyText) {
        is UiText.Raw -> groupGiftBodyText.text
        is UiText.Resource -> stringResource(id = groupGiftBodyText.resId)
    }

    SettingsRowWithDetails(
        title = stringResource(id = R.string.group_gift_title),
        details = details,
        trailingIcon = if (state.isGroupGift) {
            {
                Switch(
                    checked = state.isGroupGift,
                    onCheckedChange = {
                        eventSink(ItemDetailsGroupGiftScreen.Event.IsGroupGiftCheckChanged(it))
                    }
                )
            }
        } else {
            null
        })
}

@Composable
public fun GroupGiftFundsRow(
    eventSink: (ItemDetailsGroupGiftScreen.Event) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rowClickable(onClick = { eventSink(ItemDetailsGroupGiftScreen.Event.GroupGiftFundsClicked) }),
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
            style = BodyTextStyle.withColor(ThemeColors.Primary),
        )
        // The weighted spacer takes the leftover width and pushes the action text to the end of
        // the row.
        Spacer(modifier = Modifier.weight(1f, fill = true))

        Text(
            text = stringResource(id = R.string.group_gift_fund_amount_action),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = BodyTextStyle.copy(color = ThemeColors.Primary),
        )

        DividerRow()
    }
}

@Composable
public fun FundedAmountRow(
    state: ItemDetailsGroupGiftScreen.State,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rowClickable(onClick = { state.eventSink(ItemDetailsGroupGiftScreen.Event.FundedAmountClicked) }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircularProgress(
            progress = (state.fundedAmount / state.goalAmount).toFloat().takeUnless { it.isNaN() } ?: 0f,
            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
            size = CircularProgressSize.Small,
            color = CircularProgressColor.Eggplant,
            strokeWidth = 20.dp,
        )

        Text(
            text = "Funded amount",
            modifier = Modifier.align(Alignment.CenterVertically),
            style = BodyTextStyle.withColor(ThemeColors.Primary),
        )

        HorizontalSpacer(54)

        FundedAmountOfGoalText(state.fundedAmount, state.goalAmount)


        DividerRow()
    }
}

@Composable
public fun RowScope.FundedAmountOfGoalText(
    fundedAmount: Double,
    goalAmount: Double,
) {
    Text(
        text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = ThemeColors.Primary,
                    fontSize = BodyTextStyle.fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BodyTextStyle.fontFamily,
                )
            ) {
                append(fundedAmount.formatAsPrice() + " ")
            }
            withStyle(
                style = SpanStyle(
                    color = ThemeColors.Primary,
                    fontSize = BodyTextStyle.fontSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = BodyTextStyle.fontFamily,
                )
            ) {
                append(stringResource(id = R.string.funded_amount_of_goal))
            }
            withStyle(
                style = SpanStyle(
                    color = ThemeColors.Primary,
                    fontSize = BodyTextStyle.fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = BodyTextStyle.fontFamily,
                )
            ) {
                append(" " + (goalAmount).formatAsPrice())
            }

        },
        modifier = Modifier.align(Alignment.CenterVertically),
    )
}
