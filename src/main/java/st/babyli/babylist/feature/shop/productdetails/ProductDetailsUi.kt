package st.babyli.babylist.feature.shop.productdetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.gallery.GalleryMedia
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.ProductDetailsEvent
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen.ProductDetailsUiState
import st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterUi
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.ProductDetailsMediaCarousel
import unnamed.ProgressIndicator
import unnamed.RemoteImage
import unnamed.VerticalSpacer
import unnamed.withColor
import unnamed.rippleClickable
import androidx.compose.ui.res.pluralStringResource
import st.babyli.babylist.R

/**
 * The product page: a progress indicator while the product loads; then its picture, brand, name
 * and price, its attribute pickers and its description, scrolling above the action footer.
 */
@Composable
fun ProductDetailsContent(modifier: Modifier, state: ProductDetailsUiState) {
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
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            if (state.mediaCarouselList.isNotEmpty()) {
                ProductDetailsMediaCarousel(state.mediaCarouselList) { index ->
                    state.eventSink(ProductDetailsEvent.OnClickMedia(index, state.mediaCarouselList))
                }
            }
            Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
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
            ProductDetailsAttributePickers(
                attributes = state.attributes,
                onSelect = { state.eventSink(ProductDetailsEvent.OnClickAttribute(it)) },
            )
            state.aboutSection?.overview?.description?.let {
                Text(
                    text = it,
                    style = AppTypography.body,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                )
            }
        }
        ProductDetailsActionFooterUi(state.actionFooterState)
    }
}
