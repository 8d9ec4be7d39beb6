/*
 * Renders the insert-cards new-order screen as a stateless Compose view: everything it shows comes
 * from InsertCardsNewOrderScreen.State, and every user action goes back through state.eventSink as
 * an Event. InsertCardsNewOrderUi sets up back handling and the scaffold, and
 * InsertCardsNewOrderContent stacks the sections top to bottom in one scrolling column. The
 * section composables emit their children straight into that column without wrapping them, so
 * their spacers and dividers sit alongside their siblings. The only local state is whether the
 * dropdown is open. The chosen quantity itself lives in State and changes only once a new State
 * carries it.
 */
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
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppColors as BLColors
import unnamed.SettingsRowWithDetails as BLRowWithDetails
import unnamed.BlScaffold as BLScaffold
import unnamed.BLButton
import unnamed.AppTypography as BLTypography
import unnamed.BadgeColor
import unnamed.CountBadge as BadgeComponents
import unnamed.BadgeSize
import unnamed.ButtonStyle
import unnamed.AppButton as Button
import androidx.activity.compose.BackHandler as ModalScaffold
import unnamed.ProgressIndicator
import unnamed.VerticalSpacer
import unnamed.WeightSpacer
import unnamed.isNotNullOrBlank
import unnamed.rippleClickable

@Composable
internal fun InsertCardsNewOrderUi(
    modifier: Modifier,
    state: InsertCardsNewOrderScreen.State
) {
    // This is the activity-compose BackHandler under an alias, so the system back gesture sends
    // the same OnBackPressed event as the scaffold's navigation click below.
    ModalScaffold(
        onBack = { state.eventSink(InsertCardsNewOrderScreen.Event.OnBackPressed) },
    )
    // While fullscreenLoading is true, the progress indicator is emitted next to the scaffold
    // rather than inside its content.
    if (state.fullscreenLoading) {
        ProgressIndicator()
    }
    BLScaffold(
        title = "",
        modifier = modifier,
        onNavigationClick = { state.eventSink(InsertCardsNewOrderScreen.Event.OnBackPressed) },
        content = {
            InsertCardsNewOrderContent(state)
        }
    )
}


@Composable
internal fun InsertCardsNewOrderContent(state: InsertCardsNewOrderScreen.State) {
    // verticalScroll lets the column grow past the screen height, so lower sections can be
    // scrolled to instead of being cut off.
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
        // The dropdown is disabled while state.quantityError is true, and its label follows
        // state.selectedQuantity rather than the last tap.
        QuantityDropdown(
            enabled = !state.quantityError,
            options = state.quantities,
            selected = state.selectedQuantity,
            onSelected = {
                state.eventSink(InsertCardsNewOrderScreen.Event.OnQuantitySelected(it))
            }
        )
        // The password row and both its dividers are emitted only when registryPassword passes
        // isNotNullOrBlank, and the !! below relies on that check.
        if (state.registryPassword.isNotNullOrBlank()) {
            PasswordRow(
                password = state.registryPassword!!,
                onClick = {
                    state.eventSink(InsertCardsNewOrderScreen.Event.OnPasswordPressed)
                }
            )
        }
        WeightSpacer(1f)
        BottomButtons(
            showDecline = showDecline,
            onPrimaryClick = {
                state.eventSink(InsertCardsNewOrderScreen.Event.OnContinuePressed)
            },
            onDeclineClick = {
                state.eventSink(InsertCardsNewOrderScreen.Event.OnDeclinePressed)
            }
        )
    }
}

@Composable
private fun SampleInsertCard() {
    // background comes before the padding modifiers, so the secondary colour also fills the padded
    // area. The two padding calls add up to 20dp top, 24dp bottom and 38dp on each side around the
    // centred image.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(BLColors.background.secondary)
            .padding(top = 20.dp, bottom = 24.dp)
            .padding(horizontal = 38.dp),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription marks the example image as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(R.drawable.images_insert_cards_example),
            contentDescription = null
        )
    }
}

/**
 * Emits straight into the caller's column: a 16dp gap, the badge, 4dp, the title, then 16dp before
 * the description list.
 */
@Composable
private fun TitleAndBadge() {
    VerticalSpacer(16.dp)
    BadgeComponents(
        text = stringResource(R.string.l_main_insert_card_alphaComingSoon),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = BadgeColor.StatusEggplant,
        size = BadgeSize.Large,
    )
    VerticalSpacer(4.dp)
    Text(
        text = stringResource(R.string.l_main_insert_card_choose_brand),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = BLTypography.title,
    )
    VerticalSpacer(16.dp)
}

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
 * Frames the row with a divider above and below. The whole row, not only the password text, is the
 * click target that sends OnPasswordPressed.
 */
@Composable
private fun PasswordRow(password: String, onClick: () -> Unit) {
    VerticalSpacer(16.dp)
    HorizontalDivider(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        color = BLColors.border.divider
    )
    BLRowWithDetails(
        title = stringResource(R.string.l_main_see_password),
        details = password,
        modifier = Modifier.rippleClickable(onClick = onClick)
    )
    HorizontalDivider(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        color = BLColors.border.divider
    )
}

/**
 * The button shows the selected amount, or the common choose string while selected is null, and
 * opens a menu that lists every option in list order.
 */
@Composable
private fun QuantityDropdown(
    enabled: Boolean,
    options: List<InsertCardsNewOrderScreen.Quantity>,
    selected: InsertCardsNewOrderScreen.Quantity?,
    onSelected: (InsertCardsNewOrderScreen.Quantity) -> Unit
) {
    VerticalSpacer(16.dp)
    Text(
        text = stringResource(R.string.l_main_insert_card_quantity_title),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = BLTypography.sectionTitle,
    )
    // Labels show each quantity's card count.
    var expanded by remember { mutableStateOf(false) }
    // expanded is remembered, so it survives recomposition but starts closed again whenever this
    // dropdown re-enters composition.
    Box(modifier = Modifier.padding(horizontal = 16.dp)) {
        TextButton(onClick = { expanded = true }, enabled = enabled) {
            Text(text = selected?.amount?.toString() ?: stringResource(R.string.l_common_choose), style = BLTypography.body)
        }
        // Picking an item closes the menu before calling onSelected. For an option with amount 25,
        // the button reads 25 once State selects that option. Tapping outside only closes the
        // menu.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                DropdownMenuItem(text = { Text(option.amount.toString()) }, onClick = { expanded = false; onSelected(option) })
            }
        }
    }
    Text(
        text = stringResource(R.string.l_main_insert_card_quantity_description),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = BLTypography.bodySmall.copy(color = BLColors.text.secondary),
    )
}

/**
 * The buy button is always shown and sends OnContinuePressed, and the decline button appears only
 * when showDecline is true. There is 32dp above them and 12dp closing the column.
 */
@Composable
private fun BottomButtons(
    showDecline: Boolean,
    onPrimaryClick: () -> Unit,
    onDeclineClick: () -> Unit
) {
    VerticalSpacer(32.dp)
    BLButton(
        text = stringResource(R.string.l_main_insert_card_buy),
        style = ButtonStyle.Primary,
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
 * Top alignment keeps the 16dp icon level with the first text line when the text wraps. A 6dp gap
 * separates the two.
 */
@Composable
private fun DescriptionItem(@DrawableRes iconRes: Int ,@StringRes textRes:Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top
    ) {

        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = BLColors.icon.secondary
        )

        Text(
            text = stringResource(textRes),
            style = BLTypography.body.copy(color = BLColors.text.secondary)
        )
    }
}
