/*
 * Draws the top of the registry item details screen. It shows a row with the item image, the title
 * and price column and, unless the header edits inline, an edit button, followed by a divider.
 * Each user action becomes an Event sent to state.eventSink. None of these composables change
 * state themselves, so what shows after an edit depends on the State that comes back. State flags
 * choose between read-only text and an editable title field, and between the secondary actions
 * under the price. The scroll position passed in is used only by the effect collector started on
 * entry.
 */
package st.babyli.babylist.feature.registry.regitemdetails.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.ScrollState as MotionController
import androidx.compose.foundation.background as tokenBackground
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen.Event
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen.State
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailDivider as regItemDetailDivider
import st.babyli.babylist.model.registry.RegItemType
import unnamed.BLBadge
import unnamed.BLButton
import unnamed.ButtonSize as BLButtonSize
import unnamed.ButtonStyle as BLButtonType
import unnamed.AppColors as BLColorScheme
import unnamed.BLIcons
import unnamed.RemoteImage as BLImage
import unnamed.AppColors as BLPalette
import unnamed.AppShapes as BLShapes
import unnamed.BLText
import unnamed.BLTextField
import unnamed.AppTypography as BLTypography
import unnamed.TextColors as ColorTokens
import unnamed.ImageSource
import unnamed.bold
import unnamed.rippleClickable as pressClickable
import unnamed.withColor

@Composable
fun RegItemDetailsHeaderUi(
    state: State,
    motion: MotionController,
    modifier: Modifier = Modifier,
) {
    // Each effect goes to ScrollCollector: ScrollToEnd animates the screen's shared scroll
    // position to its end (where the offers sit).
    LaunchedEffect(state.effectFlow, block = flowCollectLambda(state, motion))
    // The header is a single column: the image and title row first, then a divider with 24dp of
    // space above and below it.
    Column(modifier = modifier) {
        Row(modifier = Modifier.padding(start = 16.dp)) {
            // A non-null tempImageUrl takes precedence over imageUrl. When tempImageUrl is null,
            // the image falls back to imageUrl.
            ImageBox(
                image = state.tempImageUrl ?: state.imageUrl,
                badge = state.badgeText,
                canEdit = state.useInlineHeaderEditing,
                onEdit = { state.eventSink(Event.ImageClicked) },
            )
            TitleAndPrice(state)
            // The edit-details action is offered only when the header does not edit inline.
            if (!state.useInlineHeaderEditing) {
                IconButton(
                    onClick = { state.eventSink(Event.EditDetailsClicked) },
                    modifier = Modifier
                        .align(Alignment.Top)
                        .padding(end = 8.dp),
                ) {
                    BLIcons.Edit(
                        contentDescription = stringResource(
                            id = R.string.registry_item_details_action_delete_content_desc,
                        ),
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        regItemDetailDivider()
        Spacer(modifier = Modifier.height(24.dp))
    }
}

@Composable
fun ImageBox(
    image: String?,
    badge: String?,
    canEdit: Boolean,
    onEdit: () -> Unit,
) {
    // The whole box calls onEdit when pressed, whether or not canEdit is true. canEdit only
    // decides whether the corner edit icon is drawn.
    Box(
        modifier = Modifier.pressClickable(onClick = onEdit),
    ) {
        // The image is a fixed 120dp square. It is clipped to the large shape and filled with the
        // secondary surface colour in that same shape, so the placeholder or an empty image still
        // shows rounded corners.
        BLImage(
            url = image,
            contentDescription = stringResource(R.string.registry_item_details_image_content_desc),
            modifier = Modifier
                .size(120.dp)
                .clip(BLShapes.large)
                .tokenBackground(BLColorScheme.surface.secondary, BLShapes.large),
            contentScale = ContentScale.Crop,
            placeholder = ImageSource.ImageResourceId(R.drawable.ic_img_placeholder),
        )
        // With no alignment given, the badge sits at the Box's default top-start corner, inset by
        // 4dp.
        if (badge != null) {
            BLBadge(
                text = badge,
                modifier = Modifier.padding(4.dp),
            )
        }
        if (canEdit) {
            // The edit icon sits at the bottom-end corner and fires the same onEdit as a press on
            // the whole image.
            IconButton(
                onClick = onEdit,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(4.dp),
            ) {
                BLIcons.Edit(
                    contentDescription = stringResource(
                        id = R.string.registry_item_details_image_edit_btn_content_desc,
                    ),
                )
            }
        }
    }
}

@Composable
fun RowScope.TitleAndPrice(
    state: State,
) {
    // weight(1F) gives this column whatever row width is left after the 120dp image and the
    // optional edit button. It aligns to the top when inline editing is on, where the taller text
    // field is shown, and is centred vertically otherwise.
    Column(
        modifier = Modifier
            .weight(1F)
            .align(if (state.useInlineHeaderEditing) Alignment.Top else Alignment.CenterVertically)
            .padding(start = 16.dp),
    ) {
        // isTombstoned receives useInlineHeaderEditing, isAuthorized receives isEditable, and
        // isReadOnly is the inverse of isTitleEditable.
        TitleField(
            isTombstoned = state.useInlineHeaderEditing,
            isAuthorized = state.isEditable,
            title = state.title,
            isReadOnly = !state.isTitleEditable,
            onTitleChanged = { state.eventSink(Event.TitleUpdated(it)) },
        )
        // CashFund, ExternalRegistry and Favor items never show the price line. Every other type
        // shows the price unless the item is a savings fund.
        when (state.type) {
            RegItemType.CashFund,
            RegItemType.ExternalRegistry,
            RegItemType.Favor,
            -> {}
            else -> {
                if (!state.isSavingsFund) {
                    // The price string is shown as given, with no formatting applied here.
                    Text(
                        text = state.price,
                        style = BLTypography.body.bold(),
                    )
                }
            }
        }
        // A null stockStatusText hides the stock line and its 6dp top gap entirely.
        if (state.stockStatusText != null) {
            Text(
                text = state.stockStatusText,
                modifier = Modifier.padding(top = 6.dp),
                style = BLTypography.caption.bold(),
            )
        }
        HeaderSecondaryAction(state)
    }
}

@Composable
fun TitleField(
    isTombstoned: Boolean,
    isAuthorized: Boolean,
    title: String,
    isReadOnly: Boolean,
    onTitleChanged: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // For the inline field, the raw title is used even when blank, so the field can show its own
    // hint. Otherwise a blank title is replaced by the placeholder string; for example, a title of
    // "  " displays the placeholder text.
    val itemName = if (isTombstoned) {
        title
    } else {
        if (title.isBlank()) {
            stringResource(id = R.string.registry_item_details_title_placeholder)
        } else {
            title
        }
    }
    // Both flags must be true to get the text field. If isTombstoned is true but isAuthorized is
    // false, plain Text shows the raw title, which may be blank.
    if (isTombstoned && isAuthorized) {
        // The value comes from state, so each keystroke only appears once a TitleUpdated event
        // yields a new title. Padding is start 0, top 0, end 20dp, bottom 12dp. Done clears focus.
        BLTextField(
            modifier = Modifier.padding(0.dp, 0.dp, 20.dp, 12.dp).fillMaxWidth(1F),
            value = itemName,
            enabled = !isReadOnly,
            onValueChange = onTitleChanged,
            placeholder = stringResource(id = R.string.registry_add_item_dialog_field_name_hint),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
            ),
            maxLines = 3,
        )
    } else {
        // Titles longer than three lines are cut off with an ellipsis.
        Text(
            modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 8.dp),
            text = itemName,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = BLTypography.body,
        )
    }
}

@Composable
fun HeaderSecondaryAction(state: State) {
    val externalRegistryState = state.externalRegistryState
    // At most one secondary action shows, checked in this order: the view-offers link, then the
    // external registry state, then the savings fund button.
    if (state.showViewOffersLink) {
        BLText(
            text = stringResource(
                id = R.string.registry_item_details_view_offers_in_store,
            ),
            modifier = Modifier
                .padding(top = 6.dp)
                .clickable(onClick = { state.eventSink(Event.ViewOffersClicked) }),
            style = BLTypography.caption.withColor(ColorTokens.link),
        )
    } else if (externalRegistryState != null) {
        // The when covers both ExternalRegistryState values. Rsvp offers a button that sends
        // TransferExternalRegistryClicked, and Transfer shows a static badge.
        when (externalRegistryState) {
            RegItemDetailsScreen.ExternalRegistryState.Rsvp -> BLButton(
                text = stringResource(
                    id = R.string.registry_item_details_rsvp,
                ),
                style = BLButtonType.Tertiary,
                size = BLButtonSize.Small,
                onClick = { state.eventSink(Event.TransferExternalRegistryClicked) },
            )
            RegItemDetailsScreen.ExternalRegistryState.Transfer ->
                TransferredBadge()
        }
    } else if (state.savingsFundUrl != null) {
        // Shown only when savingsFundUrl is non-null and neither earlier branch applied. The value
        // of savingsFundUrl itself is never read here.
        BLButton(
            text = stringResource(id = R.string.registry_item_details_buy_from_store),
            style = BLButtonType.Tertiary,
            size = BLButtonSize.Small,
            onClick = { state.eventSink(Event.ManageFundClicked) },
            modifier = Modifier.padding(top = 6.dp),
        )
    }
}

@Composable
fun TransferredBadge() {
    // A 16dp check icon is followed after a 4dp gap by the label, and both use the success colour.
    // The 20dp end padding keeps the badge clear of the row's right edge.
    Row(
        modifier = Modifier.padding(end = 20.dp),
    ) {
        val colors = BLPalette
        BLIcons.Check(
            modifier = Modifier.size(16.dp),
            tint = colors.success,
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(id = R.string.registry_item_rsvp_label),
            style = BLTypography.caption.withColor(colors.success),
        )
    }
}
