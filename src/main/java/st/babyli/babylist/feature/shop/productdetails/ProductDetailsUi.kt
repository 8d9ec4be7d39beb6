/*
 * Renders ProductDetailsUiState: a centred progress indicator while loading, or the product page
 * once loaded. The page is a scrolling column weighted to take whatever height the action footer
 * leaves, so the footer stays pinned below it. Taps become ProductDetailsEvents sent to the
 * state's eventSink. The two callout helpers take their tap actions as lambdas and leave the
 * choice of event to the caller.
 */
package st.babyli.babylist.feature.shop.productdetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import st.babyli.babylist.api.model.ApiBannerCallout.ApiBannerCalloutColorVariant
import st.babyli.babylist.feature.gallery.GalleryMedia
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.ProductDetailsEvent
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.ProductDetailsUiState
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterUi
import st.babyli.babylist.feature.shop.productdetails.questions.ProductDetailsQuestionsUi
import st.babyli.babylist.model.BannerCallout
import st.babyli.babylist.model.PromoCodeCallout
import unnamed.AppColors
import unnamed.BLIcons
import unnamed.BannerAction
import unnamed.AppTypography
import unnamed.ProductDetailsMediaCarousel
import unnamed.ProgressIndicator
import unnamed.RemoteImage
import unnamed.VerticalSpacer
import unnamed.renderBanner
import unnamed.renderBannerUltraCompact
import unnamed.withColor
import unnamed.rippleClickable
import androidx.compose.ui.res.pluralStringResource
import st.babyli.babylist.R

/**
 * The product page: a progress indicator while the product loads; then its picture, brand, name
 * and price, the variation's banner callout, its attribute pickers, the variation's promo code
 * callout, its description and its questions, scrolling above the action footer.
 */
@Composable
fun ProductDetailsContent(modifier: Modifier, state: ProductDetailsUiState) {
    // Fills the available space so the indicator can be centred in it.
    Box(modifier = modifier.fillMaxSize()) {
        when (state) {
            is ProductDetailsUiState.Loading -> ProgressIndicator(modifier = Modifier.align(Alignment.Center))
            is ProductDetailsUiState.Success -> ProductDetailsContent(state)
        }
    }
}

@Composable
fun ProductDetailsContent(state: ProductDetailsUiState.Success) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Weight before scroll gives this column the height left after the footer, so only this
        // column scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            // No carousel is drawn when there is no media; a tap sends the index together with the
            // whole list.
            if (state.mediaCarouselList.isNotEmpty()) {
                ProductDetailsMediaCarousel(state.mediaCarouselList) { index ->
                    state.eventSink(ProductDetailsEvent.OnClickMedia(index, state.mediaCarouselList))
                }
            }
            Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
                // Brand and price are optional, and the 8dp spacer appears only with a price.
                state.brand?.let { Text(text = it, style = AppTypography.caption.withColor(AppColors.text.secondary)) }
                Text(text = state.name, style = AppTypography.title)
                state.priceAndPromo.price?.let {
                    VerticalSpacer(8.dp)
                    Text(text = it, style = AppTypography.bodyBold)
                }
            }
            // The rating and review count; a tap opens the product's reviews.
            if (state.reviewCount > 0) {
                Text(
                    text = pluralStringResource(R.plurals.reviews_count, state.reviewCount, state.reviewCount),
                    style = AppTypography.body.withColor(AppColors.text.link),
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .rippleClickable { state.eventSink(ProductDetailsEvent.OnClickViewReviews) },
                )
            }
            // The CTA of a callout that names a replacement product opens that product.
            state.bannerCallout?.let { banner ->
                BannerCalloutBanner(
                    callout = banner,
                    onAction = if (banner.replacementProductId != null) {
                        { state.eventSink(ProductDetailsEvent.OnClickBannerCalloutCta) }
                    } else null,
                )
            }
            // Always composed; a picked value goes to the presenter, which moves to the matching
            // variation if one exists.
            ProductDetailsAttributePickers(
                attributes = state.attributes,
                onSelect = { state.eventSink(ProductDetailsEvent.OnClickAttribute(it)) },
            )
            state.promoCodeCallout?.let { promo ->
                PromoCallout(promo) { state.eventSink(ProductDetailsEvent.OnClickPromoCallout(promo)) }
            }
            // Only the overview's description is drawn from the about section; its other overview
            // fields and the details are not shown here.
            state.aboutSection?.overview?.description?.let {
                Text(
                    text = it,
                    style = AppTypography.body,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                )
            }
            // The questions section draws from the state the presenter built, including that
            // section's own event sink.
            ProductDetailsQuestionsUi(state.questionsState)
        }
        // Outside the scrolling column, so the footer stays visible at any scroll position.
        ProductDetailsActionFooterUi(state.actionFooterState)
    }
}

/**
 * The variation's banner callout: its status and restock texts on its colour variant, nothing
 * when both are blank; a CTA button only with both [onAction] and a non-blank CTA text.
 */
@Composable
fun BannerCalloutBanner(callout: BannerCallout, onAction: (() -> Unit)?) {
    // Joins the status and restock texts with a space, and a null status becomes empty: status
    // "Out of stock" with restock "Back soon" gives "Out of stock Back soon".
    val text = buildString {
        append(callout.statusText ?: "")
        callout.estimatedRestockText?.let { append(" $it") }
    }
    // Nothing is drawn when both texts are null or blank.
    if (text.isBlank()) return
    // BLUE and a missing variant share the secondary background.
    val background = when (callout.colorVariant) {
        ApiBannerCalloutColorVariant.RED -> AppColors.error
        ApiBannerCalloutColorVariant.YELLOW -> AppColors.bannerYellow
        ApiBannerCalloutColorVariant.GREEN -> AppColors.bannerGreen
        ApiBannerCalloutColorVariant.BLUE, null -> AppColors.background.secondary
    }
    // No button is added without both a handler and non-blank CTA text; the banner then shows text
    // only.
    val cta = if (onAction != null) {
        callout.ctaText?.takeUnless { it.isBlank() }?.let { BannerAction.ButtonAction(it, onAction) }
    } else null
    renderBannerUltraCompact(
        modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
        text = text,
        titleStyle = AppTypography.body.withColor(AppColors.text.primary),
        contentPadding = PaddingValues(start = 16.dp),
        backgroundColor = background,
        action = cta,
    )
}

/** The variation's promo code callout: its title, its text and its CTA under them. */
@Composable
fun PromoCallout(callout: PromoCodeCallout, onAction: () -> Unit) {
    // Unlike the banner callout, this one always adds the CTA as a text action, whatever its text.
    renderBanner(
        modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
        sequence = callout.text,
        titleStyle = AppTypography.body.withColor(AppColors.text.secondary),
        label = callout.title,
        labelStyle = AppTypography.body.withColor(AppColors.accent.main),
        leadingIcon = { BLIcons.DiscountOutlined(Modifier.size(24.dp)) },
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
        backgroundColor = AppColors.background.secondary,
        showStacked = true,
        actions = listOf(BannerAction.TextAction(callout.ctaText, onAction)),
    )
}
