package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen.UiRegistryOffer
import st.babyli.babylist.model.DiscountOptions
import st.babyli.babylist.model.ProductOfferRowBannerDetails

@Composable
private fun Availability(availability: UiRegistryOffer.Availability) {
    when (availability) {
        is UiRegistryOffer.Availability.Price -> {
            // The price carousel shows only for a non-null, non-blank amount. The availability
            // text below is shown on its own either way.
            if (availability.blPriceAndPromoModel.priceAmount.isNullOrBlank().not()) {
                ProductImageCarousel(
                    blPriceAndPromoModel = availability.blPriceAndPromoModel,
                    size = BLPriceAndPromoModel.Size.Small,
                    highlight = false
                )
            }
            availability.availabilityText?.let { text ->
                Text(text = text, style = BLTextStyle.LABEL, color = ThemeColors.textColor)
            }
        }
        is UiRegistryOffer.Availability.Label -> {
            Text(text = availability.text, style = BLTextStyle.LABEL, color = ThemeColors.textColor)
        }
    }
}

@Composable
private fun BannerSection(details: ProductOfferRowBannerDetails, onBannerAction: () -> Unit) {
    // Each branch of the when must assign both values before they are read, so a new banner kind
    // needs its own branch here.
    val text: String
    val cta: String?
    when (details) {
        is ProductOfferRowBannerDetails.Normal -> {
            // Runs the banner action only once per saved state
            rememberSaveable { onBannerAction() }
            text = details.text
            cta = details.cta
        }
        is ProductOfferRowBannerDetails.Success -> {
            text = stringResource(R.string.get_discounts)
            cta = stringResource(R.string.apply_later)
        }
    }

    val formattedText = buildAnnotatedString {
        withStyle(style = BLTextStyle.LABEL.toSpanStyle()) {
            append(text)
            // The space goes in only when a cta follows, so text without a cta has no trailing
            // space.
            if (cta != null) {
                append(" ")
            }
        }

        // The underline annotation covers only the cta text. With no cta it wraps no characters.
        withAnnotation("annotation_underline", "annotation_underline") {
            if (cta != null) {
                withStyle(BLTextStyle.LABEL.toSpanStyle()) {
                    append(cta)
                }
            }
        }
    }

    // Both tapping the banner and dismissing it call onBannerDismissed, so a tap closes the
    // banner. When that callback is null, the tap does nothing.
    Banner(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .onClick { details.onBannerDismissed?.invoke() },
        content = formattedText,
        iconId = if (details.showIcon) BLIcons.Coin else null,
        contentPadding = PaddingValues(8.dp),
        style = BannerStyle.Normal,
        onDismiss = details.onBannerDismissed
    )
}

@Composable
private fun EditIcon(onClick: () -> Unit) {
    // A 16dp ripple radius is half the 32dp box, so the ripple fills the clipped circle around the
    // centred 16dp glyph.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(CircleShape)
            .onClick(rippleRadius = 16.dp, onClick = onClick)
    ) {
        Image(
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.Center),
            painter = painterResource(id = R.drawable.blic_edit),
            contentDescription = null,
            colorFilter = ColorFilter.tint(ButtonColors.default)
        )
    }
}

@Composable
private fun OfferAction(
    action: UiRegistryOffer.Action,
    onClick: () -> Unit,
    onQuantityChange: (Int) -> Unit
) {
    // Action.None draws nothing, so the row then ends with the column or the edit icon.
    when (action) {
        is UiRegistryOffer.Action.None -> Unit
        is UiRegistryOffer.Action.ActionStyle -> {
            BLTextButton(
                text = stringResource(action.labelRes),
                intent = action.style,
                style = ButtonStyle.TEXT,
                onClick = onClick,
                content = {
                    if (action.labelRes == R.string.buy) {
                        // The warning icon is drawn only inside a button labelled buy.
                        BLIcons.Alert.IfNotNull {
                            // The size comes before the padding, so the 4dp end gap is taken out
                            // of the 16dp and the glyph is drawn 12dp wide.
                            Icon(
                                painter = painterResource(id = it),
                                tint = ColorTokens.WARNING_ORANGE_LIGHT,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp)
                                    .padding(end = 4.dp)

                            )
                        }
                    }
                }
            )
        }
        is UiRegistryOffer.Action.QuantityPicker -> {
            QuantityPicker(
                quantity = action.quantity,
                onQuantityChange = onQuantityChange
            )
        }
        is UiRegistryOffer.Action.NotifyBackInStockConfirmation -> {
            Row {
                BLIcons.Check.Icon(
                    modifier = Modifier.size(16.dp),
                    tint = ColorTokens.GREEN
                )
                HSpacer(4)
                Text(
                    text = stringResource(R.string.success),
                    style = BLTextStyle.LABEL_BOLD,
                    color = ThemeColors.textColorSecond
                )
            }
        }
    }
}

@Composable
fun OfferRow(
    retailer: String,
    title: String,
    availability: UiRegistryOffer.Availability,
    action: UiRegistryOffer.Action,
    showEditIcon: Boolean = false,
    bannerDetails: ProductOfferRowBannerDetails? = null,
    discountOptions: DiscountOptions? = null,
    onEditClick: () -> Unit,
    onRowClick: () -> Unit,
    onActionClick: () -> Unit,
    onQuantityChange: (Int) -> Unit,
    onBannerAction: () -> Unit,
    onDiscountSelected: (String) -> Unit
) {
    // onClick comes before padding, so the horizontal padding is also part of the row's tap area.
    Column(
        modifier = Modifier
            .onClick { onRowClick() }
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified leaves the retailer logo in its own colours instead of tinting it.
            Icon(
                painter = painterResource(id = RetailerLookup.getIconResId(retailer)),
                contentDescription = stringResource(id = R.string.retailer_icon_at_index),
                modifier = Modifier
                    .padding(top = 12.dp, end = 8.dp, bottom = 12.dp)
                    .size(32.dp)
                    .clip(CircleShape),
                tint = Color.Unspecified
            )
            StoreAndPriceColumn(title, availability)

            if (showEditIcon) {
                EditIcon(onEditClick)
            }
            OfferAction(action, onActionClick, onQuantityChange)
        }

        bannerDetails?.let {
            BannerSection(it, onBannerAction)
        }
        // Only each discount's text is passed on, so onDiscountSelected gets the chosen text
        // string.
        discountOptions?.let { options ->
            DiscountOfferSheet(
                Modifier.padding(bottom = 16.dp), options.discounts.map { it.text }, onDiscountSelected, options.disclaimer
            )
        }
    }
}

/**
 * The RowScope receiver is needed for weight. The column takes the width left over, which keeps
 * the edit icon and the action at the row's end.
 */
@Composable
private fun RowScope.StoreAndPriceColumn(title: String, availability: UiRegistryOffer.Availability) {
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(vertical = 8.dp)
    ) {
        Text(text = title, style = BLTextStyle.SUBHEAD_BOLD, color = ThemeColors.textColorSecond)
        Availability(availability)
    }
}
