/*
 * Renders a registry item's buying offers from a RegistryOffersScreen.State, followed by a row for
 * adding another buying option. Each offer row turns taps into events sent through
 * state.eventSink, so these composables keep no state of their own beyond remembered callbacks.
 * RegItemOfferRow chooses whether a row shows an edit-prompt banner, and which kind, from the
 * state's last visited offer id and success flag.
 */
package st.babyli.babylist.feature.registry.offers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.model.ProductOffer
import st.babyli.babylist.model.ProductOfferEditOnViewDetails
import st.babyli.babylist.model.ProductOfferRowBannerDetails
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.OfferRow
import unnamed.ProgressIndicator
import unnamed.TextColors
import unnamed.rippleClickable

@Composable
fun RegistryOffersUi(
    modifier: Modifier,
    state: RegistryOffersScreen.State,
    divider: (@Composable () -> Unit)? = null,
) {
    // The indicator is drawn in addition to the column, not in place of it, so offers already in
    // state stay visible while loading.
    if (state.isLoading) {
        ProgressIndicator()
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        state.offers.forEach { offer ->
            RegItemOfferRow(state, offer)
            // When given, a divider follows every offer, including the last, so one also sits
            // above the add row.
            if (divider != null) {
                divider()
            }
        }
        // The add row is always shown, even when the offer list is empty.
        AddBuyingOptionsRow(onClick = { state.eventSink(RegistryOffersScreen.Event.AddBuyingOptionClicked) })
    }
}

@Composable
fun RegItemOfferRow(
    state: RegistryOffersScreen.State,
    offer: RegistryOffersScreen.UiRegistryOffer,
) {
    val offer1: ProductOffer = offer.productOffer
    val id: Int? = state.lastVisitedOfferId
    val showSuccessBanner: Boolean = state.showSuccessBanner

    // Callbacks are remembered on state and offer, so recompositions with the same inputs pass the
    // same lambda instances to OfferRow.
    val editClicked: () -> Unit = remember(state, offer1) {
        { state.eventSink(RegistryOffersScreen.Event.EditBuyingOptionClicked(offer1)) }
    }
    val bannerClosed: () -> Unit = remember(state, offer1) {
        { state.eventSink(RegistryOffersScreen.Event.CloseBannerClicked(offer1)) }
    }

    val shouldPromptEditOnViewDetails: ProductOfferEditOnViewDetails? = offer1.shouldPromptEditOnViewDetails

    // A banner appears only on the row whose offer id equals lastVisitedOfferId and only if that
    // offer has an edit prompt. For example, lastVisitedOfferId 7 puts a banner on the offer with
    // id 7 and on no other row. A null id gives no banner on any row.
    val details = if (shouldPromptEditOnViewDetails != null && id != null && offer1.id == id) {
        // Both banner variants edit the offer when tapped and close when dismissed. Only the
        // layout and text differ, chosen by showSuccessBanner.
        if (showSuccessBanner) {
            ProductOfferRowBannerDetails.Success(
                onBannerTapped = editClicked,
                onBannerDismissed = bannerClosed,
            )
        } else {
            ProductOfferRowBannerDetails.Normal(
                text = shouldPromptEditOnViewDetails.message,
                cta = shouldPromptEditOnViewDetails.cta,
                onBannerTapped = editClicked,
                onBannerDismissed = bannerClosed,
            )
        }
    } else {
        null
    }

    val rowClicked: () -> Unit = remember(state, offer1) {
        { state.eventSink(RegistryOffersScreen.Event.OfferRowClicked(offer1)) }
    }
    // This callback is keyed on the UI offer rather than the product offer, because the event
    // carries the whole UiRegistryOffer.
    val actionClicked: () -> Unit = remember(offer, state) {
        { state.eventSink(RegistryOffersScreen.Event.OfferButtonClicked(offer)) }
    }
    // Only the quantity picker changes a quantity; it sends the cart item with its old and new
    // quantity.
    val quantityChanged: (Int) -> Unit = remember(offer, state) {
        { quantity: Int ->
            (offer.action as? RegistryOffersScreen.UiRegistryOffer.Action.QuantityPicker)?.let {
                // The picker's current quantity becomes the old value. For example, a picker at 2
                // changed to 3 sends the cart item uuid with 2 and 3. With any other action kind,
                // nothing is sent.
                state.eventSink(RegistryOffersScreen.Event.UpdateCartItemQuantity(it.cartItemUuid, it.quantity, quantity))
            }
        }
    }
    val bannerShown: () -> Unit = remember(state, offer1) {
        { state.eventSink(RegistryOffersScreen.Event.UpdateBannerViewed(offer1)) }
    }

    // The discount-expansion lambda is not remembered, so it is recreated on each recomposition.
    // It forwards the expanded flag unchanged.
    OfferRow(
        retailer = offer1.storeDomain,
        title = offer1.getStoreName(),
        availability = offer.availability,
        action = offer.action,
        showEditIcon = offer.showEditIcon,
        bannerDetails = details,
        discountOptions = offer.discountOptions,
        onEditClick = editClicked,
        onRowClick = rowClicked,
        onActionClick = actionClicked,
        onQuantityChange = quantityChanged,
        onBannerAction = bannerShown,
        onDiscountExpandedChange = { state.eventSink(RegistryOffersScreen.Event.DiscountOptionsExpanded(it)) },
    )
}

@Composable
fun AddBuyingOptionsRow(
    onClick: () -> Unit,
) {
    // The click modifier comes before the padding, so the 16dp vertical padding is part of the
    // tappable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(onClick = { onClick() })
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(16.dp))
        Icon(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = stringResource(R.string.add_buying_options_icon_description),
            modifier = Modifier.size(24.dp),
            tint = AppColors.icon.primary,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.add_buying_options),
            style = AppTypography.body,
            color = TextColors.primary,
        )
    }
}
