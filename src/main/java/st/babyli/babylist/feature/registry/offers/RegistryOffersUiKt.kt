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
import unnamed.ColorPalette2
import unnamed.OfferRow
import unnamed.ProgressIndicator
import unnamed.TextColors
import unnamed.noRippleClickable
import unnamed.rippleClickable

@Composable
fun RegistryOffersUi(
    modifier: Modifier,
    state: RegistryOffersScreen.State,
    divider: (@Composable () -> Unit)? = null,
) {
    // The indicator is drawn alongside the offer list, not instead of it, so rows stay visible
    // while loading.
    if (state.isLoading) {
        ProgressIndicator()
    }
    Column(
        modifier = modifier.noRippleClickable { state.handle(RegistryOffersScreen.Event.OnSurfaceClicked) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        state.offers.forEach { offer ->
            RegItemOfferRow(state, offer)
            // The divider follows every offer, including the last, so one also separates the final
            // offer from the add row.
            if (divider != null) {
                divider()
            }
        }
        // Always rendered last, even when there are no offers.
        AddBuyingOptionsRow(onClick = { state.handle(RegistryOffersScreen.Event.OnAddLinkClicked) })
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

    // Keyed on state and the product offer, so the same lambda is reused across recompositions
    // until either key changes.
    val event: (ProductOffer) -> Unit = remember(state, offer1) {
        { productOffer: ProductOffer -> state.handle(RegistryOffersScreen.Event.OfferSelected(productOffer)) }
    }
    val event2: (ProductOffer) -> Unit = remember(state, offer1) {
        { productOffer: ProductOffer -> state.handle(RegistryOffersScreen.Event.OnEditClicked(productOffer)) }
    }

    val shouldPromptEditOnViewDetails: ProductOfferEditOnViewDetails? = offer1.shouldPromptEditOnViewDetails

    // A banner appears only on the offer whose id matches lastVisitedOfferId and that carries an
    // edit prompt. Every other row gets null details, so at most one row shows a banner.
    val details = if (shouldPromptEditOnViewDetails != null && id != null && offer1.id == id) {
        // Both banner variants send OfferSelected from their main action and OnEditClicked from
        // edit. Only the layout and text differ, chosen by showSuccessBanner.
        if (showSuccessBanner) {
            ProductOfferRowBannerDetails.Success(
                onReceiptUploadClicked = {
                    event(offer1)
                },
                onEditClicked = {
                    event2(offer1)
                },
            )
        } else {
            ProductOfferRowBannerDetails.Normal(
                message = shouldPromptEditOnViewDetails.message,
                title = shouldPromptEditOnViewDetails.cta,
                onClick = {
                    event(offer1)
                },
                onEditClicked = {
                    event2(offer1)
                },
            )
        }
    } else {
        null
    }

    val event3: () -> Unit = remember(state, offer1) {
        { state.handle(RegistryOffersScreen.Event.SwitchChanged(offer1)) }
    }
    val event4: () -> Unit = remember(offer, state) {
        { state.handle(RegistryOffersScreen.Event.OfferClicked(offer)) }
    }
    val event5: () -> Unit = remember(state, offer) {
        { state.handle(RegistryOffersScreen.Event.OfferLongClicked(offer)) }
    }
    // The Boolean argument is ignored. The event reads the product offer and its action from the
    // remembered offer.
    val event6: (Boolean) -> Unit = remember(offer, state) {
        { _: Boolean -> state.handle(RegistryOffersScreen.Event.OfferMoreClicked(offer.productOffer, offer.action)) }
    }
    val event7: () -> Unit = remember(state, offer1) {
        { state.handle(RegistryOffersScreen.Event.RefreshClicked(offer1)) }
    }
    // Keyed on state alone, because it forwards whatever event the row emits.
    val handler: (RegistryOffersScreen.Event) -> Unit = remember(state) {
        { action: RegistryOffersScreen.Event -> state.handle(action) }
    }

    OfferRow(
        details = details,
        domain = offer1.storeDomain,
        name = offer1.storeName,
        status = offer.availability,
        action = offer.action,
        discountOptions = offer.discountOptions,
        showEditIcon = offer.showEditIcon,
        onSwitchChanged = event3,
        onOfferClicked = event4,
        onOfferLongClicked = event5,
        onMoreClicked = event6,
        onRefreshClicked = event7,
        onAction = handler,
    )
}

@Composable
fun AddBuyingOptionsRow(
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(onClick = { onClick() })
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Left inset 16dp, icon 24dp and gap 8dp put the label at 48dp from the row's start.
        Spacer(Modifier.width(16.dp))
        Icon(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = stringResource(R.string.add_buying_options_icon_description),
            modifier = Modifier.size(24.dp),
            tint = AppColors.iconTint.value,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.add_buying_options),
            style = ColorPalette2.labelStyle,
            color = TextColors.label.value,
        )
    }
}
