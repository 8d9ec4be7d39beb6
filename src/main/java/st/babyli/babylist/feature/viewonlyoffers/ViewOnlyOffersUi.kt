/*
 * Draws the view-only offers screen as one scrolling column: a close button, a tappable product
 * header, an offers heading when there is one, and a row for each offer. Every user action goes
 * out through state.eventSink. The close button and the header both send Close, and each row sends
 * OfferClicked with that offer's url and store name. OfferRow places a compare-at price above
 * OfferContent, which lays out the logo, store name, badge, price and chevron in a single row.
 */
package st.babyli.babylist.feature.viewonlyoffers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppIcons
import unnamed.AppShapes
import unnamed.AppTheme
import unnamed.AppTypography
import unnamed.CalloutBadge
import unnamed.CompareAtPrice
import unnamed.RemoteImage as ImageCard
import unnamed.ImageSource
import unnamed.OfferPrice
import unnamed.PriceStyle
import unnamed.appClickable
import unnamed.emphasized

@Composable
fun ViewOnlyOffersUi(
    modifier: Modifier,
    state: ViewOnlyOffersScreen.State,
) {
    // The column is not lazy, so every offer row is composed at once and scrolling makes room for
    // a long list.
    Column(
        modifier = modifier.verticalScroll(state = rememberScrollState()).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // align(Alignment.End) puts the icon at the right edge, overriding the column's start
        // alignment for this child alone.
        IconButton(
            onClick = { state.eventSink(ViewOnlyOffersScreen.ViewOnlyOffersEvent.Close) },
            modifier =
                Modifier
                    .align(Alignment.End)
                    .padding(
                        top = 4.dp,
                        end = 4.dp,
                    ),
        ) {
            AppIcons.Back()
        }

        // Tapping the product header sends the same Close event as the back button.
        ProductInfo(
            title = state.productName,
            imageUrl = state.productImageUrl,
            onClick = { state.eventSink(ViewOnlyOffersScreen.ViewOnlyOffersEvent.Close) },
        )

        Spacer(Modifier.height(16.dp))

        // With an empty offers list the heading and its gap are skipped, so only the close button,
        // the header and the bottom spacer remain.
        if (state.offers.isNotEmpty()) {
            Text(
                text = stringResource(R.string.offers_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppTheme.colors.primary,
                style = AppTypography.body.emphasized(),
            )

            Spacer(Modifier.height(8.dp))
        }

        // Each click lambda captures its own offer, so the event carries that row's url and
        // storeName.
        state.offers.forEach { offer ->
            OfferRow(
                offer = offer,
                onClick = {
                    state.eventSink(ViewOnlyOffersScreen.ViewOnlyOffersEvent.OfferClicked(offer.url, offer.storeName))
                },
            )
        }

        Spacer(Modifier.height(40.dp))
    }
}

/**
 * This is a ColumnScope extension so that the Row can call align(Alignment.Start) on the parent
 * column, which OfferRow provides.
 */
@Composable
fun ColumnScope.OfferContent(offer: ViewOnlyOffersScreen.ViewOnlyOffer) {
    Row(
        modifier = Modifier.align(Alignment.Start),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This value is read once and shared by the badge and price branches. When it is null,
        // neither one is drawn and the row shows just the logo, name and chevron.
        val priceDisplay = offer.priceDisplay
        // The null contentDescription marks the store logo as decorative, so only the store name
        // is read out.
        Image(
            painter = painterResource(offer.imageResId),
            contentDescription = null,
            modifier =
                Modifier
                    .size(32.dp)
                    .clip(CircleShape),
        )
        Spacer(Modifier.width(8.dp))

        Text(
            text = offer.storeName,
            style = AppTypography.bodyBold,
        )

        // Pushes the badge, price and chevron to the end of the row
        Spacer(Modifier.weight(1f))

        // The 4.dp gap is added only along with a badge, so without a badge the price follows the
        // weighted spacer directly.
        priceDisplay?.badgeCallout?.let { badgeCallout ->
            CalloutBadge(text = badgeCallout)
            Spacer(Modifier.width(4.dp))
        }

        // Current price
        priceDisplay?.price?.let { price ->
            OfferPrice(
                price = price,
                size = PriceStyle.Size.Primary.style,
                isSale = priceDisplay.isSale,
            )
        }

        // The chevron is drawn on every row, whatever priceDisplay holds.
        AppIcons.ChevronRight(
            modifier =
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 8.dp),
            tint = AppColors.icon.secondary,
        )
    }
}

/**
 * The whole block, including the compare-at price and the divider, is a single click target.
 */
@Composable
fun OfferRow(
    offer: ViewOnlyOffersScreen.ViewOnlyOffer,
    onClick: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .appClickable { onClick() }
                .padding(start = 16.dp)
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With a compare-at price the top gap shrinks from 16.dp to 4.dp, leaving room for that
        // smaller price above the main row. The 6.dp y-offset below then pulls it down toward the
        // row.
        Spacer(Modifier.height(if (offer.priceDisplay?.compareAt != null) 4.dp else 16.dp))

        // Compare price, shown above the offer when available
        CompareAtPrice(
            price = offer.priceDisplay?.compareAt,
            size = PriceStyle.Size.Secondary.style,
            modifier =
                Modifier
                    .align(Alignment.End)
                    .padding(end = 40.dp)
                    .offset(y = 6.dp),
        )

        // This is called inside the Column so that OfferContent gets its ColumnScope receiver.
        OfferContent(offer)

        Spacer(Modifier.height(16.dp))
        // The column's 16.dp start padding plus this 40.dp puts the divider's start 56.dp in. That
        // lines it up with the store name, which sits after 16.dp + 32.dp logo + 8.dp gap = 56.dp.
        HorizontalDivider(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 40.dp),
            thickness = 1.dp,
            color = AppColors.border.subtle,
        )
    }
}

/**
 * The header pairs an 80.dp cropped image with a title cut to two lines and an ellipsis, and the
 * whole row acts as one click target.
 */
@Composable
fun ProductInfo(
    title: String,
    imageUrl: String?,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .appClickable { onClick() }
                .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clip comes before background, so both the image and the surface colour behind it take
        // the medium shape. The placeholder drawable is passed for the card to use when it has no
        // image to show.
        ImageCard(
            url = imageUrl,
            contentDescription = stringResource(R.string.product_image),
            modifier =
                Modifier
                    .size(80.dp)
                    .align(Alignment.CenterVertically)
                    .clip(AppShapes.medium)
                    .background(AppColors.surface.secondary, AppShapes.medium),
            contentScale = ContentScale.Crop,
            placeholder = ImageSource.ImageResourceId(R.drawable.placeholder),
        )

        Spacer(Modifier.width(12.dp))

        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.bodyBold,
        )
    }
}
