/*
 * Draws the registry item details screen from a single RegItemDetailsState and sends user actions
 * back through its eventSink. The one exception is tap-to-clear-focus, which is handled locally.
 * RegItemDetailsUi wraps RegItemDetailsContent in a scaffold, and the content stacks sections in
 * one scrollable column. Most optional sections appear only when their slice of state is non-null.
 * Add mode (isAddingItem) shows an add button in the bottom bar and skips the edit-only sections.
 * Two divider styles separate the parts: an 8dp full-width break between sections and an inset 1dp
 * line between rows.
 */
package st.babyli.babylist.feature.registry.regitemdetails

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen
import st.babyli.babylist.feature.registry.offers.RegistryOffersUi
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftUi
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderUi
import st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryUi
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchasesSection
import st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ItemDetailsOptionTogglesUi
import st.babyli.babylist.feature.registry.regitemdetails.quantity.ItemDetailsQuantityUi
import st.babyli.babylist.feature.registry.regitemdetails.textfields.ItemDetailsTextFieldsUi
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsUi
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen
import st.babyli.babylist.model.registry.RegItemType

import unnamed.SettingsRowWithDetails
import androidx.compose.foundation.clickable
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.BlScaffold
import unnamed.renderCallout
import unnamed.CalloutAction
import unnamed.CashFundRow
import unnamed.ErrorBanner
import unnamed.TextColors
import unnamed.VerticalSpacer

@Composable
fun RegItemDetailsUi(state: RegItemDetailsScreen.RegItemDetailsState, modifier: Modifier) {
    // System back is intercepted and forwarded as ClearFocus; the close icon is the control that
    // sends Exit.
    BackHandler {
        state.eventSink(RegItemDetailsScreen.Event.ClearFocus)
    }

    // The same flag that picks the title also decides whether the bottom bar button and the
    // edit-only sections appear.
    val title = if (state.isAddingItem) {
        stringResource(R.string.add_item)
    } else {
        stringResource(R.string.reg_details_title)
    }

    BlScaffold(
        title = title,
        modifier = modifier,
        backgroundColor = AppColors.surface.primary,
        onNavigationClick = {
            state.eventSink(RegItemDetailsScreen.Event.Exit())
        },
        navigationIcon = {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        },
        content = {
            RegItemDetailsContent(state = state)
        },
        bottomBar = {
            if (state.isAddingItem) {
                // The bottom bar gets content only in add mode; in edit mode the lambda emits
                // nothing.
                Button(
                    onClick = {
                        state.eventSink(RegItemDetailsScreen.Event.AddItem)
                    },
                ) {
                    Text(text = stringResource(R.string.add_item))
                }
            }
        },
    )
}

@Composable
fun RegItemDetailsContent(
    state: RegItemDetailsScreen.RegItemDetailsState,
) {
    // Captured here so the tap handler below can clear focus from whichever field holds it.
    val focusManager = LocalFocusManager.current
    // This scroll state is shared with the header below as well as driving the column's scrolling.
    val scrollState = rememberScrollState()
    // This is a hack to allow dismissing focus by tapping an empty area in ITEM DETAILS
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(vertical = 24.dp)
            .pointerInput(Unit) {
                // This clears focus by tapping an empty area in ITEM DETAILS
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                })
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The error banner goes first when present, and its 16dp spacer is added only together
        // with it.
        state.errorState?.let {
            ErrorBannerContainer(
                errorState = it,
                eventSink = state.eventSink,
            )
            VerticalSpacer(16.dp)
        }
        // The header receives the column's scroll state as motion, so it can respond to how far
        // the content has scrolled.
        RegItemDetailsHeaderUi(
            state = state.headerState,
            motion = scrollState,
        )

        EditBannerCallout(state = state)

        ItemDetailsCategoryUi(
            state = state.categoryState,
        )

        ItemDetailsTextFieldsUi(
            state = state.textFieldsState,
        )

        // The quantity section is skipped entirely when quantityState is null.
        state.quantityState?.let {
            ItemDetailsQuantityUi(
                state = it,
            )
        }

        // The inset divider belongs to the purchases block, so neither appears when purchasesState
        // is null.
        state.purchasesState?.let {
            RegItemDetailDivider()
            PurchasesSection(
                state = it,
            )
        }

        ItemDetailsSectionDivider()

        OptionRows(
            state = state,
        )

        EditModeBottomSections(
            state = state,
        )

        // The extra 44dp is added only in add mode, the only mode with a bottom bar button.
        if (state.isAddingItem) {
            VerticalSpacer(44.dp)
        }
    }
}

@Composable
fun EditBannerCallout(state: RegItemDetailsScreen.RegItemDetailsState) {
    // With no editBanner the function returns before emitting anything, so no space or padding is
    // left behind.
    val banner = state.editBanner ?: return

    // A link is built only when ctaAction is set. Its text prefers actionText and falls back to
    // the string from ctaTextRes(). For example, ctaAction set, actionText null and ctaTextRes()
    // null gives a null actionText, so listOfNotNull yields no actions.
    val actionText = if (banner.ctaAction != null) {
        banner.actionText ?: banner.ctaTextRes()?.let { stringResource(it) }
    } else {
        null
    }

    renderCallout(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
        title = null,
        titleStyle = AppTypography.body,
        content = { Text(text = banner.text.text.toString(), style = AppTypography.body) },
        contentPadding = PaddingValues(start = 16.dp),
        containerColor = banner.backgroundColor,
        actions = listOfNotNull(actionText?.let {
            // The click hands the whole banner back in EditBannerClick, so the handler can tell
            // which banner was tapped.
            CalloutAction.Link(
                text = it,
                onClick = {
                    state.eventSink(RegItemDetailsScreen.Event.EditBannerClick(banner))
                },
                style = AppTypography.link,
            )
        }),
    )
}

/**
 * Recoverable errors send Recover and Navigable errors send Navigation.ErrorTarget. The when is an
 * expression with no else branch, so it must stay exhaustive; any new ErrorState kind needs a
 * label and an event added here.
 */
@Composable
fun ErrorBannerContainer(
    errorState: RegItemDetailsScreen.RegItemDetailsState.ErrorState,
    eventSink: (RegItemDetailsScreen.Event) -> Unit,
) {
    // Each error kind has its own action label and the event its action sends
    val (actionLabelRes, actionEvent) = when (errorState) {
        is RegItemDetailsScreen.RegItemDetailsState.ErrorState.Recoverable ->
            R.string.reg_item_details_ui to RegItemDetailsScreen.Event.Recover
        is RegItemDetailsScreen.RegItemDetailsState.ErrorState.Navigable ->
            R.string.reg_item_details_ui_0828 to RegItemDetailsScreen.Event.Navigation.ErrorTarget
    }

    // The banner is fixed at 48dp high, and its message comes from the error's own messageRes.
    ErrorBanner(
        stringResource(errorState.messageRes),
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(48.dp),
    ) {
        // The button sends the event picked above for this error kind.
        TextButton(
            onClick = {
                eventSink(actionEvent)
            },
        ) {
            Text(text = stringResource(actionLabelRes))
        }
    }
}

@Composable
fun ColumnScope.EditModeBottomSections(
    state: RegItemDetailsScreen.RegItemDetailsState,
) {
    // Add mode stops here, so offers, similar items, copy and delete never render while adding.
    if (state.isAddingItem) {
        return
    }

    // Offers get a section divider only when offersState exists.
    state.offersState?.let { offersState ->
        ItemDetailsSectionDivider()
        OffersSection(state = offersState)
    }

    state.similarItems?.let { similarItems ->
        SimilarItemsSection(state = similarItems)
    }

    // The copy row is hidden for ExternalRegistry items and whenever deleteWarningRes is set.
    // Delete is hidden only by deleteWarningRes. For example, an ExternalRegistry item with no
    // warning shows delete but not copy.
    if (state.type != RegItemType.ExternalRegistry && state.deleteWarningRes == null) {
        ItemDetailsSectionDivider()
        CopyToAnotherListRow(
            eventSink = state.eventSink,
        )
    }
    if (state.deleteWarningRes == null) {
        ItemDetailsSectionDivider()
        // DeleteItem carries the current state snapshot, so the handler receives the item as it
        // was rendered.
        DeleteButton(
            onClick = {
                state.eventSink(RegItemDetailsScreen.Event.DeleteItem(state))
            },
        )
    }
}

@Composable
fun CopyToAnotherListRow(eventSink: (RegItemDetailsScreen.Event) -> Unit) {
    // The whole row is the click target and sends CopyToAnotherList.
    SettingsRowWithDetails(
        title = stringResource(R.string.reg_item_details_ui_text),
        details = "",
        modifier = Modifier.clickable {
            eventSink(RegItemDetailsScreen.Event.CopyToAnotherList)
        },
    )
}

@Composable
fun ColumnScope.DeleteButton(onClick: () -> Unit) {
    // Aligned to the start, overriding the column's centered horizontal alignment.
    TextButton(
        onClick = onClick,
        modifier = Modifier
            .align(Alignment.Start)
            .padding(start = 4.dp),
    ) {
        Text(text = stringResource(R.string.delete_item))
    }
}

@Composable
fun ColumnScope.SimilarItemsSection(
    state: SimilarItemsScreen.State,
) {
    // An empty list emits nothing, not even the divider or the title.
    if (state.similarItems.isEmpty()) {
        return
    }
    // This draws the same 8dp full-width break as ItemDetailsSectionDivider, written inline.
    Divider(
        thickness = 8.dp,
        color = AppColors.border.divider,
    )
    Text(
        text = stringResource(id = R.string.similar_items),
        modifier = Modifier
            .align(Alignment.Start)
            .padding(
                top = 16.dp,
                start = 16.dp,
                bottom = 8.dp,
            ),
        style = AppTypography.sectionTitle,
        color = TextColors.primary,
    )
    // The top padding is 0dp because the title above already adds 8dp of bottom padding.
    SimilarItemsUi(
        state = state,
        modifier = Modifier
            .align(Alignment.Start)
            .padding(
                top = 0.dp,
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
    )
}

@Composable
fun ItemDetailsSectionDivider() {
    Divider(
        thickness = 8.dp,
        color = AppColors.border.divider,
    )
}

@Composable
fun ColumnScope.OffersSection(state: RegistryOffersScreen.State) {
    Text(
        text = stringResource(id = R.string.offer_the_same_item),
        modifier = Modifier
            .align(Alignment.Start)
            .padding(
                top = 16.dp,
                start = 16.dp,
                bottom = 8.dp,
            ),
        style = AppTypography.sectionTitle,
        color = TextColors.primary,
    )
    // The trailing lambda passes the inset 1dp divider to RegistryOffersUi as its divider content.
    RegistryOffersUi(modifier = Modifier, state = state) {
        RegItemDetailDivider()
    }
}

@Composable
fun OptionRows(state: RegItemDetailsScreen.RegItemDetailsState) {
    // Option toggles always render; the rows after them depend on state.
    ItemDetailsOptionTogglesUi(state.optionTogglesState)

    // Group gift appears, with an inset divider above it, only when groupGiftState is non-null.
    state.groupGiftState?.let { groupGift ->
        RegItemDetailDivider()
        ItemDetailsGroupGiftUi(state = groupGift)
    }

    // The cash fund row is shown only for CashFund items. Editing it sends CashFundClickEvent with
    // the current state.
    if (state.type == RegItemType.CashFund) {
        RegItemDetailDivider()
        CashFundRow(
            name = state.cashFundTitle,
            onEditCashFund = {
                state.eventSink(RegItemDetailsScreen.Event.CashFundClickEvent(state))
            },
        )
    }
}

@Composable
fun RegItemDetailDivider() {
    Divider(
        Modifier.padding(horizontal = 16.dp),
        thickness = 1.dp,
        color = AppColors.border.divider,
    )
}
