package st.babyli.babylist.feature.menu.child.insertcards

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.BLButtonColors
import unnamed.AppColors as BLColors
import unnamed.BLRowWithDetails
import unnamed.BlScaffold as BLScaffold
import unnamed.BLSectionHeader
import unnamed.BLSectionStyle
import unnamed.BLTextButton
import unnamed.AppTypography as BLTypography
import unnamed.BadgeColor
import unnamed.BadgeComponents
import unnamed.BadgeSize
import unnamed.BannerCtaStyle
import unnamed.AppButton as Button
import unnamed.CategoryDropdown
import unnamed.ModalScaffold
import unnamed.ProgressIndicator
import unnamed.SectionTone
import unnamed.TextColor
import unnamed.VerticalSpacer
import unnamed.WeightSpacer
import unnamed.coloredTextStyle
import unnamed.isNotNullOrBlank
import unnamed.textStyle

/**
 * Both the modal dismiss and the toolbar navigation send the same Back event, so the presenter
 * handles every back path in one place.
 */
@Composable
internal fun InsertCardsNewOrderUi(
    modifier: Modifier,
    state: InsertCardsNewOrderScreen.State
) {
    ModalScaffold(
        onBack = { state.eventSink(InsertCardsNewOrderScreen.Event.Back) },
    )
    // The progress indicator is added alongside the scaffold, not in place of it, so the form
    // stays composed while fullscreenLoading is true.
    if (state.fullscreenLoading) {
        ProgressIndicator()
    }
    BLScaffold(
        title = "",
        modifier = modifier,
        onNavigationClick = { state.eventSink(InsertCardsNewOrderScreen.Event.Back) },
        content = {
            InsertCardsNewOrderContent(state)
        }
    )
}


@Composable
private fun InsertCardsNewOrderContent(state: InsertCardsNewOrderScreen.State) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top
    ) {
        SampleInsertCard()
        TitleAndBadge()
        DescriptionList()
        val showDecline = state.showDecline
        QuantityDropdown(
            enabled = state.quantityError,
            options = state.quantities,
            selected = state.selectedQuantity,
            onSelected = {
                state.eventSink(InsertCardsNewOrderScreen.Event.SelectQuantity(it))
            }
        )
        // The row is left out entirely when the registry password is null or blank, so PasswordRow
        // only ever gets a non-blank value.
        if (state.registryPassword.isNotNullOrBlank()) {
            PasswordRow(
                password = state.registryPassword,
                onClick = {
                    state.eventSink(InsertCardsNewOrderScreen.Event.ShowPassword)
                }
            )
        }
        WeightSpacer(1f)
        BottomButtons(
            showDecline = showDecline,
            onPrimaryClick = {
                state.eventSink(InsertCardsNewOrderScreen.Event.Confirm)
            },
            onDeclineClick = {
                state.eventSink(InsertCardsNewOrderScreen.Event.Decline)
            }
        )
    }
}

@Composable
private fun SampleInsertCard() {
    // Background comes before the padding modifiers, so the highlight fills the padded area and
    // the image sits 20/24 dp from top/bottom and 38 dp from each side.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(BLColors.background.highlight)
            .padding(top = 20.dp, bottom = 24.dp)
            .padding(horizontal = 38.dp),
        contentAlignment = Alignment.Center
    ) {
        // With no content description, accessibility services skip the sample card image.
        Image(
            painter = painterResource(R.drawable.images_insert_cards_example),
            contentDescription = null
        )
    }
}

/**
 * This emits straight into the caller's Column; the leading 16 dp spacer separates the badge from
 * the sample card.
 */
@Composable
private fun TitleAndBadge() {
    VerticalSpacer(16.dp)
    BadgeComponents(
        text = stringResource(R.string.l_main_insert_card_alphaComingSoon),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = BadgeColor.StatusEggplant,
        size = BadgeSize.Medium,
    )
    VerticalSpacer(4.dp)
    Text(
        text = stringResource(R.string.l_main_insert_card_choose_brand),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = textStyle(BLTypography.subtitle),
    )
    VerticalSpacer(16.dp)
}

/**
 * Items are 4 dp apart and are static icon/text pairs with no click handling.
 */
@Composable
private fun DescriptionList() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        DescriptionItem(
            iconRes = R.drawable.icon_clipboard_list,
            textRes = R.string.l_main_insert_card_checklist
        )
        DescriptionItem(
            iconRes = R.drawable.icon_credit_card,
            textRes = R.string.l_main_insert_card_sds_machine
        )
        DescriptionItem(
            iconRes = R.drawable.icon_location_outlined,
            textRes = R.string.l_main_insert_card_bm_distribution
        )
    }
}

/**
 * Dividers bracket the row above and below and are inset 16 dp to line up with the rest of the
 * content.
 */
@Composable
private fun PasswordRow(password: String, onClick: () -> Unit) {
    VerticalSpacer(16.dp)
    HorizontalDivider(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        color = BLColors.border.divider.primary
    )
    BLRowWithDetails(
        title = stringResource(R.string.l_main_see_password),
        details = password,
        onClick = onClick
    )
    HorizontalDivider(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        color = BLColors.border.divider.primary
    )
}

@Composable
private fun QuantityDropdown(
    enabled: Boolean,
    options: List<InsertCardsNewOrderScreen.Quantity>,
    selected: InsertCardsNewOrderScreen.Quantity,
    onSelected: (InsertCardsNewOrderScreen.Quantity) -> Unit
) {
    VerticalSpacer(16.dp)
    BLSectionHeader(
        title = stringResource(R.string.l_main_insert_card_quantity_title),
        style = BLSectionStyle.MEDIUM,
        tone = SectionTone.NONE
    )
    // Labels come from Quantity.toString(), so changing that method changes the text users see in
    // the dropdown.
    CategoryDropdown(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        items = options,
        itemLabel = { it.toString() },
        selectedItem = selected,
        label = stringResource(R.string.l_common_choose),
        onItemSelected = { onSelected(it) },
        enabled = enabled,
        supportingText = stringResource(R.string.l_main_insert_card_quantity_description)
    )
}

/**
 * The buy button is always shown; decline is added below it only when showDecline is true.
 */
@Composable
private fun BottomButtons(
    showDecline: Boolean,
    onPrimaryClick: () -> Unit,
    onDeclineClick: () -> Unit
) {
    VerticalSpacer(32.dp)
    BLTextButton(
        text = stringResource(R.string.l_main_insert_card_buy),
        style = BannerCtaStyle.Default,
        colors = BLButtonColors.Primary,
        onClick = onPrimaryClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    )

    if (showDecline) {
        Button(
            text = stringResource(R.string.l_main_decline),
            onClick = onDeclineClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
    }

    VerticalSpacer(12.dp)
}

/**
 * Top alignment keeps the 16 dp icon level with the first line when the text wraps over several
 * lines.
 */
@Composable
private fun DescriptionItem(@DrawableRes iconRes: Int ,@StringRes textRes:Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top
    ) {

        // The icon has no content description, so accessibility services read only the text beside
        // it.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = BLColors.icon.secondary
        )

        Text(
            text = stringResource(textRes),
            style = coloredTextStyle(BLTypography.listItem, TextColor.Secondary)
        )
    }
}
