/*
 * Renders the gift-giver details as a Circuit overlay backed by a presenter made from its screen.
 * Content maps the presenter's state to a loading circle, an immediate close on error, or a modal
 * sheet listing the giver's gifts, email, address and thank-you status. The overlay finishes with
 * Dismiss when the sheet closes, or with ViewGiftDetails carrying the giver id and a gift key when
 * a gift image is tapped and the state allows navigation. Sending a thank-you is forwarded to the
 * state's eventSink from a coroutine.
 */
package st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet

import androidx.compose.runtime.Composable
import com.slack.circuit.overlay.Overlay
import com.slack.circuit.overlay.OverlayNavigator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import st.babyli.babylist.R
import unnamed.AccentColorBlack
import unnamed.AppButton
import unnamed.AppText
import unnamed.AppTextStyle
import unnamed.BAlert
import unnamed.BAnchor
import unnamed.ButtonIcon
import unnamed.ButtonMedium
import unnamed.ButtonSecondary
import unnamed.GiftImage
import unnamed.LoadingCircle
import unnamed.SheetContainerColor
import unnamed.TextEmphasis
import unnamed.VerticalSpacer
import unnamed.withWeight

class GiftGiverBottomSheetOverlay(
    screen: GiftGiverBottomSheetScreen,
    factory: GiftGiverBottomSheetPresenter.Factory,
) : Overlay<GiftGiverBottomSheetOverlay.OverlayEvent> {
    /**
     * Made once at construction, so presenter state survives recomposition of Content.
     */
    private val presenter = factory.create(screen)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content(navigator: OverlayNavigator<OverlayEvent>) {
        val state = presenter.present()
        // The second argument of onViewGift is a key of the gifts map, stored in ViewGiftDetails
        // as giftId.
        GiftGiverContent(
            state = state,
            onClose = { navigator.finish(OverlayEvent.Dismiss) },
            onViewGift = { id, name -> navigator.finish(OverlayEvent.ViewGiftDetails(id, name)) }
        )
    }

    /**
     * Result delivered to whoever showed the overlay: Dismiss for any close, ViewGiftDetails to
     * open one gift.
     */
    sealed interface OverlayEvent {
        data object Dismiss : OverlayEvent

        data class ViewGiftDetails(val giftGiverId: String, val giftId: String) : OverlayEvent
    }

    fun interface Factory {
        fun create(screen: GiftGiverBottomSheetScreen): GiftGiverBottomSheetOverlay
    }
}

/**
 * Chooses what to show for each presenter state; the remembered sheet state and coroutine scope
 * outlive recompositions so closing can animate.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GiftGiverContent(
    state: GiftGiverBottomSheetScreen.State,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onClose: () -> Unit,
    onViewGift: (String, String) -> Unit,
) {
    val scope = rememberCoroutineScope()

    when (state) {
        // Error draws nothing and calls onClose straight from composition, finishing the overlay
        // with Dismiss.
        GiftGiverBottomSheetScreen.State.Error -> onClose()
        // Loading draws the spinner without a sheet around it.
        GiftGiverBottomSheetScreen.State.Loading -> LoadingCircle()
        is GiftGiverBottomSheetScreen.State.Success -> GiftGiverSheet(
            state = state,
            onDismiss = onClose,
            sheetState = sheetState,
            onViewGift = onViewGift,
            scope = scope,
        )
    }
}

/**
 * Lays out the sheet from top to bottom: close button, missing-thank-you banner, gift images,
 * email, address and thank-you button, with the banner and button only while the giver is not
 * thanked and the other rows only when their data exists.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GiftGiverSheet(
    state: GiftGiverBottomSheetScreen.State.Success,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    onViewGift: (String, String) -> Unit,
    scope: CoroutineScope,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = SheetContainerColor,
    ) {
        // Hides the sheet with its animation first and calls onDismiss once that job completes,
        // including when it is cancelled.
        CloseButton(onClose = {
            scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        })

        if (!state.isThanked) {
            GiftGiverNoThankYouBanner(state = state)
        }

        // Where the state allows it, a tap opens that gift: the giver's id and the gift's token.
        ImageList(
            state = state,
            onImageClick = { index -> if (state.canNavigateFromGift) onViewGift(state.giftGiverId, state.gifts.keys.elementAt(index)) },
        )

        // A null email or address drops the row completely, so the rows' own empty-string
        // fallbacks are not reached from here.
        if (state.email != null) {
            EmailRow(state = state)
        }

        if (state.address != null) {
            AddressRow(state = state)
        }

        if (!state.isThanked) {
            // The event is sent from a coroutine in the remembered scope, and the button shows
            // even when the email is null.
            AppButton(
                onClick = {
                    scope.launch {
                        // A missing email reaches the message as an empty string, not null.
                        state.eventSink(GiftGiverBottomSheetScreen.Event.OnClickSendMessage(state.email ?: ""))
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp, horizontal = 16.dp),
                text = stringResource(R.string.gift_giver_send_thank_you_button),
            )
        }
    }
}

/**
 * Draws the close icon button between two 24 dp spacers, full width with 16 dp side padding.
 */
@Composable
fun CloseButton(onClose: () -> Unit) {
    VerticalSpacer(24.dp)

    ButtonIcon(
        contentDescription = stringResource(R.string.close_icon_description),
        buttonType = ButtonSecondary,
        buttonSize = ButtonMedium,
        onClick = onClose,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    )

    VerticalSpacer(24.dp)
}

/**
 * Shows an alert with the giver's name formatted into the missing-thank-you string, an empty icon
 * slot and the black accent.
 */
@Composable
fun GiftGiverNoThankYouBanner(
    state: GiftGiverBottomSheetScreen.State.Success,
) {
    VerticalSpacer(24.dp)

    BAlert(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.gift_giver_did_not_send_a_thank_you, state.giftGiverName),
        icon = {},
        accentColor = AccentColorBlack,
    )
}

/**
 * Returns before the top spacer when there are no gifts, so an empty map takes no vertical space.
 */
@Composable
fun ImageList(
    state: GiftGiverBottomSheetScreen.State.Success,
    onImageClick: (Int) -> Unit,
) {
    if (state.gifts.isEmpty()) {
        return
    }

    VerticalSpacer(16.dp)

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
    ) {
        // The index is a position in gifts.values; the caller maps it back with keys.elementAt,
        // which relies on keys and values iterating in the same order, e.g. for a map of a to x
        // and b to y, a tap on y gives index 1 and key b.
        itemsIndexed(state.gifts.values.toList()) { index, image ->
            GiftImage(
                image = image,
                onClick = { onImageClick(index) },
            )
        }
    }
}

/**
 * Shows the email with a send-email link that opens a mailto URI built from the raw email.
 */
@Composable
fun EmailRow(
    state: GiftGiverBottomSheetScreen.State.Success,
) {
    VerticalSpacer(24.dp)

    // isLongForm true keeps the email to one line, cut with an ellipsis.
    GiftGiverDetailRow(
        label = stringResource(R.string.auth_email_edittext_placeholder),
        value = state.email ?: "",
        isLongForm = true,
        content = {
            val uriHandler = LocalUriHandler.current
            BAnchor(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                onClick = {
                    uriHandler.openUri("mailto:${state.email}")
                },
                text = stringResource(R.string.send_email_button_text),
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_email),
                        contentDescription = null
                    )
                }
            )
        }
    )
}

@Composable
fun AddressRow(
    state: GiftGiverBottomSheetScreen.State.Success,
) {
    VerticalSpacer(24.dp)

    // The same fallback string is both shown and copied, so the two always match.
    val address = state.address ?: ""
    // isLongForm false lets the address wrap over as many lines as it needs.
    GiftGiverDetailRow(
        label = stringResource(R.string.gift_tracker_gift_details_address_label),
        value = address,
        isLongForm = false,
        content = {
            val clipboardManager = LocalClipboardManager.current
            BAnchor(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                onClick = { clipboardManager.setText(AnnotatedString(address)) },
                text = stringResource(R.string.copy_address_button_title),
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_copy),
                        contentDescription = null
                    )
                }
            )
        },
    )
}

/**
 * Places a label over a value on the left and the action content on the right, centred vertically
 * in one padded row.
 */
@Composable
fun GiftGiverDetailRow(
    label: String,
    value: String,
    // When true the value is kept to a single line.
    isLongForm: Boolean,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all the width the trailing content leaves, so long
        // values are cut or wrap instead of pushing the action off screen.
        Column(
            modifier = Modifier
                .weight(1f),
        ) {
            AppText(
                text = label,
                textStyle = AppTextStyle.L.withWeight(TextEmphasis.Strong),
            )
            VerticalSpacer(2.dp)
            // Int.MAX_VALUE means no line limit, so the ellipsis only applies in the single-line
            // case.
            AppText(
                text = value,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isLongForm) 1 else Int.MAX_VALUE,
                textStyle = AppTextStyle.M.withWeight(TextEmphasis.Regular),
            )
        }

        content()
    }
}
