/*
 * Renders one retailer offer as a tappable row: the retailer icon, the title and availability, an
 * optional edit icon and an action control, then an optional discount banner and optional discount
 * details underneath. OfferRow is the only public entry point. It hands its data and callbacks
 * down to private composables, which report every interaction back to the caller instead of
 * keeping their own state. The one piece of remembered state is the saveable block in
 * BannerSection.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen.UiRegistryOffer
import st.babyli.babylist.model.DiscountOptions
import st.babyli.babylist.model.ProductOfferRowBannerDetails

@Composable
private fun Availability(availability: UiRegistryOffer.Availability) {
    when (availability) {
        is UiRegistryOffer.Availability.Price -> {
            // The price is nullable. The price row is shown only when it is non-blank, so orEmpty
            // only satisfies the type after that check.
            val price = availability.blPriceAndPromoModel.price
            if (price.isNullOrBlank().not()) {
                Row {
                    OfferPrice(price.orEmpty(), AppTypography.bodySmall, availability.blPriceAndPromoModel.isSale)
                    HorizontalSpacer(4.dp)
                    CompareAtPrice(availability.blPriceAndPromoModel.compareAt, AppTypography.bodySmall)
                }
            }
            // The availability text is shown even when the price row is skipped, so a blank price
            // with availability text renders just that line.
            availability.availabilityText?.let { text ->
                Text(text = text, style = AppTypography.bodySmall, color = AppColors.text.primary)
            }
        }
        is UiRegistryOffer.Availability.Label -> {
            Text(text = availability.text, style = AppTypography.bodySmall, color = AppColors.text.primary)
        }
    }
}

@Composable
private fun BannerSection(details: ProductOfferRowBannerDetails, onBannerAction: () -> Unit) {
    // Both values are assigned once in every branch of the when, so a new banner subtype needs a
    // branch that sets both before the text is built.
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
            // The Success case ignores any text carried by details and always shows the two fixed
            // string resources.
            text = stringResource(R.string.get_discounts)
            cta = stringResource(R.string.apply_later)
        }
    }

    // A trailing space is added only when a call-to-action exists. For example, text "Save 15%"
    // with cta "Apply" yields "Save 15% Apply", with only "Apply" underlined.
    val formattedText = buildAnnotatedString {
        withStyle(style = AppTypography.bodySmall.toSpanStyle()) {
            append(text)
            if (cta != null) {
                append(" ")
            }
        }

        // The annotation wraps just the call-to-action span, so its range is empty when cta is
        // null.
        withAnnotation("annotation_underline", "annotation_underline") {
            if (cta != null) {
                withStyle(AppTypography.bodySmall.toSpanStyle().copy(textDecoration = TextDecoration.Underline)) {
                    append(cta)
                }
            }
        }
    }

    // Tapping the banner runs its action; the close icon beside it dismisses it.
    Row(modifier = Modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The banner tap calls details.onBannerTapped, not onBannerAction. Its weight(1f) takes
        // the width left over, which keeps the 16dp close icon at the end.
        BlBanner(
            message = formattedText,
            icon = {
                if (details.showIcon) {
                    BLIcons.Discount1(Modifier.size(16.dp))
                }
            },
            backgroundColor = AppColors.background.secondary,
            borderColor = AppColors.border.subtle,
            modifier = Modifier
                .weight(1f)
                .clickable { details.onBannerTapped() },
        )
        // The close icon's own clickable handles the dismissal tap, so the tap does not reach the
        // banner's click handler.
        BLIcons.Close(Modifier.size(16.dp).clickable { details.onBannerDismissed() })
    }
}

@Composable
private fun EditIcon(onClick: () -> Unit) {
    // The Box is clipped to a circle before clickable is applied, so the 32dp touch area and its
    // ripple are round around the centered 16dp image.
    Box(
        modifier = Modifier
            .size(32.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick)
    ) {
        Image(
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.Center),
            painter = painterResource(id = R.drawable.blic_edit),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppColors.icon.primary)
        )
    }
}

@Composable
private fun OfferAction(
    action: UiRegistryOffer.Action,
    onClick: () -> Unit,
    onQuantityChange: (Int) -> Unit
) {
    // The None action renders nothing, so the row then ends at the text column or the edit icon.
    when (action) {
        is UiRegistryOffer.Action.None -> Unit
        is UiRegistryOffer.Action.ActionStyle -> {
            // The action's icon, when it has one, leads its label.
            AppButton(
                text = stringResource(action.labelRes),
                onClick = onClick,
                style = action.style,
                size = ButtonSize.Small,
                leadingIcon = action.iconRes?.let { iconRes ->
                    {
                        Icon(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
            )
        }
        is UiRegistryOffer.Action.QuantityPicker -> {
            // The picker shows the quantity from the action and only reports changes. The
            // displayed number updates only after the caller supplies a new action.
            QuantityPicker(
                value = action.quantity,
                onValueChange = onQuantityChange
            )
        }
        is UiRegistryOffer.Action.NotifyBackInStockConfirmation -> {
            Row {
                BLIcons.Check(
                    modifier = Modifier.size(16.dp),
                    tint = AppColors.success
                )
                HorizontalSpacer(4.dp)
                // The confirmation shows a green check followed by a fixed success label and has
                // no click handling of its own.
                Text(
                    text = stringResource(R.string.success),
                    style = AppTypography.bodyBold,
                    color = AppColors.text.secondary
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
    onDiscountExpandedChange: (Boolean) -> Unit
) {
    // Because clickable comes before padding, the row's tap area includes the 16dp side padding.
    // Nested clickables such as the edit icon, action and banner handle their own taps.
    Column(
        modifier = Modifier
            .clickable { onRowClick() }
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The retailer name is mapped to a drawable. Color.Unspecified keeps the icon's own
            // colors rather than tinting it.
            Icon(
                painter = painterResource(id = RetailerLookup.getIconResId(retailer)),
                contentDescription = stringResource(id = R.string.retailer_icon_at_index),
                modifier = Modifier
                    .padding(top = 12.dp, end = 8.dp, bottom = 12.dp)
                    .size(32.dp)
                    .clip(CircleShape),
                tint = Color.Unspecified
            )
            // This column takes all remaining width, which pushes the edit icon and the action to
            // the end of the row.
            StoreAndPriceColumn(title, availability)

            if (showEditIcon) {
                EditIcon(onEditClick)
            }
            // The action always follows the edit icon when both are shown.
            OfferAction(action, onActionClick, onQuantityChange)
        }

        // The banner section is composed only when bannerDetails is non-null, which is also the
        // only time onBannerAction can run.
        bannerDetails?.let {
            BannerSection(it, onBannerAction)
        }
        // Only each discount's text is passed on; opening or closing the list is reported.
        discountOptions?.let { options ->
            DiscountOfferDetails(
                Modifier.padding(bottom = 16.dp), ArrayList(options.discounts.map { it.text }), onDiscountExpandedChange, options.disclaimer
            )
        }
    }
}

@Composable
private fun RowScope.StoreAndPriceColumn(title: String, availability: UiRegistryOffer.Availability) {
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(vertical = 8.dp)
    ) {
        // The bold title sits above whichever availability variant is passed in.
        Text(text = title, style = AppTypography.bodyBold, color = AppColors.text.primary)
        Availability(availability)
    }
}
